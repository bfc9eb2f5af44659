package com.ixvovo.ymtrevsapp.model.backend;

import com.ixvovo.ymtrevsapp.model.BaseResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply whose result wraps a news_info list of NewsInfo. getData unwraps it, and a missing list
 * comes back as a new empty list.
 */
public class NewsHomeResponse extends BaseResponse<NewsHomeResponse.Result> {


    public List<NewsInfo> getData() {
        // Needs a non-null result. isEmpty reaches this only after the base check has confirmed
        // result exists.
        return getResults().getNews_info();
    }


    @Override
    public boolean isEmpty() {
        return super.isEmpty() || getData() == null;
    }

    public class Result {


        private List<NewsInfo> news_info;


        public List<NewsInfo> getNews_info() {
            return news_info == null ? new ArrayList<>() : news_info;
        }

    }
}
