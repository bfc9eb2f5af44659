// Stand-in for Google Play services location (com.google.android.gms.location): its client needs
// the Play services app, which this host lacks, so these classes work on Android's own
// LocationManager instead, with only the members the app calls.
package com.google.android.gms.location;

public final class LocationRequest {
    long interval = 3_600_000;

    public static LocationRequest create() {
        return new LocationRequest();
    }

    public LocationRequest setInterval(long millis) {
        interval = millis;
        return this;
    }

    /** Fixes come at the request's interval, so a faster rate is never needed here. */
    public LocationRequest setFastestInterval(long millis) {
        return this;
    }
}
