/*
 * Callback that delivers one loaded native express ad view for placing in a list.
 */
package com.bralatia.game.cn.ad;

import com.qq.e.ads.nativ.NativeExpressADView;

/**
 * Receives a loaded native ad view to show in a list.
 */
public interface NativeAdListener {
    void onAdLoaded(NativeExpressADView adView);
}
