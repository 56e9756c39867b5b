package com.bralatia.game.pixel.cn.presenter;

/**
 * T is the response bean; presenters pass null for failed or empty refreshes.
 */
public interface ListView<T> {

    void onDataLoaded(boolean isRefresh, T result);

    void onLoadError();

    void onAuthExpired();

    void onLoadFinished();

    void onEndReached();
}
