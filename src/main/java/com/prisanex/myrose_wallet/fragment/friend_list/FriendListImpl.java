/*
 * Loads a friend list from the server and hands it to a FriendListView. getFriendList posts the
 * token and uniqueId from Application.preferences as a JSON body, keeps the view's progress
 * indicator up until the call replies or fails, and passes any reply body to parseResponse.
 * parseResponse keeps only firstName and mailId from each element of the "data" array and calls
 * showFriendList once with the full list. Offline, a full-screen message dialog is shown and no
 * request is sent.
 */
package com.prisanex.myrose_wallet.fragment.friend_list;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.prisanex.myrose_wallet.Application;
import com.prisanex.myrose_wallet.R;
import com.prisanex.myrose_wallet.models.FriendList;
import com.prisanex.myrose_wallet.retrofit.ApiService;
import com.prisanex.myrose_wallet.retrofit.RetroClient;
import com.prisanex.myrose_wallet.utils.NetworkConnection;

import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FriendListImpl implements FriendListPresontor {
    private static final String TAG = "FriendListImpl";
    Context context;
    FriendListView friendListView;
    /**
     * Assigned only after the "data" array is found, so a body without it leaves the previous list
     * in place.
     */
    ArrayList<FriendList> arrayListFriendList;

    public FriendListImpl(Context context, FriendListView friendListView) {
        this.context = context;
        this.friendListView = friendListView;
    }

    @Override
    public void getFriendList() {
        if (NetworkConnection.isNetworkAvailable(context)) {
            friendListView.showProgressDialog();
            ApiService api = RetroClient.getApiService();
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("token", Application.preferences.getToken());
                jsonObject.put("uniqueId", Application.preferences.getUniqueId());
                RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
                Call<String> call = api.getFriendList(body);
                // Either callback hides the indicator; only a non-null body, which Retrofit gives
                // for 2xx statuses, goes on to parsing.
                call.enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        friendListView.hideProgressDialog();
                        if (response.body() != null) {
                            parseResponse(response.body());
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        // A network failure leaves the view without a list or any message.
                        friendListView.hideProgressDialog();
                    }
                });
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            // Offline path: the check_connection text in a translucent full-screen dialog that its
            // OK view dismisses.
            final Dialog dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.layout_dialog);
            TextView messageTv = dialog.findViewById(R.id.taxtMessage);
            messageTv.setText(R.string.check_connection);
            dialog.show();
            TextView txtOk = dialog.findViewById(R.id.txtOk);
            txtOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        }
    }

    private void parseResponse(String body) {
        try{
            JSONObject jsonObject = new JSONObject(body);
            JSONArray jsonArraydata=jsonObject.getJSONArray("data");
            arrayListFriendList = new ArrayList<>();
            // An empty array still reaches the view, as an empty list.
            for (int i = 0; i <jsonArraydata.length(); i++) {
                JSONObject jsonObject1=jsonArraydata.getJSONObject(i);

                // Missing keys become empty strings through optString, so an entry
                // {"firstName":"A"} gives an empty email.
                String emailId = jsonObject1.optString("mailId");
                String firstName = jsonObject1.optString("firstName");
                FriendList friendList=new FriendList();
                friendList.setStrName(firstName);
                friendList.setStrEmailId(emailId);
                arrayListFriendList.add(friendList);

            }
            // Not reached if any element is not a JSON object; getJSONObject throws and the
            // exception is only printed.
            friendListView.showFriendList(arrayListFriendList);
        }catch (JSONException e){
            e.printStackTrace();
        }

    }
}
