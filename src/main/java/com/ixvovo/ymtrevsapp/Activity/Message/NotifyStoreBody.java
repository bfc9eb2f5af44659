/*
 * Holds a notification payload: a fixed title, a message body and an ID, with no getters.
 */
package com.ixvovo.ymtrevsapp.Activity.Message;

public class NotifyStoreBody {

    private String Title = "YAMAHA LIFE App";
    private String Body;
    private String ComID;


    public NotifyStoreBody(String body, String comID) {
        this.Body = body;
        this.ComID = comID;
    }
}
