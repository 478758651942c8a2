/*
 * Loads a credit history list from the server and hands it to a CreaditHistoryView.
 * getCreaditHistoryList posts the uniqueId and token from Application.preferences as a JSON body,
 * keeps the view's progress indicator up until the call replies or fails, and passes any reply
 * body to parseResponse. parseResponse turns each element of the "data" array into a
 * CreaditHistory and calls showCreaditHistory once with the whole list. Offline, it sends nothing
 * and shows a full-screen message dialog instead.
 */
package com.prisanex.myrose_wallet.fragment.creadit_history;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.prisanex.myrose_wallet.Application;
import com.prisanex.myrose_wallet.R;
import com.prisanex.myrose_wallet.models.CreaditHistory;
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

public class CreaditHistoryImpl implements CreaditHistoryPresontor {

    private static final String TAG = "CreaditHistoryImpl";
    Context context;
    CreaditHistoryView creaditHistoryView;
    /**
     * Replaced at the start of every parse, so it holds only the entries read by the latest parse,
     * even one that stopped partway.
     */
    ArrayList<CreaditHistory> arrayCreaditHistory;

    public CreaditHistoryImpl(Context context, CreaditHistoryView creaditHistoryView) {
        this.context = context;
        this.creaditHistoryView = creaditHistoryView;
    }

    @Override
    public void getCreaditHistoryList() {
        if (NetworkConnection.isNetworkAvailable(context)) {
            // Shown before the request is built; both callbacks hide it, so either a reply or a
            // network failure clears it.
            creaditHistoryView.showProgressDialog();
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("uniqueId", Application.preferences.getUniqueId());
                jsonObject.put("token", Application.preferences.getToken());
                ApiService api = RetroClient.getApiService();
                RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
                Call<String> call = api.getCreaditeHistory(body);
                // enqueue runs the call in the background, so this method returns at once and the
                // list arrives later through showCreaditHistory.
                call.enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        creaditHistoryView.hideProgressDialog();
                        // Retrofit leaves the body null on a non-2xx status, so such a reply only
                        // clears the indicator.
                        if (response.body() != null) {
                            parseResponse(response.body());


                        }

                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        creaditHistoryView.hideProgressDialog();
                    }
                });
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            // The dialog is final so the OK listener below can dismiss it; it carries the
            // check_connection text.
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
        arrayCreaditHistory = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(body);

            // A body that is not JSON or lacks a "data" array throws here; the exception is
            // printed and the view gets nothing.
            JSONArray jsonArray = jsonObject.getJSONArray("data");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject j = jsonArray.getJSONObject(i);
                CreaditHistory creaditHistory = new CreaditHistory();
                // Missing keys fall back to the opt defaults, e.g. {"id":5} gives id 5, tagId 0,
                // empty strings and a tagCredit of NaN.
                creaditHistory.setId(j.optInt("id"));
                creaditHistory.setUniqueId(j.optString("uniqueId"));
                creaditHistory.setTagName(j.optString("tagName"));
                creaditHistory.setTagId(j.optInt("tagId"));
                creaditHistory.setTagCredit(j.optDouble("tagCredit"));
                creaditHistory.setDate(j.optString("date"));
                arrayCreaditHistory.add(creaditHistory);

            }
            creaditHistoryView.showCreaditHistory(arrayCreaditHistory);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
