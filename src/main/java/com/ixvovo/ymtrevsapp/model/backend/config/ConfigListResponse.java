package com.ixvovo.ymtrevsapp.model.backend.config;

import com.ixvovo.ymtrevsapp.model.BaseResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply carrying a list of key/value ConfigInfo pairs. Unlike the list replies, getData returns
 * the Result object itself, so callers reach the pairs through getData().getConfig_info().
 */
public class ConfigListResponse extends BaseResponse<ConfigListResponse.Result> {

    public Result getData() {
        return result;
    }

    @Override
    public boolean isEmpty() {
        // Because getData returns result, this is true exactly when result is null.
        return super.isEmpty() || getData() == null;
    }

    public class Result {
        public List<ConfigInfo> config_info;

        public List<ConfigInfo> getConfig_info() {
            return config_info == null ? new ArrayList<>() : config_info;
        }
    }

    /**
     * Both fields are public and returned as stored, so either may be null.
     */
    public class ConfigInfo {
        public String key;
        public String value;
    }
}
