package com.ixvovo.ymtrevsapp.model.backend.member;

/**
 * 更新推播 token Body
 */
public class MemberUpdatePushTokenBody extends MemberBaseBody {

    private String push_token;
    /**
     * Every token update built by this class sends the same fixed platform value.
     */
    private String platform = "android";

    /**
     * 建構子
     * @param push_token 行動裝置push token
     */
    public MemberUpdatePushTokenBody(String push_token)
    {
        this.push_token = push_token;
    }
}
