/*
 * Callback reporting a request's result, or its failure, with the caller's id.
 */
package com.bralatia.game.pixel.cn.net;

public interface RtResultCallbackListener<T> {
    void onCompleted(T t, int cstID);
    void onErr(int cstID);
}
