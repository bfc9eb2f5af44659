package com.ixvovo.ymtrevsapp.model.backend.store;

import java.io.Serializable;

/**
 * A map position in degrees. Serializable because stores travel as intent extras.
 */
public class Location implements Serializable {
    private double latitude;
    private double longitude;

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
