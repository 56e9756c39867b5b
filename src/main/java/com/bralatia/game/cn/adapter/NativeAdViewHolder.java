/*
 * View holder that wraps a single ad container view, with no bound fields or click handling of its
 * own.
 */
package com.bralatia.game.cn.adapter;

import android.view.View;

import com.bralatia.recyclerviewrefresh.IViewHolder;

/**
 * Wraps the adapter's one native-ad container.
 */
public class NativeAdViewHolder extends IViewHolder {

    public NativeAdViewHolder(PixelDotAdapter adapter, View adView) {
        super(adView);
    }
}
