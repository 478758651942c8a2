// Stand-in for Google's ads SDK, which is not served: only the members the app calls.
package com.google.android.gms.ads;

/**
 * Callbacks of an ad load. The stand-in never has an ad, so only onAdFailedToLoad is called.
 */
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdClosed() {
    }
}
