// Stand-in for Google Play services location (com.google.android.gms.location): its client needs
// the Play services app, which this host lacks, so these classes work on Android's own
// LocationManager instead, with only the members the app calls.
package com.google.android.gms.location;

import android.content.Context;

public class LocationServices {
    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new FusedLocationProviderClient(context);
    }

    public static SettingsClient getSettingsClient(Context context) {
        return new SettingsClient(context);
    }
}
