/*
 * Adapts an RxJava Observer to a WMARequestListener: each emitted item goes to onRequestSuccess,
 * an error goes to onRequestFailure, and either one is followed by onRequestDone. The done
 * callback carries the tag given to the constructor, or the listener's class name when that tag is
 * null or empty, so one listener can tell several requests apart. The Disposable handed to
 * onSubscribe is kept only so onComplete can dispose it. With a null listener every callback does
 * nothing.
 */
package com.ixvovo.wmaapikit.network;

import android.content.Context;
import android.text.TextUtils;

import com.ixvovo.wmaapikit.common.ApiException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class WMAService<T> implements Observer<T> {

    private WMARequestListener listener;
    private String tag;
    private Disposable disposable;
    private Context context;

    public WMAService(Context context, WMARequestListener listener) {
        this.listener = listener;
        this.context = context;
    }

    public WMAService(Context context, WMARequestListener listener, String tag) {
        this(context, listener);
        this.tag = tag;
    }

    private void disposeSubscription() {
        if (disposable != null && !disposable.isDisposed())
            disposable.dispose();
    }

    @Override
    public void onSubscribe(Disposable d) {
        this.disposable = d;
    }

    @Override
    public void onNext(T obj) {
        if (listener != null) {
            listener.onRequestSuccess(obj);
            if (!TextUtils.isEmpty(tag)) {
                listener.onRequestDone(tag);
            } else {
                // Fallback tag: the listener's fully qualified class name, so all requests without
                // a tag that share one listener report the same value.
                listener.onRequestDone(listener.getClass().getName());
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        String errorMessage;

        // An ApiException is reported with localResponse true and any other throwable with false;
        // in both cases the message is passed on as is and may be null.
        if (e instanceof ApiException) {
            errorMessage = e.getMessage();

            if (listener != null)
                listener.onRequestFailure(true, errorMessage);
        } else {
            errorMessage = e.getMessage();

            if (listener != null)
                listener.onRequestFailure(false, errorMessage);
        }

        if (listener != null) {
            if (!TextUtils.isEmpty(tag)) {
                listener.onRequestDone(tag);
            } else {
                listener.onRequestDone(listener.getClass().getName());
            }
        }
    }

    @Override
    public void onComplete() {
        disposeSubscription();
    }
}
