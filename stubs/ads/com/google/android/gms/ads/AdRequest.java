// Stand-in for Google's ads SDK, which is not served: only the members the app calls.
package com.google.android.gms.ads;

public class AdRequest {
    /** The error code that every load in this stand-in ends with: no ad to show. */
    public static final int ERROR_CODE_NO_FILL = 3;

    public static class Builder {
        /**
         * deviceId is ignored; the SDK records it.
         */
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
