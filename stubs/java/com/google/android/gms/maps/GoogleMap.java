// Stand-in for the Google Maps SDK (com.google.android.gms.maps): its map renderer comes with the
// Play services app, which this host lacks, so this plain replacement draws no map and keeps
// nothing; it has only the members the app calls.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

public class GoogleMap {
    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    GoogleMap() {
    }

    public void moveCamera(CameraUpdate update) {
    }

    public Marker addMarker(MarkerOptions options) {
        return new Marker();
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
    }
}
