/*
 * Application subclass that stores its own instance and builds the shared Preferences object in
 * onCreate. Other classes reach both through static members, which stay null until onCreate has
 * run.
 */
package com.prisanex.myrose_wallet;

import com.prisanex.myrose_wallet.utils.Preferences;

public class Application extends android.app.Application {

    public static final String PROPERTY_ID = "UA-00000000-0";
    private static final String TAG = "Application";
    public static Preferences preferences;
    private static Application appInstance;


    @Override
    public void onCreate() {
        super.onCreate();
        appInstance = this;
        preferences = new Preferences(getApplicationContext());
    }

    public static synchronized Application getInstance() {
        return appInstance;
    }

    public enum TrackerName {
        APP_TRACKER,
        GLOBAL_TRACKER,
    }

}
