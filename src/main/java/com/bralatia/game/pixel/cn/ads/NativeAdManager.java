/*
 * Requests one native express ad sized to the screen width, keeps the latest view and forwards
 * load and close events to a single callback. loadAd builds the size and starts the request. The
 * SDK then calls onADLoaded, which destroys any earlier view, stores the new one, hands it to the
 * callback and renders it. setListener must come before loadAd for the callback to see the load,
 * and destroy releases the held view.
 */
package com.bralatia.game.pixel.cn.ads;

import android.content.Context;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;
import com.bralatia.game.pixel.cn.utils.LogUtils;
import com.bralatia.stappsdk.utils.DisplayUtils;

import java.util.List;

public class NativeAdManager implements NativeExpressAD.NativeExpressADListener {

    private static final String TAG = "NativeAdUtils";
    /**
     * Most recently loaded view, replaced on each new load.
     */
    private NativeExpressADView adView;
    private NativeAdCallback listener;


    public void setListener(NativeAdCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onNoAD(AdError adError) {

    }

    @Override
    public void onADLoaded(List<NativeExpressADView> list) {
        // Destroy the previous view before replacing it, so only one loaded view is held at a
        // time.
        if (adView != null) {
            adView.destroy();
        }
        // Only the first view is taken, since loadAd asks for exactly one ad.
        adView = list.get(0);
        if (listener != null) {
            listener.onAdLoaded(adView);
        }
        // Rendering starts after the callback has the view, so the host can attach it first; the
        // render outcome is only logged.
        adView.render();
    }

    @Override
    public void onRenderFail(NativeExpressADView nativeExpressADView) {
        LogUtils.log(TAG, "onRenderFail:");
    }

    @Override
    public void onRenderSuccess(NativeExpressADView nativeExpressADView) {
        LogUtils.log(TAG, "onRenderSuccess:");
    }

    @Override
    public void onADExposure(NativeExpressADView nativeExpressADView) {
        LogUtils.log(TAG, "onADExposure:");
    }

    @Override
    public void onADClicked(NativeExpressADView nativeExpressADView) {
        LogUtils.log(TAG, "onADClicked:");
    }

    @Override
    public void onADClosed(NativeExpressADView nativeExpressADView) {
        LogUtils.log(TAG, "onADClosed:");
        if(listener != null){
            listener.onADClosed(nativeExpressADView);
        }
    }

    @Override
    public void onADLeftApplication(NativeExpressADView nativeExpressADView) {
        LogUtils.log(TAG, "onADLeftApplication:");
    }

    @Override
    public void onADOpenOverlay(NativeExpressADView nativeExpressADView) {
        LogUtils.log(TAG, "onADOpenOverlay:");
    }

    @Override
    public void onADCloseOverlay(NativeExpressADView nativeExpressADView) {
        LogUtils.log(TAG, "onADCloseOverlay:");
    }


    public void loadAd(Context context, String nativePosId, int margin) {
        try {
            NativeExpressAD nativeExpressAD = new NativeExpressAD(context, buildAdSize(context, margin), "YOUR_GDT_APP_ID", nativePosId, this);
            nativeExpressAD.setVideoOption(new VideoOption.Builder()
                    .setAutoPlayPolicy(0)
                    .setAutoPlayMuted(true).build());
            nativeExpressAD.loadAD(1);
        } catch (NumberFormatException e) {
        }
    }

    // Screen width minus the margin on both sides, with a fixed 1008:858 aspect ratio, in dp
    private ADSize buildAdSize(Context context, int margin) {
        int screenW = DisplayUtils.getScreenWidth(context);
        int w = screenW - DisplayUtils.dp2px(context, margin * 2);
        // Example: a 1080 px screen with a 20 dp margin at density 3 gives w = 1080 - 120 = 960 px
        // and h = 960 * 858 / 1008 = 817 px after integer division.
        int h = w * 858 / 1008;
        int widthDp = DisplayUtils.px2dp(context, w);
        int heightDp = DisplayUtils.px2dp(context, h);
        LogUtils.log(TAG, "getMyADSize---width:" + widthDp + "---height:" + heightDp);
        return new ADSize(widthDp, heightDp);
    }

    /**
     * Releases the last loaded view, if any, once the host is done with the ad.
     */
    public void destroy() {
        if (adView != null) {
            adView.destroy();
        }
    }

}
