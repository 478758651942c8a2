/*
 * Reports three earning actions to the server, an app install, an opened link with a caller-given
 * tag and a watched video, and refreshes locally stored wallet state from the reply. Each public
 * method checks connectivity, builds a JSON body from the stored token and uniqueId plus a tag,
 * and enqueues it through Retrofit; transport failures are ignored, while a non-null body is
 * parsed. Install replies go to parseDailyInstallResponce, which also starts a timer that sets
 * Preferences.isUserTime and clears it later; the other two share parseDailyCheckInResponce. Both
 * parsers save balances and task flags into Application.preferences and then call the view's
 * showMessge.
 */
package com.prisanex.myrose_wallet.activity.todayOffer;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.prisanex.myrose_wallet.Application;
import com.prisanex.myrose_wallet.R;
import com.prisanex.myrose_wallet.retrofit.ApiService;
import com.prisanex.myrose_wallet.retrofit.RetroClient;
import com.prisanex.myrose_wallet.utils.NetworkConnection;
import com.prisanex.myrose_wallet.utils.Preferences;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TodayOfferImpl implements TodayOfferPresontor {

    /**
     * Set once by the constructor; context serves the connectivity check and dialogs, and the view
     * only receives the final message from either parser.
     */
    Context context;
    TodayOfferView todayOfferView;
    private static final String TAG = "TodayOfferImpl";
    /** Holds the pending isUserTime reset; a newer install's reset replaces the earlier one. */
    private static final Handler USER_TIME_HANDLER = new Handler(Looper.getMainLooper());

    public TodayOfferImpl(Context context, TodayOfferView todayOfferView) {
        this.context = context;
        this.todayOfferView = todayOfferView;
    }

    /**
     * The reply goes to parseDailyInstallResponce, so a successful install both updates balances
     * and flags and starts the isUserTime timer.
     */
    @Override
    public void appInstall(String packageName) {
        if (NetworkConnection.isNetworkAvailable(context)) {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("token", Application.preferences.getToken());
                // Token and uniqueId come from the stored preferences on every call, so they must
                // be saved before any of these actions run.
                jsonObject.put("uniqueId", Application.preferences.getUniqueId());
                // This tag is fixed for app installs. AppName is the literal "appname", not taken
                // from packageName.
                jsonObject.put("tagId", "8");
                jsonObject.put("PackageId", packageName);
                jsonObject.put("AppName", "appname");
                RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
                ApiService api = RetroClient.getApiService();
                Call<String> call = api.getAppInstall(body);
                call.enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        if (response.body() != null) {
                            parseDailyInstallResponce(response.body());
                        }
                    }

                    // Failures are dropped here: no message reaches the view, and since no
                    // progress dialog was shown there is nothing to hide.
                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                    }
                });
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            // Without a network no request is sent; the user only sees the connection message, and
            // OK dismisses the dialog.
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

    /**
     * Order matters here: the timer is started before the data object is read, so a successful
     * reply whose data, balance or flag object is missing still sets isUserTime, even though the
     * JSONException then skips saving the values and calling showMessge.
     */
    private void parseDailyInstallResponce(String body) {
        try {
            JSONObject jsonObject = new JSONObject(body);
            boolean response = jsonObject.optBoolean("response");
            String message = jsonObject.optString("message");

            if (response) {
                // An unset or empty stored duration falls back to ten minutes, 10 * 60000 = 600000
                // ms, before the flag is cleared again.
                if (Application.preferences.getInstallDuration() == null || Application.preferences.getInstallDuration().equalsIgnoreCase("")) {
                    Preferences.isUserTime = true;
                    // Earlier posted resets are cancelled, so after two quick installs the flag
                    // stays set until the second one's time is up.
                    USER_TIME_HANDLER.removeCallbacksAndMessages(null);
                    // The reset runs on the main looper, so isUserTime is cleared on the UI thread
                    // once the delay ends.
                    USER_TIME_HANDLER.postDelayed(new Runnable() {
                        public void run() {
                            Preferences.isUserTime = false;
                        }
                    }, 10 * 60000);
                } else {
                    // Otherwise the stored duration is read as whole minutes, for example "15"
                    // gives 15 * 60000 = 900000 ms before the flag is cleared.
                    Preferences.isUserTime = true;
                    USER_TIME_HANDLER.removeCallbacksAndMessages(null);
                    USER_TIME_HANDLER.postDelayed(new Runnable() {
                        public void run() {
                            Preferences.isUserTime = false;
                        }
                    }, Integer.parseInt(Application.preferences.getInstallDuration()) * 60000);
                }
            }

            if (response) {
                // getJSONObject throws when data, balance or flag is absent, which jumps to the
                // catch and skips every later step, including the view message.
                JSONObject jsonObjectData = jsonObject.getJSONObject("data");

                JSONObject jsonObjectbalance = jsonObjectData.getJSONObject("balance");
                Application.preferences.setNetBalance(jsonObjectbalance.optString("net_balance"));
                Application.preferences.setTotalBalance(jsonObjectbalance.optString("totalbalance"));
                Application.preferences.setReedemBalance(jsonObjectbalance.optString("redeem_balance"));

                // Each flag is kept as the raw string from the reply; a missing key stores an
                // empty value rather than leaving the earlier one.
                JSONObject jsonObjectflag = jsonObjectData.getJSONObject("flag");
                Application.preferences.setSpin(jsonObjectflag.optString("spin"));
                Application.preferences.setVideoShow(jsonObjectflag.optString("video_show"));
                Application.preferences.setQuiz(jsonObjectflag.optString("quiz"));
                Application.preferences.setvocuballary(jsonObjectflag.optString("vocuballary"));
                Application.preferences.setClickAd(jsonObjectflag.optString("click_ad"));
                Application.preferences.setDailyCheckIn(jsonObjectflag.optString("daily_check_in"));
                Application.preferences.setRatingDone(jsonObjectflag.optString("rating_done"));
                Application.preferences.setFbShare(jsonObjectflag.optString("fb_share"));
                Application.preferences.setWhatsAppShare(jsonObjectflag.optString("whats_app_share"));
                Application.preferences.setParentCodeVerify(jsonObjectflag.optString("parent_code_verify"));
                Application.preferences.setAppInstallVerify(jsonObjectflag.optString("app_install_verify"));
                Application.preferences.setTodaysTask(jsonObjectflag.optString("todays_task"));
                Application.preferences.setYouTubeSubscriber(jsonObjectflag.optString("you_tube_subscriber"));
            }

            // This check runs for both success and failure replies and reads whatever todays_task
            // value is stored, possibly from an earlier response; when it is "1" the random
            // ad-click number is reset to "0".
            if (Application.preferences.getTodaysTask().equalsIgnoreCase("1")) {
                Application.preferences.setaddvertceClickRandomNo("0");
            }


            // The message comes first and the flag second, the reverse of the voucher view's
            // showMessge order.
            todayOfferView.showMessge(message, response);


        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike the other two actions, the tag comes from the caller; the reply uses the check-in
     * parser, so it never touches isUserTime.
     */
    @Override
    public void linkOpend(String tagId) {
        if (NetworkConnection.isNetworkAvailable(context)) {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("token", Application.preferences.getToken());
                jsonObject.put("uniqueId", Application.preferences.getUniqueId());
                jsonObject.put("tagId", tagId);
                RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
                ApiService api = RetroClient.getApiService();
                // linkOpend and videoShowed post to the same doAddPoint call and differ only in
                // the tag they send.
                Call<String> call = api.doAddPoint(body);
                call.enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        if (response.body() != null) {
                            parseDailyCheckInResponce(response.body());
                        }
                    }

                    // As with installs, a transport failure gives no feedback to the view.
                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                    }
                });
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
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

    /**
     * Sends the fixed tag "12" through doAddPoint; the reply is handled exactly like an opened
     * link.
     */
    @Override
    public void videoShowed() {
        if (NetworkConnection.isNetworkAvailable(context)) {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("token", Application.preferences.getToken());
                jsonObject.put("uniqueId", Application.preferences.getUniqueId());
                jsonObject.put("tagId", "12");
                RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
                ApiService api = RetroClient.getApiService();
                Call<String> call = api.doAddPoint(body);
                call.enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        if (response.body() != null) {
                            parseDailyCheckInResponce(response.body());
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                    }
                });
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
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

    /**
     * Works like the install parser without the timer, and stores one extra field, gk; a missing
     * data, balance or flag object ends in the catch, so no message reaches the view.
     */
    private void parseDailyCheckInResponce(String body) {
        try {
            JSONObject jsonObject = new JSONObject(body);
            boolean response = jsonObject.optBoolean("response");
            String message = jsonObject.optString("message");

            if (response) {
                JSONObject jsonObjectData = jsonObject.getJSONObject("data");
                JSONObject jsonObjectbalance = jsonObjectData.getJSONObject("balance");
                Application.preferences.setNetBalance(jsonObjectbalance.optString("net_balance"));
                Application.preferences.setTotalBalance(jsonObjectbalance.optString("totalbalance"));
                Application.preferences.setReedemBalance(jsonObjectbalance.optString("redeem_balance"));

                JSONObject jsonObjectflag = jsonObjectData.getJSONObject("flag");
                Application.preferences.setSpin(jsonObjectflag.optString("spin"));
                Application.preferences.setVideoShow(jsonObjectflag.optString("video_show"));
                Application.preferences.setQuiz(jsonObjectflag.optString("quiz"));
                Application.preferences.setvocuballary(jsonObjectflag.optString("vocuballary"));
                Application.preferences.setClickAd(jsonObjectflag.optString("click_ad"));
                Application.preferences.setDailyCheckIn(jsonObjectflag.optString("daily_check_in"));
                Application.preferences.setRatingDone(jsonObjectflag.optString("rating_done"));
                Application.preferences.setFbShare(jsonObjectflag.optString("fb_share"));
                Application.preferences.setWhatsAppShare(jsonObjectflag.optString("whats_app_share"));
                Application.preferences.setParentCodeVerify(jsonObjectflag.optString("parent_code_verify"));
                Application.preferences.setAppInstallVerify(jsonObjectflag.optString("app_install_verify"));
                Application.preferences.setTodaysTask(jsonObjectflag.optString("todays_task"));
                Application.preferences.setYouTubeSubscriber(jsonObjectflag.optString("you_tube_subscriber"));
                // gk is read with optInt, so a missing or non-numeric value is stored as 0, unlike
                // the string flags above.
                Application.preferences.setgk(jsonObjectflag.optInt("gk"));

            }

            // Same rule as for installs: a stored todays_task of "1", from this or an earlier
            // reply, resets the random ad-click number to "0".
            if (Application.preferences.getTodaysTask().equalsIgnoreCase("1")) {
                Application.preferences.setaddvertceClickRandomNo("0");
            }


            // Both success and failure replies that parse reach the view through this call.
            todayOfferView.showMessge(message, response);


        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
