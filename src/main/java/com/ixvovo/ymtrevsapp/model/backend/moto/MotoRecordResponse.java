/*
 * Response wrapper for service history: Results holds groups of records under the JSON key list
 * and one next-service suggestion under next_suggestion. getData returns only the groups, so the
 * suggestion has to be read from result.
 */
package com.ixvovo.ymtrevsapp.model.backend.moto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixvovo.ymtrevsapp.model.BaseResponse;

import java.util.ArrayList;
import java.util.List;

public class MotoRecordResponse extends BaseResponse<MotoRecordResponse.Results> {

    public class Results {
        @SerializedName("list")
        @Expose
        private List<MotoRecordList> moto_list;
        @SerializedName("next_suggestion")
        @Expose
        private MotoRecordNextSuggest next_suggestion;

        public List<MotoRecordList> getMoto_list() {
            if (moto_list == null) {
                return new ArrayList<>();
            } else {
                return moto_list;
            }
        }

        /**
         * Returns null when the JSON had no next_suggestion, unlike the list getter.
         */
        public MotoRecordNextSuggest getNext_suggestion() {
            return next_suggestion;
        }

        public void setNext_suggestion(MotoRecordNextSuggest next_suggestion) {
            this.next_suggestion = next_suggestion;
        }

    }

    @Override
    public List<MotoRecordList> getData() {
        // Requires result to be non-null; an absent list comes back as a new empty list.
        return result.getMoto_list();
    }

    @Override
    public boolean isEmpty() {
        return super.isEmpty() || getData() == null;
    }

}
