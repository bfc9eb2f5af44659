/*
 * Response wrapper for one motorcycle's details. Parsed fields land in the inner Results, which
 * mirrors MotoDetailInfo field for field. getData converts that Results into a fresh
 * MotoDetailInfo, so callers get that type rather than Results. The emptiness check goes through
 * getData and so depends on that conversion.
 */
package com.ixvovo.ymtrevsapp.model.backend.moto;

import android.content.Context;

import com.ixvovo.ymtrevsapp.model.BaseResponse;
import com.ixvovo.ymtrevsapp.utils.Util;

public class MotoDetailResponse extends BaseResponse<MotoDetailResponse.Results> {

    /**
     * Inner non-static class, so each instance belongs to an enclosing response; its getters turn
     * null into an empty string the same way MotoDetailInfo's do.
     */
    public class Results {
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
         * Writes insurance_date despite the longer name.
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

        public String getMotor_pic() {
            if (motor_pic == null) {
                return "";
            } else {
                return motor_pic;
            }
        }

        /**
         * Hands the raw, possibly null inspection_date to Util.getInspectionStatusName rather than
         * the empty-string form from getInspection_date.
         */
        public String getPeriodicInspectionStatusName(Context context) {
            return Util.getInspectionStatusName(context, inspection_date);
        }

        /**
         * Stores into inspection_date, the field read by both the status label and
         * getInspection_date.
         */
        public void setPeriodic_inspection_status(String inspection_date) {
            this.inspection_date = inspection_date;
        }

        /**
         * Copies the raw fields, nulls included, into a new MotoDetailInfo on every call; that
         * object's getters then apply the null-to-empty rule, and later edits to either object do
         * not reach the other.
         */
        public MotoDetailInfo getMotoDetailInfo() {
            return new MotoDetailInfo(owner_name, tel, engine_number, plate_number, license_date, brand, displacement, insurance_date, inspection_date, motor_pic);
        }

    }

    @Override
    public MotoDetailInfo getData() {
        // Requires result to be non-null, since the conversion is called on it directly; each call
        // returns a newly built object.
        return result.getMotoDetailInfo();
    }

    @Override
    public boolean isEmpty() {
        // The base check runs first; getData, and with it the conversion from result, is reached
        // only when the base check reports non-empty.
        return super.isEmpty() || getData() == null;
    }
}
