// Stand-in for Google Play services location (com.google.android.gms.location): its client needs
// the Play services app, which this host lacks, so these classes work on Android's own
// LocationManager instead, with only the members the app calls.
package com.google.android.gms.location;

import android.location.Location;

import java.util.List;

public final class LocationResult {
    private final List<Location> locations;

    LocationResult(List<Location> locations) {
        this.locations = locations;
    }

    /** The newest fix of this delivery. */
    public Location getLastLocation() {
        return locations.isEmpty() ? null : locations.get(locations.size() - 1);
    }
}
