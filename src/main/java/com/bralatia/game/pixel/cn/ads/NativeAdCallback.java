/*
 * Lets a host receive each loaded native express ad view and its close event.
 */
package com.bralatia.game.pixel.cn.ads;

import com.qq.e.ads.nativ.NativeExpressADView;

public interface NativeAdCallback {
    void onAdLoaded(NativeExpressADView adView);

    void onADClosed(NativeExpressADView nativeExpressADView);
}
