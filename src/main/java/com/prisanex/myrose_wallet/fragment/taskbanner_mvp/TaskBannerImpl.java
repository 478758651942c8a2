/*
 * Turns the task screen's actions into JSON POST requests and writes the server's replies into the
 * app-wide preferences. Each request method first checks connectivity and shows a full-screen
 * dialog when offline. Otherwise it shows the view's progress indicator, builds a JSON body and
 * enqueues an asynchronous Retrofit call whose callbacks hide the indicator again. Registration
 * replies go through parseResponse, which stores the user, ad, tag, setting, balance, flag and
 * token sections and then asks the view to check the application. Point-earning replies go through
 * parseDailyCheckInResponce, which refreshes balances and flags and reports the server message.
 * The token and unique id sent by the point requests are read from the same preferences that
 * parseResponse writes.
 */
package com.prisanex.myrose_wallet.fragment.taskbanner_mvp;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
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

/**
 * Keeps the context and view passed to the constructor; all requests, callbacks and dialogs below
 * work through these two references, and the shared data lives in Application.preferences rather
 * than in fields here.
 */
public class TaskBannerImpl implements TaskBanerPresontor {
    private static final String TAG = "TaskBannerImpl";
    /**
     * Used for the connectivity check, for building dialogs and for the failure toast in
     * parseResponse.
     */
    Context context;
    /**
     * Receives progress, message and error callbacks; both Retrofit callbacks in each request hide
     * the progress that the request showed.
     */
    TaskannerView taskannerView;
    Gson gson = new GsonBuilder().create();

    public TaskBannerImpl(Context context, TaskannerView taskannerView) {
        this.context = context;
        this.taskannerView = taskannerView;
    }

    /**
     * Registers the user from stored profile values and sends the JSON to the registration
     * endpoint. A readable reply goes to parseResponse, which replaces the stored profile and
     * token with the server's data.
     */
    @Override
    public void UserRegistration() {
        // When offline, no request is sent and no progress is shown; the else branch only shows a
        // connection dialog.
        if (NetworkConnection.isNetworkAvailable(context)) {
            // The indicator is shown before the body is built, so it stays up until one of the
            // callbacks hides it.
            taskannerView.showProgressDialog();
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("firstName", Application.preferences.getF_UserName());
                // Last name and IMEI are always sent as empty strings; only first name, email and
                // device id come from preferences.
                jsonObject.put("lastName", "");

                jsonObject.put("mailId", Application.preferences.getEmail());
                jsonObject.put("ipAdd", "203.0.113.11");

                jsonObject.put("imeiAdd", "");
                // Both ids come from the same stored value, but only deviceId is trimmed: a stored
                // " ab1 " goes out as deviceId "ab1" and androidId " ab1 ". getDevicIde() must not
                // return null, or trim() throws NullPointerException before any request is sent.
                jsonObject.put("deviceId", Application.preferences.getDevicIde().trim());

                jsonObject.put("androidId", Application.preferences.getDevicIde());

                // The whole JSON object is sent as one UTF-8 request body with an application/json
                // content type.
                RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                        jsonObject.toString());
                ApiService api = RetroClient.getApiService();
                Call<String> call = api.registration(body);
                // enqueue returns at once and the reply arrives later in one of the two callbacks,
                // so nothing after this call may assume registration has finished.
                call.enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        taskannerView.hideProgressDialog();
                        // Retrofit leaves body() null for a non-2xx status, so such replies skip
                        // parsing and show the error dialog instead.
                        if (response.body() != null) {
                            parseResponse(response.body());
                        } else {
                            // A full-screen translucent dialog without a title bar, built from
                            // layout_dialog; its taxtMessage and txtOk views can only be looked up
                            // after setContentView.
                            final Dialog dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            dialog.setContentView(R.layout.layout_dialog);
                            TextView text = dialog.findViewById(R.id.taxtMessage);
                            text.setText("Something went wrong pleasetry again later");
                            dialog.show();
                            TextView txtOk = dialog.findViewById(R.id.txtOk);
                            txtOk.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Only this error path tells the view that something went
                                    // wrong, and only when the user taps OK; the offline dialogs
                                    // just dismiss.
                                    taskannerView.showSomethingWrong();
                                    dialog.dismiss();
                                }
                            });
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        // A transport failure only hides the indicator; no message or dialog
                        // reaches the user.
                        taskannerView.hideProgressDialog();
                    }
                });

            } catch (JSONException e) {
                // A JSON failure while building the body is only logged, and no request is sent.
                e.printStackTrace();
            }
        } else {
            // Same offline dialog as in the other request methods, using the check_connection
            // string; tapping OK only dismisses it.
            final Dialog dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.layout_dialog);
            TextView text = dialog.findViewById(R.id.taxtMessage);
            text.setText(R.string.check_connection);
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
     * Claims the daily check-in points by posting the stored token and unique id with a fixed tag
     * to doAddPoint. The reply updates balances and flags through parseDailyCheckInResponce.
     */
    @Override
    public void dailyCheckIn() {
        if (NetworkConnection.isNetworkAvailable(context)) {
            taskannerView.showProgressDialog();
            try {
                JSONObject jsonObject = new JSONObject();
                // Token and unique id are read from the preferences that parseResponse fills after
                // a successful registration.
                jsonObject.put("token", Application.preferences.getToken());
                jsonObject.put("uniqueId", Application.preferences.getUniqueId());
                // The tag is sent as the string "1", not a number, so the body reads
                // {"token":…,"uniqueId":…,"tagId":"1"}.
                jsonObject.put("tagId", "1");

                RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                        jsonObject.toString());
                ApiService api = RetroClient.getApiService();
                Call<String> call = api.doAddPoint(body);
                call.enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        taskannerView.hideProgressDialog();
                        // Unlike registration, a null body here only hides the indicator; no
                        // dialog appears.
                        if (response.body() != null) {
                            // The empty second argument is passed on unchanged as showMessge's
                            // second parameter.
                            parseDailyCheckInResponce(response.body(), "");
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        taskannerView.hideProgressDialog();
                    }
                });

            } catch (JSONException e) {
                e.printStackTrace();
            }

        } else {
            final Dialog dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.layout_dialog);
            TextView text = dialog.findViewById(R.id.taxtMessage);
            text.setText(R.string.check_connection);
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

    @Override
    public void hotOffer() {

    }

    @Override
    public void quiz() {

    }

    @Override
    public void vocabulary() {

    }

    @Override
    public void rateUs() {

    }

    /**
     * Sends the same request as dailyCheckIn with the caller's tag in place of "1":
     * shareSuccess("5") sends "tagId":"5" to doAddPoint, and the reply takes the same parsing
     * path.
     */
    @Override
    public void shareSuccess(String tagId) {

        if (NetworkConnection.isNetworkAvailable(context)) {
            try {
                taskannerView.showProgressDialog();
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("token", Application.preferences.getToken());
                jsonObject.put("uniqueId", Application.preferences.getUniqueId());
                // The tag is put as given; org.json drops a key whose value is null, so a null
                // tagId leaves only token and uniqueId in the body.
                jsonObject.put("tagId", tagId);
                RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                        jsonObject.toString());
                ApiService api = RetroClient.getApiService();
                Call<String> call = api.doAddPoint(body);
                call.enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        taskannerView.hideProgressDialog();
                        if (response.body() != null) {
                            parseDailyCheckInResponce(response.body(), "");
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        taskannerView.hideProgressDialog();
                    }
                });
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            final Dialog dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.layout_dialog);
            TextView text = dialog.findViewById(R.id.taxtMessage);
            text.setText(R.string.check_connection);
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
     * Sends a friend's invitation code; the reply is handled like a check-in.
     */
    @Override
    public void parentCodeVerify(String parentCode) {

        if (NetworkConnection.isNetworkAvailable(context)) {
            try {
                taskannerView.showProgressDialog();
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("token", Application.preferences.getToken());
                jsonObject.put("uniqueId", Application.preferences.getUniqueId());
                // org.json removes a key whose value is null, so a null parentCode sends only
                // token and uniqueId; an empty string is sent as "parentCode":"".
                jsonObject.put("parentCode", parentCode);
                RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                        jsonObject.toString());
                ApiService api = RetroClient.getApiService();
                // Uses the parent-code endpoint rather than doAddPoint, yet the reply is expected
                // to carry the same data.balance and data.flag objects.
                Call<String> call = api.getParentCodeVeryFy(body);
                call.enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        taskannerView.hideProgressDialog();
                        if (response.body() != null) {
                            // Parsed as a check-in reply, so a successful verification shows the
                            // server's message and refreshes balances and flags.
                            parseDailyCheckInResponce(response.body(), "");
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        taskannerView.hideProgressDialog();
                    }
                });
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            final Dialog dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.layout_dialog);
            TextView text = dialog.findViewById(R.id.taxtMessage);
            text.setText(R.string.check_connection);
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
     * Refreshes the stored balances and task flags from a point-earning reply and passes the
     * server message to the view only when "response" is true. For example,
     * {"response":true,"message":"Done","data":{"balance":{…},"flag":{…}}} stores both groups and
     * calls showMessge("Done", msg).
     */
    private void parseDailyCheckInResponce(String response, String msg) {
        taskannerView.hideProgressDialog();
        try {
            JSONObject jsonObject = new JSONObject(response);
            // optBoolean treats a missing or non-boolean "response" as false, which suppresses the
            // message but not the stores below.
            boolean success = jsonObject.optBoolean("response");
            String message = jsonObject.optString("message");

            // getJSONObject throws when "data" or "balance" is missing, ending the method in the
            // catch before anything is stored.
            JSONObject jsonObjectData = jsonObject.getJSONObject("data");
            JSONObject jsonObjectbalance = jsonObjectData.getJSONObject("balance");
            Application.preferences.setNetBalance(jsonObjectbalance.optString("net_balance"));
            Application.preferences.setTotalBalance(jsonObjectbalance.optString("totalbalance"));
            Application.preferences.setReedemBalance(jsonObjectbalance.optString("redeem_balance"));

            // Balances are already written at this point, so a reply without "flag" leaves the new
            // balances beside the old flags.
            JSONObject jsonObjectflag = jsonObjectData.getJSONObject("flag");

            // optString returns "" for an absent key, so a flag missing from the reply overwrites
            // the stored value with an empty string.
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
            // gk and math are read as ints, and optInt gives 0 when the key is missing or not
            // numeric.
            Application.preferences.setgk(jsonObjectflag.optInt("gk"));
            Application.preferences.setmath(jsonObjectflag.optInt("math"));
            // The stores above run whether or not the server reports success; only the message
            // depends on it.
            if (success) {
                // msg is the caller's second argument, which is "" from all three callers in this
                // class.
                taskannerView.showMessge(message, msg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    /**
     * Stores a registration reply. On failure it toasts the server message; on success it saves
     * every section of data and then calls checkApplication, for a reply shaped like
     * {"response":true,"message":"…","data":{"user":{…},"balance":{…},"flag":{…},"token":{…},"tag":{…},"advertise":{…},"app_setting":{…}}}.
     */
    private void parseResponse(String response) {
        try {
            JSONObject j = new JSONObject(response);
            boolean success = j.optBoolean("response");
            String msg = j.optString("message");
            if (!success) {
                // The toast shows "message" as sent, or an empty toast when the key is absent,
                // since optString returns "".
                Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
            }
            if (success) {
                // This preference is written before the data sections are read, so it stays set
                // even if parsing below fails.
                Application.preferences.setIsFromWhwre("0");
            }
            if (success) {
                // All seven sections are fetched before any field is written. If one section is
                // missing, parsing ends in the catch with no fields stored, no toast and no
                // checkApplication call.
                JSONObject jData = j.getJSONObject("data");
                JSONObject juser = jData.getJSONObject("user");
                JSONObject jbalance = jData.getJSONObject("balance");
                JSONObject jflag = jData.getJSONObject("flag");

                JSONObject jtoken = jData.getJSONObject("token");
                JSONObject jtag = jData.getJSONObject("tag");
                JSONObject jadvertise = jData.getJSONObject("advertise");
                JSONObject japp_setting = jData.getJSONObject("app_setting");

                // User fields replace the locally stored profile with the server's values,
                // including the device id that was sent.
                Application.preferences.setId(juser.optString("id"));
                Application.preferences.setFirstName(juser.optString("firstName"));
                Application.preferences.setLastName(juser.optString("lastName"));
                Application.preferences.setMailId(juser.optString("mailId"));
                Application.preferences.setIpAdd(juser.optString("ipAdd"));

                Application.preferences.setImeiAdd(juser.optString("imeiAdd"));
                Application.preferences.setDevicIde(juser.optString("deviceId"));
                Application.preferences.setAndroidId(juser.optString("androidId"));
                // The server's unique_id key becomes the uniqueId that dailyCheckIn, shareSuccess
                // and parentCodeVerify send.
                Application.preferences.setUniqueId(juser.optString("unique_id"));
                Application.preferences.setMobileNo(juser.optString("mobileNo"));
                Application.preferences.setCountry(juser.optString("country"));
                Application.preferences.setUserInvitationCode(juser.optString("userInvitationCode"));
                Application.preferences.setUserParentCode(juser.optString("userParentCode"));

                // Ad unit ids are stored as strings in groups of five per ad kind; an absent key
                // is stored as "".
                Application.preferences.setAdMobBanner1(jadvertise.optString("ad_mob_banner1"));
                Application.preferences.setAdMobBanner2(jadvertise.optString("ad_mob_banner2"));
                Application.preferences.setAdMobBanner3(jadvertise.optString("ad_mob_banner3"));
                Application.preferences.setAdMobBanner4(jadvertise.optString("ad_mob_banner4"));
                Application.preferences.setAdMobBanner5(jadvertise.optString("ad_mob_banner5"));
                Application.preferences.setAdMobFulScreen1(jadvertise.optString("ad_mob_ful_screen1"));
                Application.preferences.setAdMobFulScreen2(jadvertise.optString("ad_mob_ful_screen2"));
                Application.preferences.setAdMobFulScreen3(jadvertise.optString("ad_mob_ful_screen3"));
                Application.preferences.setAdMobFulScreen4(jadvertise.optString("ad_mob_ful_screen4"));
                Application.preferences.setAdMobFulScreen5(jadvertise.optString("ad_mob_ful_screen5"));
                Application.preferences.setAddMobVideoId1(jadvertise.optString("add_mob_video_id1"));
                Application.preferences.setAddMobVideoId2(jadvertise.optString("add_mob_video_id2"));
                Application.preferences.setAddMobVideoId3(jadvertise.optString("add_mob_video_id3"));
                Application.preferences.setAddMobVideoId4(jadvertise.optString("add_mob_video_id4"));
                Application.preferences.setAddMobVideoId5(jadvertise.optString("add_mob_video_id5"));
                Application.preferences.setAdmobNative1(jadvertise.optString("admob_native1"));
                Application.preferences.setAdmobNative2(jadvertise.optString("admob_native2"));
                Application.preferences.setAdmobNative3(jadvertise.optString("admob_native3"));
                Application.preferences.setAdmobNative4(jadvertise.optString("admob_native4"));
                Application.preferences.setAdmobNative5(jadvertise.optString("admob_native5"));

                // Tag settings come in visible/limit pairs stored as strings, except the math, gk
                // and fb page like values, which use optInt and default to 0.
                Application.preferences.setdailyCheckinVisible(jtag.optString("daily_checkin_visible"));
                Application.preferences.setdailyCheckinLimit(jtag.optString("daily_checkin_limit"));
                Application.preferences.setfbSharingVisible(jtag.optString("fb_sharing_visible"));
                Application.preferences.setfbSharingLimit(jtag.optString("fb_sharing_limit"));
                Application.preferences.setwhatsappShareVisible(jtag.optString("whatsapp_share_visible"));
                Application.preferences.setwhatsappShareLimit(jtag.optString("whatsapp_share_limit"));
                Application.preferences.setratingDoneVisible(jtag.optString("rating_done_visible"));
                Application.preferences.setratingDoneLimit(jtag.optString("rating_done_limit"));
                Application.preferences.setfriendsRedeemVisible(jtag.optString("friends_redeem_visible"));
                Application.preferences.setfriendsRedeemLimit(jtag.optString("friends_redeem_limit"));
                Application.preferences.setQuizVisible(jtag.optString("quiz_visible"));
                Application.preferences.setquizLimit(jtag.optString("quiz_limit"));
                Application.preferences.setvocuballaryVisible(jtag.optString("vocuballary_visible"));
                Application.preferences.setvocuballaryLimit(jtag.optString("vocuballary_limit"));
                Application.preferences.setparentCodeVerifyVisible(jtag.optString("parent_code_verify_visible"));
                Application.preferences.setparentCodeVerifyLimits(jtag.optString("parent_code_verify_limit"));
                Application.preferences.setspinVisible(jtag.optString("spin_visible"));
                Application.preferences.setspinLimit(jtag.optString("spin_limit"));
                Application.preferences.setvideoShowVisible(jtag.optString("video_show_visible"));
                Application.preferences.setvideoShowLimit(jtag.optString("video_show_limit"));
                Application.preferences.setinstallApplicationVisible(jtag.optString("install_application_visible"));
                Application.preferences.setinstallApplicationlimit(jtag.optString("install_application_limit"));
                Application.preferences.setyoutubeSubscriberVisible(jtag.optString("youtube_subscriber_visible"));
                Application.preferences.setyoutubeSubscriberlimit(jtag.optString("youtube_subscriber_limit"));
                Application.preferences.setparentPointVisible(jtag.optString("parent_point_visible"));
                // JSON keys are case-sensitive, so this one must arrive exactly as
                // "parent_Point_limit" with a capital P.
                Application.preferences.setparentPointlimit(jtag.optString("parent_Point_limit"));
                Application.preferences.setmath_visible(jtag.optInt("math_visible"));
                Application.preferences.setmath_limit(jtag.optInt("math_limit"));
                Application.preferences.setgk_visible(jtag.optInt("gk_visible"));
                Application.preferences.setgk_limit(jtag.optInt("gk_limit"));
                Application.preferences.setfb_page_like_limit(jtag.optInt("fb_page_like_limit"));

                // App settings are stored as strings; a missing key, such as an absent
                // "Click_Block_TIme", is stored as "".
                Application.preferences.setWhatsAppSharePoint(japp_setting.optString("whats_app_share_point"));

                Application.preferences.setAppMaintainance(japp_setting.optString("app_maintainance"));
                Application.preferences.setAppMaintainanceMsg(japp_setting.optString("app_maintainance_msg"));
                Application.preferences.setAppUpdate(japp_setting.optString("app_update"));
                Application.preferences.setAppUpdateLink(japp_setting.optString("app_update_link"));
                Application.preferences.setAppUpdateMsg(japp_setting.optString("app_update_msg"));
                Application.preferences.setStartAppId(japp_setting.optString("start_app_id"));
                Application.preferences.setYouTubeLink(japp_setting.optString("youtube_channel_link"));
                Application.preferences.setClickTime(japp_setting.optString("Click_Block_TIme"));
                Application.preferences.setWifi_Status(japp_setting.optString("Wifi_Status"));
                Application.preferences.setTaskMessage(japp_setting.optString("taskMessage"));
                Application.preferences.setGame_Mode(japp_setting.optString("Game_Mode"));
                Application.preferences.setParentCodePointValue(japp_setting.optString("parent_code_point_value"));
                Application.preferences.setSpinValue(japp_setting.optString("spin_value"));
                Application.preferences.setInstallDuration(japp_setting.optString("install_duration"));
                Application.preferences.setTodayRedeemTask(japp_setting.optString("todayRedeemTask"));
                Application.preferences.setfbpage_link(japp_setting.optString("fbpage_link"));
                Application.preferences.setwapp_support(japp_setting.optString("wapp_support"));

                // These are the same three balance fields that parseDailyCheckInResponce refreshes
                // after each point request.
                Application.preferences.setNetBalance(jbalance.optString("net_balance"));
                Application.preferences.setTotalBalance(jbalance.optString("totalbalance"));
                Application.preferences.setReedemBalance(jbalance.optString("redeem_balance"));

                // Writes the same flag set as parseDailyCheckInResponce, plus fb_page_like, which
                // that method does not read.
                Application.preferences.setAppInstallVerify(jflag.optString("app_install_verify"));
                Application.preferences.setClickAd(jflag.optString("click_ad"));
                Application.preferences.setDailyCheckIn(jflag.optString("daily_check_in"));
                Application.preferences.setFbShare(jflag.optString("fb_share"));
                Application.preferences.setParentCodeVerify(jflag.optString("parent_code_verify"));
                Application.preferences.setRatingDone(jflag.optString("rating_done"));
                Application.preferences.setTodaysTask(jflag.optString("todays_task"));
                Application.preferences.setSpin(jflag.optString("spin"));
                Application.preferences.setVideoShow(jflag.optString("video_show"));

                Application.preferences.setQuiz(jflag.optString("quiz"));
                Application.preferences.setvocuballary(jflag.optString("vocuballary"));
                Application.preferences.setWhatsAppShare(jflag.optString("whats_app_share"));
                Application.preferences.setYouTubeSubscriber(jflag.optString("you_tube_subscriber"));
                Application.preferences.setmath(jflag.optInt("math"));
                Application.preferences.setgk(jflag.optInt("gk"));
                Application.preferences.setfb_page_like(jflag.optInt("fb_page_like"));

                // The token is saved last, and checkApplication runs only after every section
                // above has been stored.
                Application.preferences.setToken(jtoken.optString("token"));
                taskannerView.checkApplication();
            }
        } catch (JSONException e) {

        }

    }
}
