/*
 * Declares the sender ID, sender name and content accessors that a chat message exposes.
 */
package com.ixvovo.ymtrevsapp.Activity.Message;

public abstract class AbstractChatMessage {

    public abstract String getSenderID();
    public abstract String getSenderName();
    public abstract String getContent();

}
