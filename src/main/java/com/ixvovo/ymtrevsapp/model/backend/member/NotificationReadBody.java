package com.ixvovo.ymtrevsapp.model.backend.member;

/**
 * Member解析-通知已讀 Body
 */
public class NotificationReadBody extends MemberBaseBody {

    /**
     * 編號（取得會員通知訊息清單取回）
     */
    private String seq;


    /**
     * 建構子
     *
     * @param seq 編號（取得會員通知訊息清單取回）
     */
    public NotificationReadBody(String seq)
    {
        // Kept as a String, so the seq is sent back exactly as it was received.
        this.seq = seq;
    }
}
