/*
 * Request body pairing a redeem code with the access token stored for the current member.
 */
package com.ixvovo.ymtrevsapp.model.backend.member;

import com.ixvovo.ymtrevsapp.MyApplication;
import com.ixvovo.ymtrevsapp.utils.MemberHelper;

/**
 * Member解析-點數兌換 Body
 */
public class PointsRedeemBody {

    /**
     * access_token
     */
    private String access_token;

    /**
     * 優惠券編號
     */
    private String redeem_code;


    /**
     * 建構子
     *
     * @param redeem_code 優惠券編號
     */
    public PointsRedeemBody(String redeem_code)
    {
        // The token is read from MemberHelper when the body is built, so it reflects the stored
        // token at that moment, not at send time.
        this.access_token = MemberHelper.getAccessToken(MyApplication.getInstance().getContext());
        this.redeem_code = redeem_code;
    }
}
