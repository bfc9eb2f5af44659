package com.ixvovo.ymtrevsapp.model.backend;

import com.ixvovo.ymtrevsapp.model.BaseResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply whose result wraps a mission_info list of MissionInfo. Unlike most sibling replies,
 * getData guards a null result itself, so callers can use it directly.
 */
public class MissionResponse extends BaseResponse<MissionResponse.Result> {


    public List<MissionInfo> getData() {

        // With a null result this returns a new empty list instead of calling getResults().
        // isEmpty still reports true in that case through the base check.
        if(result != null)
        {
            return getResults().getMission_info();
        }

        return new ArrayList<>();
    }


    @Override
    public boolean isEmpty() {
        return super.isEmpty() || getData() == null;
    }

    public class Result {


        private List<MissionInfo> mission_info;

        public List<MissionInfo> getMission_info() {
            return mission_info == null ? new ArrayList<>() : mission_info;
        }

    }
}
