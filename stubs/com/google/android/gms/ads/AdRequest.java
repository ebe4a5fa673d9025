// Stand-in for the Google Mobile Ads SDK's AdRequest (an ad service, not rebuilt here): it requests nothing.
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {

        /**
         * The device id is ignored here; the real builder records it.
         */
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
