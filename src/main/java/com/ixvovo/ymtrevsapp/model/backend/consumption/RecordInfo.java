/*
 * Holds one fuel-consumption record as plain strings, serializable and read-only through getters.
 * Nothing in the class assigns the fields, so any getter returns null when its value was never
 * filled.
 */
package com.ixvovo.ymtrevsapp.model.backend.consumption;

import java.io.Serializable;

public class RecordInfo implements Serializable {

    /**
     * Cost, litres, price and km are all kept as text, so callers must parse them and handle null
     * or non-numeric values.
     */
    private String cost;
    private String fuelliter;
    private String fuelprice;
    private String fuelrecord_id;
    private String fueltype;
    private String km;
    private String title;

    public String getCost() {
        return cost;
    }

    public String getFuelliter() {
        return fuelliter;
    }

    public String getFuelprice() {
        return fuelprice;
    }

    public String getFuelrecord_id() {
        return fuelrecord_id;
    }

    public String getFueltype() {
        return fueltype;
    }

    public String getKm() {
        return km;
    }

    public String getTitle() {
        return title;
    }
}
