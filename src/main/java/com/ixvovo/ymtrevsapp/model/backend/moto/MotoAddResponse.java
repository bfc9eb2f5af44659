/*
 * Response for adding a motorcycle; Results carries the plate and a moto_id, and getData returns
 * that Results object as parsed.
 */
package com.ixvovo.ymtrevsapp.model.backend.moto;

import com.ixvovo.ymtrevsapp.model.BaseResponse;

public class MotoAddResponse extends BaseResponse<MotoAddResponse.Results> {

    public class Results {
        private String plate;
        private String moto_id;

        /**
         * Returns moto_id as stored, so null is possible, unlike plate().
         */
        public String getMoto_id() {
            return moto_id;
        }

        public String plate() {
            if (plate == null) {
                return "";
            } else {
                return plate;
            }
        }
    }

    @Override
    public Results getData() {
        return result;
    }

    @Override
    public boolean isEmpty() {
        // Empty when the base check says so or no Results object was parsed.
        return super.isEmpty() || getData() == null;
    }
}
