package com.britevo.wifi.api;

import com.britevo.wifi.my.MyLog;
import com.britevo.wifi.my.MyProgress;
import com.britevo.wifi.my.MyToast;

import org.json.JSONObject;

import retrofit2.HttpException;
import rx.Subscriber;

/**
 * Subscriber of every API call: callers handle onNext only. A failed call closes the progress that
 * its screen opened and shows the server's message ("detail"), or the error's own.
 */
public abstract class MySubscriber<T> extends Subscriber<T> {

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        MyLog.e(String.valueOf(e));
        MyProgress.dismiss();
        MyToast.show(getMessage(e));
    }

    private static String getMessage(Throwable e) {
        if (e instanceof HttpException) {
            try {
                return new JSONObject(((HttpException) e).response().errorBody().string()).getString("detail");
            } catch (Exception ignored) {
                return e.getMessage();
            }
        }
        return "网络错误：" + e.getMessage();
    }
}
