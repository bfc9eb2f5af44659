package com.ixvovo.ymtrevsapp.model.backend.member;

/**
 * SNS解除綁定 Body
 */
public class MemberUnbindSnsBody extends MemberBaseBody {

    /**
     * SNS 類型
     */
    private String sns_type;


    /**
     * 建構子
     * @param sns_type SNS 類型
     */
    public MemberUnbindSnsBody(String sns_type)
    {
        // Only the SNS type is set here; the fields inherited from MemberBaseBody go with it.
        this.sns_type = sns_type;
    }
}
