/*
 * Loads gift cards from the server, gives each a display colour and hands the list to a
 * GiftCardView. getGiftCardsList posts only the token from Application.preferences, keeps the
 * view's progress indicator up until the call replies or fails, and passes any reply body to
 * parseGiftCardResponse. parseGiftCardResponse reads the "giftcard" array, copies each element's
 * fields into a GiftCard, colours it by its position and calls showList once. Offline, a
 * full-screen message dialog is shown and no request is sent.
 */
package com.prisanex.myrose_wallet.fragment.gift_card;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.prisanex.myrose_wallet.Application;
import com.prisanex.myrose_wallet.R;
import com.prisanex.myrose_wallet.models.GiftCard;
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

public class GiftCardImpl implements GiftCardPresontor {
    private static final String TAG = "GiftCardImpl";

    GiftCardView giftCardView;
    Context context;
    ArrayList<GiftCard> arrayGiftCard;

    /**
     * The card colours, given in turn: parseGiftCardResponse starts again at the first one after
     * the last.
     */
    String[] color = {"#d5b99f", "#0e9ad3", "#a2b5b6", "#082746"};
    /**
     * Being static, p is shared by every instance. It is reset at each index divisible by
     * color.length, so each parse restarts at color[0].
     */
    static int p = 0;

    public GiftCardImpl(Context context, GiftCardView giftCardView) {
        this.giftCardView = giftCardView;
        this.context = context;
    }

    @Override
    public void getGiftCardsList() {
        if (NetworkConnection.isNetworkAvailable(context)) {
            // This try catches any Exception, so a runtime error while building or enqueuing the
            // call is printed, not thrown to the caller.
            try {
                giftCardView.showProgressDialog();
                ApiService api = RetroClient.getApiService();
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("token", Application.preferences.getToken());
                RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
                // Unlike the credit and friend requests, this body carries no uniqueId, only the
                // token.
                Call<String> call = api.getGiftCardList(body);
                call.enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        giftCardView.hideProgressDialog();
                        // A null body, as Retrofit gives for a non-2xx status, only clears the
                        // indicator.
                        if (response.body() != null) {
                            parseGiftCardResponse(response.body());
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        giftCardView.hideProgressDialog();
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            // Offline path: the check_connection text in a translucent full-screen dialog; it is
            // final so the OK listener can dismiss it.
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

    private void parseGiftCardResponse(String body) {
        // Replaced before parsing, so a failed parse leaves only the cards read before the error.
        arrayGiftCard = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(body);
            // A body that is not JSON or has no "giftcard" array throws here; the exception is
            // printed and showList is not called.
            JSONArray jsonArray = jsonObject.getJSONArray("giftcard");

            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject j = jsonArray.getJSONObject(i);

                GiftCard giftCard = new GiftCard();
                // Missing keys take the opt defaults: 0 for tag_id, empty strings for the text
                // fields and NaN for point and price.
                giftCard.setId(j.optInt("tag_id"));
                giftCard.setCardType(j.optString("card_type"));
                giftCard.setName(j.optString("name"));
                giftCard.setPoint(j.optDouble("point"));
                giftCard.setPrice(j.optDouble("price"));
                giftCard.setImgUrl(j.optString("image"));

                // cycle through the four card colours
                if (i % color.length == 0) {
                    // With six cards, i=0 and i=4 take this branch, so the colours go color[0],
                    // color[1], color[2], color[3], then color[0], color[1].
                    p = 0;
                    giftCard.setColor(color[p]);

                } else {
                    // p is one more than the previous card's value, so in this branch it stays
                    // within 1 to 3.
                    p = p + 1;
                    giftCard.setColor(color[p]);
                }

                arrayGiftCard.add(giftCard);
            }
            giftCardView.showList(arrayGiftCard);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}
