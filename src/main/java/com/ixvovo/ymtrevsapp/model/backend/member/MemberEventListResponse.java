/*
 * Response wrapper whose Result holds the event list.
 */
package com.ixvovo.ymtrevsapp.model.backend.member;

import com.ixvovo.ymtrevsapp.model.BaseResponse;

import java.util.ArrayList;
import java.util.List;

public class MemberEventListResponse extends BaseResponse<MemberEventListResponse.Result> {
    public class Result {
        private List<MemberEventListInfo> eventlist_info;

        public List<MemberEventListInfo> getEventList_info() {
            return eventlist_info == null ? new ArrayList<>() : eventlist_info;
        }
    }

    /**
     * Needs a non-null result. A missing list comes back as a new empty list, so once result
     * exists getData is never null and isEmpty depends on the base test alone.
     */
    @Override
    public List<MemberEventListInfo> getData() {
        return result.getEventList_info();
    }

    @Override
    public boolean isEmpty() {
        return super.isEmpty() || getData() == null;
    }
}
