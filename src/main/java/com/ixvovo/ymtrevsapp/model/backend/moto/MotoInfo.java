/*
 * Read-only summary of one motorcycle in a list: id, photo URL, next repair date, latest mileage,
 * insurance and inspection dates, plate and a model code, all held as strings. There are no
 * setters, and each getter returns an empty string when its field is null.
 */
package com.ixvovo.ymtrevsapp.model.backend.moto;

import java.io.Serializable;

public class MotoInfo implements Serializable {
    private String id;
    private String photo_url;
    private String next_repair_date;
    private String latest_km;
    private String insurance_date;
    private String inspection_date;
    private String plate;
    private String modelcode;

    public String getId() {
        if (id == null) {
            return "";
        } else {
            return id;
        }
    }

    public String getPhoto_url() {
        if (photo_url == null) {
            return "";
        } else {
            return photo_url;
        }
    }

    public String getNext_repair_date() {
        if (next_repair_date == null) {
            return "";
        } else {
            return next_repair_date;
        }
    }

    public String getLatest_km() {
        if (latest_km == null) {
            return "";
        } else {
            return latest_km;
        }
    }

    public String getInsurance_date() {
        if (insurance_date == null) {
            return "";
        } else {
            return insurance_date;
        }
    }

    public String getInspection_date() {
        if (inspection_date == null) {
            return "";
        } else {
            return inspection_date;
        }
    }

    /**
     * MotoListResponse compares this value with TextUtils.equals to pick the entry it moves to the
     * front of the list.
     */
    public String getPlate() {
        if (plate == null) {
            return "";
        } else {
            return plate;
        }
    }

    /**
     * The getter uses camel case while the field stays modelcode.
     */
    public String getModelCode() {
        if (modelcode == null) {
            return "";
        } else {
            return modelcode;
        }
    }

}
