/*
 * Sends a gift card voucher redemption to the server and reports the outcome to the view.
 * redeemGiftCardVoucher checks connectivity, shows the progress dialog, builds a JSON body from
 * the stored token and uniqueId plus the form values, and enqueues it through Retrofit. The
 * callback hides the dialog and hands a non-null body to parseRedeem, which on success stores the
 * three balances in Application.preferences before calling showMessge. Without a network, only a
 * local dialog with the connection message appears and no request is made.
 */
package com.prisanex.myrose_wallet.activity.giftcard_voucher;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.prisanex.myrose_wallet.Application;
import com.prisanex.myrose_wallet.R;
import com.prisanex.myrose_wallet.retrofit.ApiService;
import com.prisanex.myrose_wallet.retrofit.RetroClient;
import com.prisanex.myrose_wallet.utils.NetworkConnection;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GiftcardVoucharImpl implements GiftCardVoucharPresontor {
    private static final String TAG = "GiftcardVoucharImpl";
    /**
     * Both fields are set once by the constructor; context serves the connectivity check, the
     * dialog and the string lookup, and the view receives the progress and message callbacks.
     */
    Context context;
    GiftCardVoucharView giftCardVoucharView;

    public GiftcardVoucharImpl(Context context, GiftCardVoucharView giftCardVoucharView) {
        this.context = context;
        this.giftCardVoucharView = giftCardVoucharView;
    }

    @Override
    public void redeemGiftCardVoucher(String id, String type, String firstName, String lastName, String mobileNo) {
        // When this is false the progress dialog is never shown, so the else branch has nothing to
        // hide.
        if (NetworkConnection.isNetworkAvailable(context)) {
            giftCardVoucharView.showProgressDialog();
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("token", Application.preferences.getToken());
                jsonObject.put("uniqueId", Application.preferences.getUniqueId());
                jsonObject.put("giftCardId", id);
                jsonObject.put("firstName", firstName);
                jsonObject.put("lastName", lastName);
                // A type of "0" puts the number under paytm, and any other value, for example "1",
                // puts it under paypal; the unused key is still sent as an empty string, so both
                // keys are always present.
                if(type.equalsIgnoreCase("0")){
                    jsonObject.put("paytm", mobileNo);
                    jsonObject.put("paypal", "");
                }else{
                    jsonObject.put("paytm", "");
                    jsonObject.put("paypal", mobileNo);
                }
                RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
                ApiService api = RetroClient.getApiService();
                Call<String> call = api.doReddeemVoucher(body);
                // enqueue returns at once and Retrofit calls onResponse or onFailure later, so the
                // progress dialog stays up until one of them runs.
                call.enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        giftCardVoucharView.hideProgressDialog();
                        if (response.body() != null) {
                            // A null body ends with only the dialog hidden; the view gets no
                            // message.
                            parseRedeem(response.body());
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        giftCardVoucharView.hideProgressDialog();
                        // Any transport failure is reported the same way, as the connection
                        // message with a false flag.
                        giftCardVoucharView.showMessge(false, context.getString(R.string.check_connection));
                    }
                });

            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            // Full-screen translucent dialog built from layout_dialog; its OK text only dismisses
            // it.
            final Dialog dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.layout_dialog);
            TextView txtMessage = dialog.findViewById(R.id.taxtMessage);
            txtMessage.setText(R.string.check_connection);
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

    private void parseRedeem(String body) {
        try {
            JSONObject j = new JSONObject(body);
            // optBoolean yields false when "response" is missing or not a boolean, so such replies
            // are shown as failures, with an empty message if "message" is missing too.
            boolean response = j.optBoolean("response");
            String message = j.optString("message");

            // data is read only on success; if it is absent then, the JSONException skips
            // showMessge.
            JSONObject jsonObjectdata = response ? j.getJSONObject("data") : null;
            if (response) {
                // Each balance is stored as the string optString returns, so a missing key stores
                // an empty value.
                Application.preferences.setNetBalance(jsonObjectdata.optString("net_balance"));
                Application.preferences.setTotalBalance(jsonObjectdata.optString("totalbalance"));
                Application.preferences.setReedemBalance(jsonObjectdata.optString("redeem_balance"));
            }

            // Runs after the balances are saved, so the view can read the updated values when it
            // reacts.
            giftCardVoucharView.showMessge(response, message);


        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
