package com.ixvovo.ymtrevsapp.model.backend;

import com.ixvovo.ymtrevsapp.model.BaseResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply whose result wraps a racing_news list of RacingNewsInfo. getData unwraps it, and a missing
 * list comes back as a new empty list.
 */
public class RacingNewsResponse extends BaseResponse<RacingNewsResponse.Result> {


    public List<RacingNewsInfo> getData() {
        return getResults().getNews_info();
    }

    @Override
    public boolean isEmpty() {
        return super.isEmpty() || getData() == null;
    }

    public class Result {
        /**
         * The field is named racing_news, but its getter below is called getNews_info.
         */
        private List<RacingNewsInfo> racing_news;

        public List<RacingNewsInfo> getNews_info() {
            return racing_news == null ? new ArrayList<>() : racing_news;
        }

    }
}
