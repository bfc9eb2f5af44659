package com.ixvovo.ymtrevsapp.model.backend;

import com.ixvovo.ymtrevsapp.model.BaseResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply whose result wraps an app_info list of APPInfo. getData unwraps it, and the Result getter
 * turns a missing list into a new empty list.
 */
public class APPResponse extends BaseResponse<APPResponse.Result> {


    public List<APPInfo> getData() {
        // Needs a non-null result. isEmpty reaches this call only after the base check has
        // confirmed that result exists.
        return getResults().getApp_Info();
    }


    @Override
    public boolean isEmpty() {
        return super.isEmpty() || getData() == null;
    }

    public class Result {


        private List<APPInfo> app_info;

        public List<APPInfo> getApp_Info() {
            return app_info == null ? new ArrayList<>() : app_info;
        }

    }
}
