/*
 * Response whose Results declares no fields; any content comes from BaseResponse.
 */
package com.ixvovo.ymtrevsapp.model.backend.member;

import com.ixvovo.ymtrevsapp.model.BaseResponse;

/**
 * Member解析-通知已讀 Response
 */
public class NotificationReadResponse extends BaseResponse<NotificationReadResponse.Results> {

    public class Results
    {

    }
}
