/*
 * Forwards each RxJava 1 result or error to a listener, tagged with the httpFlag given at
 * construction, so one listener can tell several requests apart.
 */
package com.bralatia.game.pixel.cn.net;

import com.bralatia.game.pixel.cn.utils.LogUtils;

import rx.Subscriber;

public class ProgressSubscriber<T> extends Subscriber<T> {
    private RtResultCallbackListener<T> mListener;
    private int mHttpFlag;

    public ProgressSubscriber(RtResultCallbackListener<T> listener, int httpFlag){
        mListener=listener;
        mHttpFlag=httpFlag;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        if (mListener!=null){
            LogUtils.logError("RetrofitHttp",e.getMessage());
            mListener.onErr(mHttpFlag);
        }

    }

    @Override
    public void onNext(T t) {
        if (mListener!=null){
            mListener.onCompleted(t,mHttpFlag);
        }
    }

}
