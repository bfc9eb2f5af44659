package com.ixvovo.ymtrevsapp.model.backend;

import com.ixvovo.ymtrevsapp.model.BaseResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply whose result wraps a promote_info list of PromoteInfo. getData unwraps it, and a missing
 * list comes back as a new empty list.
 */
public class PromoteListResponse extends BaseResponse<PromoteListResponse.Result> {


    public List<PromoteInfo> getData() {
        // Needs a non-null result. The base check on result runs before isEmpty calls this.
        return getResults().getPromote_info();
    }


    @Override
    public boolean isEmpty() {
        return super.isEmpty() || getData() == null;
    }

    public class Result {


        private List<PromoteInfo> promote_info;

        public List<PromoteInfo> getPromote_info() {
            return promote_info == null ? new ArrayList<>() : promote_info;
        }

    }
}
