// Stand-in for the Google Maps SDK (com.google.android.gms.maps): its map renderer comes with the
// Play services app, which this host lacks, so this plain replacement draws no map and keeps
// nothing; it has only the members the app calls.
package com.google.android.gms.maps.model;

public final class MarkerOptions {
    public MarkerOptions position(LatLng position) {
        return this;
    }

    public MarkerOptions title(String title) {
        return this;
    }
}
