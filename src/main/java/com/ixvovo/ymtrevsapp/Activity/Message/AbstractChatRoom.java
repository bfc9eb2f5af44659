/*
 * Declares the read-only view of a chat room: the user and store it links, the read flag for each
 * side, and the last update's message and timestamp.
 */
package com.ixvovo.ymtrevsapp.Activity.Message;

public abstract class AbstractChatRoom {

    public abstract String getUserID();

    public abstract String getStoreID();

    public abstract String getStoreName();

    public abstract String getStoreType();

    public abstract boolean isStoreIsRead();

    public abstract boolean isUserIsRead();

    public abstract long getUpdTimestamp();

    public abstract String getUpdMsg();

    public abstract String getUserName();

}
