/*
 * Plain holder for one motorcycle's owner, contact, registration, insurance, inspection and photo
 * fields, all kept as strings. Every getter maps a null field to an empty string so a view can
 * show the value directly, while the setters store whatever they are given, null included. The
 * inspection status label is not stored; it is worked out on request from the raw inspection_date
 * by Util.
 */
package com.ixvovo.ymtrevsapp.model.backend.moto;

import android.content.Context;

import com.ixvovo.ymtrevsapp.utils.Util;

public class MotoDetailInfo {
    private String owner_name;
    private String tel;
    private String engine_number;
    private String plate_number;
    private String license_date;
    private String brand;
    private String displacement;
    private String insurance_date;
    private String inspection_date;
    private String motor_pic;

    /**
     * Stores the ten values in order with no checks, so any of them may be null;
     * MotoDetailResponse.Results passes its own fields in this same order.
     */
    public MotoDetailInfo(String owner_name, String tel, String engine_number, String plate_number, String license_date, String brand, String displacement, String insurance_date, String inspection_date, String motor_pic) {
        this.owner_name = owner_name;
        this.tel = tel;
        this.engine_number = engine_number;
        this.plate_number = plate_number;
        this.license_date = license_date;
        this.brand = brand;
        this.displacement = displacement;
        this.insurance_date = insurance_date;
        this.inspection_date = inspection_date;
        this.motor_pic = motor_pic;
    }

    /**
     * Like every getter here, it returns an empty string in place of null, so a missing field
     * shows as blank text.
     */
    public String getOwner_name() {
        if (owner_name == null) {
            return "";
        } else {
            return owner_name;
        }
    }

    public void setOwner_name(String owner_name) {
        this.owner_name = owner_name;
    }

    public String getTel() {
        if (tel == null) {
            return "";
        } else {
            return tel;
        }
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getEngine_number() {
        if (engine_number == null) {
            return "";
        } else {
            return engine_number;
        }
    }

    public void setEngine_number(String engine_number) {
        this.engine_number = engine_number;
    }

    public String getPlate_number() {
        if (plate_number == null) {
            return "";
        } else {
            return plate_number;
        }
    }

    public void setPlate_number(String plate_number) {
        this.plate_number = plate_number;
    }

    public String getLicense_date() {
        if (license_date == null) {
            return "";
        } else {
            return license_date;
        }
    }

    public void setLicense_date(String license_date) {
        this.license_date = license_date;
    }

    public String getBrand() {
        if (brand == null) {
            return "";
        } else {
            return brand;
        }
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getDisplacement() {
        if (displacement == null) {
            return "";
        } else {
            return displacement;
        }
    }

    public void setDisplacement(String displacement) {
        this.displacement = displacement;
    }

    public String getInsurance_date() {
        if (insurance_date == null) {
            return "";
        } else {
            return insurance_date;
        }
    }

    /**
     * Despite its name, this writes insurance_date, the same field getInsurance_date reads.
     */
    public void setInsurance_expiration_date(String insurance_date) {
        this.insurance_date = insurance_date;
    }

    public String getInspection_date() {
        if (inspection_date == null) {
            return "";
        } else {
            return inspection_date;
        }
    }

    /**
     * There is no setter for motor_pic; only the constructor sets it.
     */
    public String getMotor_pic() {
        if (motor_pic == null) {
            return "";
        } else {
            return motor_pic;
        }
    }

    /**
     * Passes the raw inspection_date, which may be null, to Util.getInspectionStatusName; the
     * empty-string substitution of getInspection_date is not applied here.
     */
    public String getPeriodicInspectionStatusName(Context context) {
        return Util.getInspectionStatusName(context, inspection_date);
    }

    /**
     * Writes inspection_date, the field that both getInspection_date and the status label read.
     */
    public void setPeriodic_inspection_status(String inspection_date) {
        this.inspection_date = inspection_date;
    }

}
