/*
 * Holder that only wraps the given ad view; it adds no listeners and keeps no reference to the
 * adapter.
 */
package com.bralatia.game.pixel.cn.adapter;

import android.view.View;

import com.bralatia.recyclerviewrefresh.IViewHolder;

/**
 * The native ad row: the adapter's one ad container.
 */
public class NativeAdViewHolder extends IViewHolder {

    public NativeAdViewHolder(PixelDotAdapter adapter, View adView) {
        super(adView);
    }
}
