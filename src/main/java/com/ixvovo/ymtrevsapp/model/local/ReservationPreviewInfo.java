/*
 * Immutable holder of a filled-in reservation: all ten fields are final, set once by the
 * constructor and returned as given by the getters. Being Serializable lets the whole object
 * travel in an intent extra.
 */
package com.ixvovo.ymtrevsapp.model.local;

import java.io.Serializable;

/**
 * The reservation the member filled in, handed from MaintenanceReserveActivity to
 * ReservationPreviewActivity, which shows it and sends it.
 */
public class ReservationPreviewInfo implements Serializable {
    private final String moto_id;
    private final String service_id;
    private final String date;
    private final String hour;
    private final String plateNum;
    private final String storeName;
    /**
     * Kept as the text entered; nothing here checks that it is a number.
     */
    private final String mileage;
    private final String description;
    private final String tel;
    private final String photoPath;

    /**
     * Ten String parameters in a row: swapping two, such as date and hour, still compiles, so keep
     * call sites in this exact order.
     */
    public ReservationPreviewInfo(String moto_id, String service_id, String date, String hour, String plateNum,
                                  String storeName, String mileage, String description, String tel, String photoPath) {
        this.moto_id = moto_id;
        this.service_id = service_id;
        this.date = date;
        this.hour = hour;
        this.plateNum = plateNum;
        this.storeName = storeName;
        this.mileage = mileage;
        this.description = description;
        this.tel = tel;
        this.photoPath = photoPath;
    }

    /**
     * Unlike the backend models, these getters pass null through, so a null constructor argument
     * comes back as null.
     */
    public String getMoto_id() {
        return moto_id;
    }

    public String getService_id() {
        return service_id;
    }

    public String getDate() {
        return date;
    }

    public String getHour() {
        return hour;
    }

    public String getPlateNum() {
        return plateNum;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getMileage() {
        return mileage;
    }

    public String getDescription() {
        return description;
    }

    public String getTel() {
        return tel;
    }

    public String getPhotoPath() {
        return photoPath;
    }
}
