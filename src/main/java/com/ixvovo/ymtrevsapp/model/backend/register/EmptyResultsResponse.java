/*
 * Response for calls with no usable payload: isEmpty always returns true and getData always
 * returns null, whatever was received.
 */
package com.ixvovo.ymtrevsapp.model.backend.register;

import com.ixvovo.ymtrevsapp.model.BaseResponse;

public class EmptyResultsResponse extends BaseResponse<EmptyResultsResponse.Results> {

    public class Results{}

    @Override
    public boolean isEmpty() {
        return true;
    }

    @Override
    public Object getData() {
        return null;
    }
}
