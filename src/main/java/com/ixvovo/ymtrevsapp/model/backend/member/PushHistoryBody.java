package com.ixvovo.ymtrevsapp.model.backend.member;

/**
 * Member解析-P取得歷史推播訊息 Body
 */
public class PushHistoryBody extends MemberBaseBody{

    /**
     * 偏移量
     */
    private int offset;
}
