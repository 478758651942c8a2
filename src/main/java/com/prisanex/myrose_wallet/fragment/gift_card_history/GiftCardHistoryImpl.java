/*
 * Loads the user's gift card history from the server and passes it to a view. getGiftCardHistory
 * first checks connectivity. When online, it shows a progress dialog and sends the token and
 * unique id from Application.preferences as a JSON body through an asynchronous Retrofit call.
 * When the call ends it hides the dialog and hands any non-null body to parseResponse, which
 * builds GiftCardHistory objects and delivers them through showGiftCardHistory. When offline, it
 * shows a full-screen message dialog instead.
 */
package com.prisanex.myrose_wallet.fragment.gift_card_history;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.prisanex.myrose_wallet.Application;
import com.prisanex.myrose_wallet.R;
import com.prisanex.myrose_wallet.models.GiftCardHistory;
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

public class GiftCardHistoryImpl implements GiftCardHistoryPresontor {

    Context context;
    GiftCardHistoryView giftCardHistoryView;
    private static final String TAG = "GiftCardHistoryImpl";
    /**
     * This list is replaced with a new one on every parsed response and is null until the first
     * parse.
     */
    ArrayList<GiftCardHistory> arrayGiftCardHistory;

    public GiftCardHistoryImpl(Context context, GiftCardHistoryView giftCardHistoryView) {
        this.context=context;
        this.giftCardHistoryView=giftCardHistoryView;

    }



    @Override
    public void getGiftCardHistory() {
        if (NetworkConnection.isNetworkAvailable(context)){
            giftCardHistoryView.showProgressDialog();
            try {
                JSONObject jsonObject=new JSONObject();
                jsonObject.put("token", Application.preferences.getToken());
                jsonObject.put("uniqueId",Application.preferences.getUniqueId());
                // The body is the serialized object, for example {"token":"…","uniqueId":"…"},
                // sent as UTF-8 JSON.
                RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),jsonObject.toString());
                ApiService api = RetroClient.getApiService();
                Call<String> call = api.getgiftCardHistory(body);
                call.enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        // The dialog is hidden before the body check, so it closes even when an
                        // error response has a null body. In that case the view receives nothing.
                        giftCardHistoryView.hideProgressDialog();
                        if (response.body() != null) {
                            parseResponse(response.body());
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        // On a network failure the dialog is hidden, and no error or list reaches
                        // the view.
                        giftCardHistoryView.hideProgressDialog();
                    }
                });
            } catch (JSONException e) {
                e.printStackTrace();

            }
        }
        else {

            // This is only a notice. The OK button just dismisses it and does not retry the
            // request.
            final Dialog dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.layout_dialog);
            TextView txt=dialog.findViewById(R.id.taxtMessage);
            txt.setText(R.string.check_connection);
            dialog.show();

            TextView txtOk=dialog.findViewById(R.id.txtOk);
            txtOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();

                }
            });
        }
    }

    private void parseResponse(String body) {
        arrayGiftCardHistory=new ArrayList<>();
        try {
            JSONObject jsonObject=new JSONObject(body);
            // getJSONArray throws if "data" is missing or is not an array. The catch below then
            // logs the error and the view is never updated. An empty array yields an empty list.
            JSONArray jsonArray=jsonObject.getJSONArray("data");
            for (int i=0;i<jsonArray.length();i++){
                JSONObject j=jsonArray.getJSONObject(i);
                GiftCardHistory giftCardHistory=new GiftCardHistory();
                // Missing fields fall back to the opt* defaults instead of throwing, so each
                // record is still built.
                giftCardHistory.setHistoryId(j.optInt("history_id"));
                giftCardHistory.setUniqueId(j.optString("unique_id"));
                giftCardHistory.setFirstName(j.optString("first_name"));
                giftCardHistory.setLastName(j.optString("last_name"));
                giftCardHistory.setCardType(j.optString("card_type"));
                giftCardHistory.setPayTM(j.optString("paytm"));
                giftCardHistory.setPayPal(j.optString("paypal"));
                giftCardHistory.setPrice(j.optString("price"));
                giftCardHistory.setPoint(j.optString("point"));
                giftCardHistory.setDate(j.optString("date"));
                giftCardHistory.setStatus(j.optString("status"));
                giftCardHistory.setBrandName(j.optString("gift_card_name"));
                // Unlike the other keys, this one is capitalized, and JSON key lookup is
                // case-sensitive.
                giftCardHistory.setResion(j.optString("Reason"));
                arrayGiftCardHistory.add(giftCardHistory);
            }
            // This runs only after every element has parsed. A single non-object entry makes
            // getJSONObject throw, and the whole list is dropped.
            giftCardHistoryView.showGiftCardHistory(arrayGiftCardHistory);

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}
