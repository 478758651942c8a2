/*
 * Answers whether the device currently has a connected network, asking the system connectivity
 * service.
 */
package com.prisanex.myrose_wallet.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkConnection {

    /**
     * Returns true only when there is an active network that reports itself connected. This does
     * not confirm that a remote host is reachable.
     */
    public static boolean isNetworkAvailable(Context ctx) {
        ConnectivityManager connectivityMgr = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo gives null when there is no default network, so the null check must
        // come before isConnected.
        NetworkInfo activeNetwork = connectivityMgr.getActiveNetworkInfo();
        if (activeNetwork != null && activeNetwork.isConnected()) {
            return true;
        } else {
            return false;
        }
    }


}
