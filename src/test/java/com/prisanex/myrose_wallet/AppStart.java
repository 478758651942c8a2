/*
 * Runs MainActivity's first start against the in-process server and prints the screen's text
 * instead of asserting, so a person reads the result. The stored token is the signal that
 * registration has been handled.
 */
package com.prisanex.myrose_wallet;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.telephony.TelephonyManager;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/**
 * The app's start under Robolectric, its host (run by the README's start command, not by mvn test):
 * starts the server stand-in, does the device's part (READ_PHONE_STATE granted, a device id from
 * -DdeviceId, with a default), launches MainActivity, waits until registration has answered and
 * prints what the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws InterruptedException {
        StubServer.start();
        android.app.Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_PHONE_STATE);
        TelephonyManager telephonyManager = app.getSystemService(TelephonyManager.class);
        // -DdeviceId picks the device id, defaulting to "start-device"; an id the server has not
        // seen makes it register a new user.
        shadowOf(telephonyManager).setDeviceId(System.getProperty("deviceId", "start-device"));

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs at most 500 rounds of idling plus a 20 ms sleep, about 10 seconds plus the idling.
        // The loop stops once a token is stored, and on timeout it still goes on and prints.
        for (int i = 0; i < 500 && Application.preferences.getToken().isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // One more idle lets any work queued in the same round as the token run before the views
        // are read.
        shadowOf(Looper.getMainLooper()).idle();

        System.out.println("App bar:      " + text(activity, R.id.txtAppbar));
        System.out.println("Balance:      " + text(activity, R.id.txtPoint1));
        System.out.println("Task screen:  " + text(activity, R.id.txtMesgaeBalance));
        ListView slideList = activity.findViewById(R.id.slideList);
        for (int i = 0; i < slideList.getAdapter().getCount(); i++) {
            // Each row is built fresh by the adapter with no recycled view, then read through its
            // txtName.
            TextView row = slideList.getAdapter().getView(i, null, slideList).findViewById(R.id.txtName);
            System.out.println("Drawer row " + i + ": " + row.getText());
        }
    }

    private static CharSequence text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText();
    }
}
