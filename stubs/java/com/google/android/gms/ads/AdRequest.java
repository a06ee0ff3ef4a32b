package com.google.android.gms.ads;

/**
 * Stand-in for the Play services ad request, which is not rebuilt: it only carries the test
 * devices it was given.
 */
public class AdRequest {
    public static final String DEVICE_ID_EMULATOR = "emulator";

    AdRequest() {
    }

    public static class Builder {
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
