package com.ixvovo.ymtrevsapp.model.backend;

import com.ixvovo.ymtrevsapp.model.BaseResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply whose result wraps a goods_info list of GoodsInfo. getData unwraps it, and a missing list
 * comes back as a new empty list.
 */
public class GoodsResponse extends BaseResponse<GoodsResponse.Result> {


    public List<GoodsInfo> getData() {
        // Needs a non-null result. The base null check on result runs before isEmpty calls this.
        return getResults().getGoods_info();
    }


    @Override
    public boolean isEmpty() {
        return super.isEmpty() || getData() == null;
    }

    public class Result {


        private List<GoodsInfo> goods_info;


        public List<GoodsInfo> getGoods_info() {
            return goods_info == null ? new ArrayList<>() : goods_info;
        }

    }
}
