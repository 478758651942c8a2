/*
 * Robolectric tests of the Task screen's buttons: daily check-in, Facebook and WhatsApp shares,
 * the rate, YouTube and Facebook-page links, friend codes, invite-and-earn, and the quiz and offer
 * shortcuts. Each credited action is checked with assertBalance. Expected balances are running
 * totals within one test, so each figure is the sum of all credits before it. A refused action is
 * recognised by the latest dialog still being a ProgressDialog.
 */
package com.prisanex.myrose_wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ClipboardManager;
import android.content.Intent;
import android.widget.EditText;

import com.prisanex.myrose_wallet.activity.ColorQuizActivity;
import com.prisanex.myrose_wallet.fragment.GiftvoucherFragment;
import com.prisanex.myrose_wallet.fragment.InviteEarnFragmnet;
import com.prisanex.myrose_wallet.fragment.MoreappsFragmnet;
import com.prisanex.myrose_wallet.fragment.TaskBanner;
import com.prisanex.myrose_wallet.math_quiz.QuestionActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

public class TaskBannerTest extends AppTestBase {

    @Test
    public void dailyCheckInIsCreditedOnceADay() {
        MainActivity activity = startMain();

        tap(activity.findViewById(R.id.btnDailyCheckIn));
        // The text has the same form as the reply StubServer's addPoint builds from a task's
        // points.
        assertEquals("You earned 5 credits", dialogMessage());
        assertBalance(activity, "5");

        tap(activity.findViewById(R.id.btnDailyCheckIn));
        // This is a second check-in on the same day. The latest dialog is still the progress one,
        // so no message followed it, and the balance stays 5.
        assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
        assertBalance(activity, "5");
    }

    @Test
    public void sharesStartTheirAppAndAreCreditedOnTheResult() {
        MainActivity activity = startMain();
        assertTrue(TaskBanner.SendMessageFriedn.contains(Application.preferences.getUserInvitationCode()));

        assertShareCredited(activity, R.id.btnFbShare, "com.facebook.katana", "10");
        assertShareCredited(activity, R.id.btnWhatsUpShare, "com.whatsapp", "20");
    }

    private static void assertShareCredited(MainActivity activity, int button, String app, String balance) {
        tap(activity.findViewById(button));
        // Shares are started for a result, and the credit comes only once that result is fed back
        // below.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        Intent share = started.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(app, share.getPackage());
        assertEquals(TaskBanner.SendMessageFriedn + "market://details?id=com.prisanex.myrose_wallet", share.getStringExtra(Intent.EXTRA_TEXT));

        // Delivering RESULT_OK for the same intent leads to the credit. Facebook takes the balance
        // from 0 to 10, then WhatsApp takes it from 10 to 20.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, null);
        assertBalance(activity, balance);
    }

    @Test
    public void linksOpenAndAreCredited() {
        MainActivity activity = startMain();

        // The balances are running totals: rate credits 20, then YouTube and the page like add 15
        // each, giving 20, 35 and 50.
        assertLinkCredited(activity, R.id.btnRateUs, "market://details?id=com.prisanex.myrose_wallet", "20");
        assertLinkCredited(activity, R.id.btnYouTube, "vnd.youtube:myrose_wallet", "35");
        assertLinkCredited(activity, R.id.layout_fblike, "fb://page/100000000000001", "50");
    }

    private static void assertLinkCredited(MainActivity activity, int button, String link, String balance) {
        tap(activity.findViewById(button));
        // Links are credited without any result being delivered, unlike the shares.
        Intent opened = nextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(link, opened.getDataString());
        assertBalance(activity, balance);
    }

    @Test
    public void friendCodeCreditsTheSecondDeviceAndAnUnknownOneNothing() {
        startMain();
        String code = Application.preferences.getUserInvitationCode();
        String firstUser = Application.preferences.getUniqueId();
        // Clearing the token makes the second startMain end up with another user, which the next
        // line confirms by comparing unique ids.
        Application.preferences.setToken("");
        MainActivity second = startMain();
        assertFalse(firstUser.equals(Application.preferences.getUniqueId()));

        enterFriendCode(second, "NOSUCH");
        // The unknown code is refused: no message dialog follows the progress one, and the balance
        // stays 0.
        assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
        assertBalance(second, "0");

        enterFriendCode(second, code);
        // The first user's code credits the second user 50.
        assertBalance(second, "50");
    }

    private static void enterFriendCode(MainActivity activity, String code) {
        tap(activity.findViewById(R.id.btnInputFriendCode));
        // The friend-code dialog is taken as the latest shown dialog, so nothing else may open a
        // dialog between the tap and this read.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edtFriendCode)).setText(code);
        tap(dialog.findViewById(R.id.txtOk));
    }

    @Test
    public void inviteAndEarnShowsCopiesAndSharesTheCode() {
        MainActivity activity = startMain();
        String code = Application.preferences.getUserInvitationCode();

        tap(activity.findViewById(R.id.btnInviteEarn));
        assertEquals(InviteEarnFragmnet.class, activity.getSupportFragmentManager().findFragmentById(R.id.content).getClass());
        assertEquals(code, text(activity, R.id.txtInviteCode));

        // Tapping the code copies it to the clipboard, which the next two lines read back.
        tap(activity.findViewById(R.id.txtInviteCode));
        ClipboardManager clipboard = activity.getSystemService(ClipboardManager.class);
        assertEquals(code, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        tap(activity.findViewById(R.id.btnInviteYourFriend));
        Intent share = nextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(TaskBanner.SendMessageFriedn + Application.preferences.getAppUpdateLink(), share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void offersAndQuizzesOpenTheirScreens() {
        MainActivity activity = startMain();

        tap(activity.findViewById(R.id.layout_mathquiz));
        assertEquals(QuestionActivity.class.getName(), nextStartedActivity().getComponent().getClassName());
        tap(activity.findViewById(R.id.Quiz));
        assertEquals(ColorQuizActivity.class.getName(), nextStartedActivity().getComponent().getClassName());

        tap(activity.findViewById(R.id.btnHotOffer));
        assertEquals(MoreappsFragmnet.class, activity.getSupportFragmentManager().findFragmentById(R.id.content).getClass());
        assertEquals("More Apps", text(activity, R.id.txtAppbar));

        // Hot offer replaced the Task screen, so the test returns to the Task tab before tapping
        // btnTodayOffer.
        tap(activity.findViewById(R.id.layout_taskmain));
        tap(activity.findViewById(R.id.btnTodayOffer));
        assertEquals(GiftvoucherFragment.class, activity.getSupportFragmentManager().findFragmentById(R.id.content).getClass());
    }

    /** Waits for the stored balance, then checks the Task screen and the header show it. */
    private static void assertBalance(MainActivity activity, String balance) {
        // Only the stored value is waited for; the two text views are read right after it, so they
        // must already show the balance by then.
        waitUntil(() -> balance.equals(Application.preferences.getNetBalance()));
        assertEquals(balance, text(activity, R.id.txtMesgaeBalance));
        assertEquals(balance, text(activity, R.id.txtPoint1));
    }
}
