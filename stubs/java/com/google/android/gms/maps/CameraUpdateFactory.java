// Stand-in for the Google Maps SDK (com.google.android.gms.maps): its map renderer comes with the
// Play services app, which this host lacks, so this plain replacement draws no map and keeps
// nothing; it has only the members the app calls.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
        return new CameraUpdate();
    }
}
