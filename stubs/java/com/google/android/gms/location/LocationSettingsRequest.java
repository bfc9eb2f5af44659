// Stand-in for Google Play services location (com.google.android.gms.location): its client needs
// the Play services app, which this host lacks, so these classes work on Android's own
// LocationManager instead, with only the members the app calls.
// The check looks at the providers alone, so the requests are not kept.
package com.google.android.gms.location;

public final class LocationSettingsRequest {
    private LocationSettingsRequest() {
    }

    public static final class Builder {
        public Builder addLocationRequest(LocationRequest request) {
            return this;
        }

        public LocationSettingsRequest build() {
            return new LocationSettingsRequest();
        }
    }
}
