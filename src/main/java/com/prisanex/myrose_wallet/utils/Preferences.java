/*
 * Wraps one private SharedPreferences file, "myrose_wallet", behind a typed getter and setter for
 * each key, with each key spelled inside its own method. Reads fall back to the defaults in
 * getString and getInt. Every setter makes its own edit and apply, so values set one after another
 * are stored as separate edits. A key must always be written and read with the same type: String
 * keys go through getString and putString, and the few int keys through getInt and putInt. All
 * instances open the same file, so a value set through one Preferences is seen by every other.
 */
package com.prisanex.myrose_wallet.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored values: the user, session token, balances, task flags and server settings, kept
 * in SharedPreferences. Unset Strings read as "" and unset ints as 0.
 */
public class Preferences {

    /**
     * True while an installed offer app is being timed; TodayOfferImpl sets it and clears it later.
     */
    public static boolean isUserTime;

    /**
     * The one store behind every accessor. It is fixed at construction, so a Preferences object
     * always reads and writes the same file.
     */
    private final SharedPreferences sharedPreferences;

    /**
     * Any Context works, because the file belongs to the app, and MODE_PRIVATE keeps it readable
     * by this app alone.
     */
    public Preferences(Context context) {
        sharedPreferences = context.getSharedPreferences("myrose_wallet", Context.MODE_PRIVATE);
    }

    /**
     * A missing key gives "", never null, so callers test isEmpty rather than null; the test
     * helpers wait on getToken().isEmpty() this way. A key stored as an int would make this call
     * throw ClassCastException.
     */
    private String getString(String key) {
        return sharedPreferences.getString(key, "");
    }

    /**
     * apply updates the in-memory values at once, so a get right after sees the new value, while
     * the disk write happens later in the background. A null value removes the key, after which it
     * reads as "".
     */
    private void putString(String key, String value) {
        sharedPreferences.edit().putString(key, value).apply();
    }

    /**
     * A missing key gives 0, so a stored 0 cannot be told apart from a value that was never set.
     */
    private int getInt(String key) {
        return sharedPreferences.getInt(key, 0);
    }

    /**
     * Behaves like putString on apply; only the int keys below use it.
     */
    private void putInt(String key, int value) {
        sharedPreferences.edit().putInt(key, value).apply();
    }

    /**
     * No setter writes a photo URL, so this is always "" and callers show the logo.
     */
    public String getPhotoUrl() {
        return getString("photoUrl");
    }

    // The reply's mailId is stored with setMailId and read back with getEmail.
    public String getEmail() {
        return getString("MailId");
    }

    // The reply's firstName is stored with setFirstName and read back with getF_UserName.
    public String getF_UserName() {
        return getString("FirstName");
    }

    /**
     * Ad unit ids are kept as given: five banner slots, then five full-screen slots. Each slot has
     * its own key, and an unset slot reads as "".
     */
    public String getAdMobBanner1() {
        return getString("AdMobBanner1");
    }

    public void setAdMobBanner1(String value) {
        putString("AdMobBanner1", value);
    }

    public String getAdMobBanner2() {
        return getString("AdMobBanner2");
    }

    public void setAdMobBanner2(String value) {
        putString("AdMobBanner2", value);
    }

    public String getAdMobBanner3() {
        return getString("AdMobBanner3");
    }

    public void setAdMobBanner3(String value) {
        putString("AdMobBanner3", value);
    }

    public String getAdMobBanner4() {
        return getString("AdMobBanner4");
    }

    public void setAdMobBanner4(String value) {
        putString("AdMobBanner4", value);
    }

    public String getAdMobBanner5() {
        return getString("AdMobBanner5");
    }

    public void setAdMobBanner5(String value) {
        putString("AdMobBanner5", value);
    }

    /**
     * The full-screen slots mirror the banners, and slot n of one kind is independent of slot n of
     * the other.
     */
    public String getAdMobFulScreen1() {
        return getString("AdMobFulScreen1");
    }

    public void setAdMobFulScreen1(String value) {
        putString("AdMobFulScreen1", value);
    }

    public String getAdMobFulScreen2() {
        return getString("AdMobFulScreen2");
    }

    public void setAdMobFulScreen2(String value) {
        putString("AdMobFulScreen2", value);
    }

    public String getAdMobFulScreen3() {
        return getString("AdMobFulScreen3");
    }

    public void setAdMobFulScreen3(String value) {
        putString("AdMobFulScreen3", value);
    }

    public String getAdMobFulScreen4() {
        return getString("AdMobFulScreen4");
    }

    public void setAdMobFulScreen4(String value) {
        putString("AdMobFulScreen4", value);
    }

    public String getAdMobFulScreen5() {
        return getString("AdMobFulScreen5");
    }

    public void setAdMobFulScreen5(String value) {
        putString("AdMobFulScreen5", value);
    }

    /**
     * The video and native ad ids follow the same one-key-per-slot pattern, numbered 1 to 5.
     */
    public void setAddMobVideoId1(String value) {
        putString("AddMobVideoId1", value);
    }

    public void setAddMobVideoId2(String value) {
        putString("AddMobVideoId2", value);
    }

    public void setAddMobVideoId3(String value) {
        putString("AddMobVideoId3", value);
    }

    public void setAddMobVideoId4(String value) {
        putString("AddMobVideoId4", value);
    }

    public void setAddMobVideoId5(String value) {
        putString("AddMobVideoId5", value);
    }

    public void setAdmobNative1(String value) {
        putString("AdmobNative1", value);
    }

    public void setAdmobNative2(String value) {
        putString("AdmobNative2", value);
    }

    public void setAdmobNative3(String value) {
        putString("AdmobNative3", value);
    }

    public void setAdmobNative4(String value) {
        putString("AdmobNative4", value);
    }

    public void setAdmobNative5(String value) {
        putString("AdmobNative5", value);
    }

    /**
     * Stored as a String under the key AndroidId, apart from the DevicIde, Id and UniqueId keys
     * further down.
     */
    public void setAndroidId(String value) {
        putString("AndroidId", value);
    }

    /**
     * Flags are kept as Strings, so whatever text the caller passes is what comes back. Comparing
     * them means comparing text such as "1", not numbers.
     */
    public String getAppInstallVerify() {
        return getString("AppInstallVerify");
    }

    public void setAppInstallVerify(String value) {
        putString("AppInstallVerify", value);
    }

    public void setAppMaintainance(String value) {
        putString("AppMaintainance", value);
    }

    public void setAppMaintainanceMsg(String value) {
        putString("AppMaintainanceMsg", value);
    }

    public void setAppUpdate(String value) {
        putString("AppUpdate", value);
    }

    /**
     * Stored as the text given; an unset link reads as "", which a caller must handle before
     * opening it.
     */
    public String getAppUpdateLink() {
        return getString("AppUpdateLink");
    }

    public void setAppUpdateLink(String value) {
        putString("AppUpdateLink", value);
    }

    public void setAppUpdateMsg(String value) {
        putString("AppUpdateMsg", value);
    }

    public void setClickAd(String value) {
        putString("ClickAd", value);
    }

    public void setClickTime(String value) {
        putString("ClickTime", value);
    }

    public void setCountry(String value) {
        putString("Country", value);
    }

    public void setDailyCheckIn(String value) {
        putString("DailyCheckIn", value);
    }

    public String getDevicIde() {
        return getString("DevicIde");
    }

    public void setDevicIde(String value) {
        putString("DevicIde", value);
    }

    public void setFbShare(String value) {
        putString("FbShare", value);
    }

    public void setFirstName(String value) {
        putString("FirstName", value);
    }

    public void setGame_Mode(String value) {
        putString("Game_Mode", value);
    }

    /**
     * Id is a key of its own, separate from UniqueId and DevicIde, so setting one never changes
     * another.
     */
    public void setId(String value) {
        putString("Id", value);
    }

    public void setImeiAdd(String value) {
        putString("ImeiAdd", value);
    }

    /**
     * The duration is stored as text. A caller that needs a number has to parse it and handle ""
     * when it is unset.
     */
    public String getInstallDuration() {
        return getString("InstallDuration");
    }

    public void setInstallDuration(String value) {
        putString("InstallDuration", value);
    }

    public void setIpAdd(String value) {
        putString("IpAdd", value);
    }

    public void setIsFromWhwre(String value) {
        putString("IsFromWhwre", value);
    }

    /**
     * One of the int keys: it must be written only with setIsmathQuiZTem, and an unset value reads
     * as 0.
     */
    public int getIsmathQuiZTem() {
        return getInt("IsmathQuiZTem");
    }

    public void setIsmathQuiZTem(int value) {
        putInt("IsmathQuiZTem", value);
    }

    public void setLastName(String value) {
        putString("LastName", value);
    }

    public void setMailId(String value) {
        putString("MailId", value);
    }

    public void setMobileNo(String value) {
        putString("MobileNo", value);
    }

    /**
     * Returns the balance as the text the caller stored. The tests compare it to "20" and "35" as
     * Strings, so a formatted value such as "35.0" would not match.
     */
    public String getNetBalance() {
        return getString("NetBalance");
    }

    /**
     * Whatever text is passed becomes the balance; no check or arithmetic happens here.
     */
    public void setNetBalance(String value) {
        putString("NetBalance", value);
    }

    public String getParentCodePointValue() {
        return getString("ParentCodePointValue");
    }

    /**
     * Stored as given; parsing and any sums belong to the caller.
     */
    public void setParentCodePointValue(String value) {
        putString("ParentCodePointValue", value);
    }

    public void setParentCodeVerify(String value) {
        putString("ParentCodeVerify", value);
    }

    public void setQuiz(String value) {
        putString("Quiz", value);
    }

    public void setQuizVisible(String value) {
        putString("QuizVisible", value);
    }

    public void setRatingDone(String value) {
        putString("RatingDone", value);
    }

    public void setReedemBalance(String value) {
        putString("ReedemBalance", value);
    }

    public void setSpin(String value) {
        putString("Spin", value);
    }

    public void setSpinValue(String value) {
        putString("SpinValue", value);
    }

    public void setStartAppId(String value) {
        putString("StartAppId", value);
    }

    public void setTaskMessage(String value) {
        putString("TaskMessage", value);
    }

    /**
     * When this is "1", tapping an affordable gift card shows the finished-task message instead of
     * opening the redeem screen, as GiftVoucherTest checks.
     */
    public String getTodayRedeemTask() {
        return getString("TodayRedeemTask");
    }

    public void setTodayRedeemTask(String value) {
        putString("TodayRedeemTask", value);
    }

    public String getTodaysTask() {
        return getString("TodaysTask");
    }

    public void setTodaysTask(String value) {
        putString("TodaysTask", value);
    }

    /**
     * This is the session token, and "" means none yet. Test starts wait until it is non-empty,
     * and tests clear it to "" so the next start waits for a fresh registration instead of passing
     * at once.
     */
    public String getToken() {
        return getString("Token");
    }

    /**
     * The tests store "expired" here to get the server's "Invalid token" answer on the next
     * redeem.
     */
    public void setToken(String value) {
        putString("Token", value);
    }

    public void setTotalBalance(String value) {
        putString("TotalBalance", value);
    }

    public String getUniqueId() {
        return getString("UniqueId");
    }

    public void setUniqueId(String value) {
        putString("UniqueId", value);
    }

    /**
     * The user's own invitation code. Another device enters this code to be linked as a friend, as
     * ListScreensTest does.
     */
    public String getUserInvitationCode() {
        return getString("UserInvitationCode");
    }

    public void setUserInvitationCode(String value) {
        putString("UserInvitationCode", value);
    }

    public void setUserParentCode(String value) {
        putString("UserParentCode", value);
    }

    public void setVideoShow(String value) {
        putString("VideoShow", value);
    }

    public void setWhatsAppShare(String value) {
        putString("WhatsAppShare", value);
    }

    public void setWhatsAppSharePoint(String value) {
        putString("WhatsAppSharePoint", value);
    }

    public void setWifi_Status(String value) {
        putString("Wifi_Status", value);
    }

    public String getYouTubeLink() {
        return getString("YouTubeLink");
    }

    /**
     * Link values are stored and returned unchanged, with "" meaning unset.
     */
    public void setYouTubeLink(String value) {
        putString("YouTubeLink", value);
    }

    public void setYouTubeSubscriber(String value) {
        putString("YouTubeSubscriber", value);
    }

    public void setaddvertceClickRandomNo(String value) {
        putString("addvertceClickRandomNo", value);
    }

    public void setdailyCheckinLimit(String value) {
        putString("dailyCheckinLimit", value);
    }

    public void setdailyCheckinVisible(String value) {
        putString("dailyCheckinVisible", value);
    }

    public void setfbSharingLimit(String value) {
        putString("fbSharingVimit", value);
    }

    public void setfbSharingVisible(String value) {
        putString("fbSharingVisible", value);
    }

    /**
     * The fb_page_like, gk and math groups are int keys. Each must be read with getInt, never
     * getString, or SharedPreferences throws ClassCastException.
     */
    public void setfb_page_like(int value) {
        putInt("fb_page_like", value);
    }

    public void setfb_page_like_limit(int value) {
        putInt("fb_page_like_limit", value);
    }

    public String getfbpage_link() {
        return getString("fbpage_link");
    }

    public void setfbpage_link(String value) {
        putString("fbpage_link", value);
    }

    public void setfriendsRedeemLimit(String value) {
        putString("friendsRedeemLimit", value);
    }

    public void setfriendsRedeemVisible(String value) {
        putString("friendsRedeemVisible", value);
    }

    public void setgk(int value) {
        putInt("gk", value);
    }

    public void setgk_limit(int value) {
        putInt("gk_limit", value);
    }

    public void setgk_visible(int value) {
        putInt("gk_visible", value);
    }

    /**
     * Most task settings come in a Visible and a Limit pair, both stored as the text received.
     */
    public void setinstallApplicationVisible(String value) {
        putString("installApplicationVisible", value);
    }

    /**
     * Returns the install limit as text. A caller comparing counts has to parse it, and "" when
     * unset would make Integer.parseInt throw.
     */
    public String getinstallApplicationlimit() {
        return getString("installApplicationlimit");
    }

    public void setinstallApplicationlimit(String value) {
        putString("installApplicationlimit", value);
    }

    public void setmath(int value) {
        putInt("math", value);
    }

    public void setmath_limit(int value) {
        putInt("math_limit", value);
    }

    public void setmath_visible(int value) {
        putInt("math_visible", value);
    }

    public void setparentCodeVerifyLimits(String value) {
        putString("parentCodeVerifyLimits", value);
    }

    public void setparentCodeVerifyVisible(String value) {
        putString("parentCodeVerifyVisible", value);
    }

    public void setparentPointVisible(String value) {
        putString("parentPointVisible", value);
    }

    public void setparentPointlimit(String value) {
        putString("parentPointlimit", value);
    }

    public void setquizLimit(String value) {
        putString("quizLimit", value);
    }

    public void setratingDoneLimit(String value) {
        putString("ratingDoneLimit", value);
    }

    public void setratingDoneVisible(String value) {
        putString("ratingDoneVisible", value);
    }

    /**
     * The spin, quiz, rating, video, vocuballary and share limits all use text keys, unlike the
     * int gk and math limits, so the two groups cannot share a read path.
     */
    public void setspinLimit(String value) {
        putString("spinLimit", value);
    }

    public void setspinVisible(String value) {
        putString("spinVisible", value);
    }

    public void setvideoShowLimit(String value) {
        putString("videoShowLimit", value);
    }

    public void setvideoShowVisible(String value) {
        putString("videoShowVisible", value);
    }

    public void setvocuballary(String value) {
        putString("vocuballary", value);
    }

    public void setvocuballaryLimit(String value) {
        putString("vocuballaryLimit", value);
    }

    public void setvocuballaryVisible(String value) {
        putString("vocuballaryVisible", value);
    }

    public String getwapp_support() {
        return getString("wapp_support");
    }

    public void setwapp_support(String value) {
        putString("wapp_support", value);
    }

    public void setwhatsappShareLimit(String value) {
        putString("whatsappShareLimit", value);
    }

    public void setwhatsappShareVisible(String value) {
        putString("whatsappShareVisible", value);
    }

    public void setyoutubeSubscriberVisible(String value) {
        putString("youtubeSubscriberVisible", value);
    }

    public void setyoutubeSubscriberlimit(String value) {
        putString("youtubeSubscriberlimit", value);
    }
}
