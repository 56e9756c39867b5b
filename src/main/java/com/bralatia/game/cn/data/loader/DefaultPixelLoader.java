/*
 * Connects the shared PixelDataLoader to the cn list screens. The constructor wraps the given
 * PixelLoadListener in a PixelListCallback, and load forwards to requestData. An end of load more
 * and an error shown by the loader both reach the listener as onLoadFailed.
 */
package com.bralatia.game.cn.data.loader;

import android.content.Context;

import com.bralatia.game.cn.bean.DbWorkPixelModel;
import com.bralatia.game.pixel.cn.data.loader.PixelDataLoader;
import com.bralatia.game.pixel.cn.data.loader.PixelListCallback;

import java.util.List;

/**
 * The cn Pixels and Users lists through PixelDataLoader (mode 0 the pictures or the search by the
 * stored tags, mode 2 the users' uploads). A failed request ends as a failed load.
 */
public class DefaultPixelLoader extends PixelDataLoader implements PixelLoader {
    private PixelLoadListener listener;

    public DefaultPixelLoader(int mode, final PixelLoadListener listener, Context context) {
        // The callback is built inside the super call, before this.listener exists, so it uses the
        // final constructor parameter.
        super(mode, new PixelListCallback() {
            @Override
            public void onDataLoaded(boolean isRefresh, List<DbWorkPixelModel> list) {
                listener.onDataLoaded(isRefresh, list);
            }

            @Override
            public void onRefreshFinished() {
                listener.onRefreshFinished();
            }

            @Override
            public void onLoadMoreFinished() {
                // A load more that ends is reported as a failed load, which covers both an error
                // and the end of the list.
                listener.onLoadFailed();
            }
        }, context);
        this.listener = listener;
    }

    @Override
    public void load(boolean refresh, int requestCode) {
        // refresh and requestCode go to the base loader unchanged.
        requestData(refresh, requestCode);
    }

    @Override
    public void showError() {
        listener.onLoadFailed();
    }
}
