package com.ixvovo.ymtrevsapp.model.backend.consumption;

import com.ixvovo.ymtrevsapp.model.BaseResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply whose result wraps a fuel_records list of FuelRecordInfo. getData guards a null result
 * itself, so calling it never needs a prior check.
 */
public class FuelRecordResponse extends BaseResponse<FuelRecordResponse.Result> {


    public List<FuelRecordInfo> getData() {

        // A null result yields a new empty list. isEmpty still reports true in that case through
        // the base check.
        if(result == null)
        {
            return new ArrayList<>();
        }

        return getResults().getFuel_records();
    }

    @Override
    public boolean isEmpty() {
        return super.isEmpty() || getData() == null;
    }

    public class Result {
        private List<FuelRecordInfo> fuel_records;

        public List<FuelRecordInfo> getFuel_records() {
            return fuel_records == null ? new ArrayList<>() : fuel_records;
        }
    }
}
