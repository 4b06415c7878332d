/*
 * Adapts RxJava's Observer to two callbacks: each emitted value goes to onSuccees, and an error
 * goes to onFailure with a flag telling whether it is a connection-type failure. Exceptions thrown
 * by either callback are caught and printed instead of reaching the stream. Subscription and
 * completion are ignored, so subclasses that need the Disposable or a completion signal must
 * override those methods.
 */
package com.yn.shianzhuli.data.remote;

import android.accounts.NetworkErrorException;
import android.app.Dialog;
import android.content.Context;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeoutException;

public abstract class BaseObserver<T> implements Observer<T> {

    public Context mContext;
    public Dialog dialog;


    public BaseObserver(Context context) {
        mContext = context;
    }

    @Override
    public void onSubscribe(Disposable disposable) {

    }

    @Override
    public void onNext(T value) {
        try {
            onSuccees(value);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onError(Throwable e) {
        try {
            // Refused connections, timeouts, unknown hosts and Android network errors set the flag
            // to true; any other error, such as an HTTP error status or a parse failure, sets it
            // to false.
            if (e instanceof ConnectException
                    || e instanceof TimeoutException
                    || e instanceof SocketTimeoutException
                    || e instanceof NetworkErrorException
                    || e instanceof UnknownHostException) {
                onFailure(e, true);
            } else {
                onFailure(e, false);
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    @Override
    public void onComplete() {

    }

    public abstract void onSuccees(T t) throws Exception;

    public abstract void onFailure(Throwable e, boolean isNetWorkError) throws Exception;


}
