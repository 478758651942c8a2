package com.prisanex.myrose_wallet;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.UUID;
import java.util.concurrent.Callable;

import stubserver.StubServer;

/**
 * What the tests share: the server stand-in in this JVM, the device's part of MainActivity's start
 * and waiting on the main looper until the server's reply has been handled.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    @Before
    public void startServer() {
        // Called before every test, so each test can count on the server being up.
        StubServer.start();
    }

    /** A device id no user has yet, so the server registers a new user with balance 0. */
    protected static String newDevice() {
        return "device-" + UUID.randomUUID();
    }

    /** Starts MainActivity as the launcher does, with READ_PHONE_STATE granted, and waits for registration. */
    protected MainActivity startMain(String deviceId) {
        android.app.Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_PHONE_STATE);
        // The device id is set before the activity is built, so MainActivity sees it during its
        // own start.
        shadowOf(app.getSystemService(TelephonyManager.class)).setDeviceId(deviceId);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A token left from an earlier start would end this wait at once, which is why the tests
        // clear it before starting again.
        waitUntil(() -> !Application.preferences.getToken().isEmpty());
        return activity;
    }

    protected MainActivity startMain() {
        return startMain(newDevice());
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds, as the replies arrive on it. */
    protected static void waitUntil(Callable<Boolean> condition) {
        try {
            // Runs at most 500 rounds with 10 ms sleeps, about 5 seconds of waiting, before the
            // timeout error.
            for (int i = 0; i < 500; i++) {
                idle();
                if (condition.call()) {
                    return;
                }
                Thread.sleep(10);
            }
        } catch (Exception e) {
            // Anything the condition throws, checked or not, becomes a test failure with its cause
            // kept.
            throw new AssertionError(e);
        }
        throw new AssertionError("timed out waiting on the main looper");
    }

    /** Taps the view, then waits until the request it started (if any) has been answered. */
    protected static void tap(View view) {
        // performClick returns false when the view has no click listener, so tapping a dead view
        // fails here.
        assertTrue(view.performClick());
        waitForReply();
    }

    /** Waits until no progress dialog shows: every presenter hides it once the reply is handled. */
    protected static void waitForReply() {
        // The wait is done when the newest dialog is not a ProgressDialog or is hidden. With no
        // dialog at all, getLatestDialog gives null, instanceof is false and the wait ends at
        // once.
        waitUntil(() -> !(ShadowDialog.getLatestDialog() instanceof ProgressDialog) || !ShadowDialog.getLatestDialog().isShowing());
    }

    /** The message of the layout_dialog shown last. */
    protected static String dialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return ((TextView) dialog.findViewById(R.id.taxtMessage)).getText().toString();
    }

    protected static Intent nextStartedActivity() {
        // Takes the next intent off Robolectric's record, so each call consumes one; it gives null
        // when none is left.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    protected static String text(android.app.Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** A fresh user earns 35 on the Task screen: Rate Us (20), then YouTube (15); their links' intents are taken. */
    protected static void earn35(MainActivity activity) {
        tap(activity.findViewById(R.id.btnRateUs));
        waitUntil(() -> "20".equals(Application.preferences.getNetBalance()));
        tap(activity.findViewById(R.id.btnYouTube));
        waitUntil(() -> "35".equals(Application.preferences.getNetBalance()));
        // Drops the two link intents the taps started, so a test's own next call sees only what it
        // starts later.
        nextStartedActivity();
        nextStartedActivity();
    }
}
