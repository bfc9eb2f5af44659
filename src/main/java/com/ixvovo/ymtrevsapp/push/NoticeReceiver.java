/*
 * Process-wide singleton that passes push data to at most one registered listener. Setting a
 * listener replaces the previous one. Notifying with no listener set drops the data silently.
 */
package com.ixvovo.ymtrevsapp.push;

public class NoticeReceiver {

    /**
     * Created eagerly when the class loads, and the private constructor keeps this the only
     * instance.
     */
    private static final NoticeReceiver instance = new NoticeReceiver();
    private OnMessageReceivedListener mOnMessageReceivedListener;

    public static NoticeReceiver getInstance() {
        return instance;
    }

    private NoticeReceiver() {
    }

    /**
     * Pass null to detach. Since only one reference is kept, a second caller overwrites the first.
     */
    public void setOnMessageReceivedListener(OnMessageReceivedListener onMessageReceivedListener) {
        mOnMessageReceivedListener = onMessageReceivedListener;
    }

    /**
     * The method's type parameter is separate from the interface's and the listener is held raw,
     * so no type check links the sender's data type to what the listener expects.
     */
    public <PushData> void notifyOnMessageReceived(PushData pushData) {
        if (mOnMessageReceivedListener != null) {
            mOnMessageReceivedListener.onMessageReceived(pushData);
        }
    }

    public interface OnMessageReceivedListener<PushData> {
        void onMessageReceived(PushData pushData);
    }
}
