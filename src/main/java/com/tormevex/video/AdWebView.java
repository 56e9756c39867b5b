/*
 * A WebView set up for ad pages: it enables scripts, storage and caching, exposes a
 * JavaScriptInterface under the name sqad, and routes that interface's click callbacks back to
 * itself. Touch handling records where the finger went down and up. onWebViewClick then
 * substitutes those coordinates into placeholder tokens in the tracking URLs before queueing them.
 * The setters hand the Ad and listeners on to the script interface, so scripts and native code
 * work with the same objects.
 */
package com.tormevex.video;

import android.content.Context;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.DownloadListener;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.tormevex.video.net.HttpUtil;

import java.util.ArrayList;

/**
 * 广告WebView类。
 */
public class AdWebView extends WebView implements WebViewOnClickCallBack, DownloadListener {
    /**
     * Created once in the constructor and never cleared, so the null checks in the setters always
     * pass after construction.
     */
    JavaScriptInterface jsAgent;
    public static final String IT_CLK_PNT_DOWN_X = "IT_CLK_PNT_DOWN_X";
    public static final String IT_CLK_PNT_DOWN_Y = "IT_CLK_PNT_DOWN_Y";
    public static final String IT_CLK_PNT_UP_X = "IT_CLK_PNT_UP_X";
    public static final String IT_CLK_PNT_UP_Y = "IT_CLK_PNT_UP_Y";

    /**
     * Last touch-down (dx, dy) and touch-up (ux, uy) positions relative to this view; they stay
     * 0.0 until the first touch.
     */
    float dx;
    float dy;
    float ux;
    float uy;

    public Ad ad;

    AdWebView(Context ctx) {
        super(ctx);

        this.setAnimationCacheEnabled(true);
        this.setVerticalScrollBarEnabled(false);// 纵向滚动条不显示
        this.setHorizontalScrollBarEnabled(false);// 水平滚动条不显示
        this.setAnimationCacheEnabled(true);
        this.setDrawingCacheEnabled(true);
        this.setOverScrollMode(View.OVER_SCROLL_NEVER);// 取消滚动或拖动到顶部、底部时的阴影
        this.setHorizontalScrollBarEnabled(false);
        // Turns the vertical bar back on after it was disabled above; this later call is the one
        // that holds, giving a thin overlay bar.
        this.setVerticalScrollBarEnabled(true);
        this.setVerticalScrollbarOverlay(true);

        CookieManager.getInstance().setAcceptCookie(true);

        WebSettings settings = getSettings();

        settings.setJavaScriptEnabled(true);// 允许使用javascript
        settings.setDefaultTextEncodingName("utf-8");
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setGeolocationEnabled(true);
        settings.setAllowFileAccess(false);
        settings.setSupportZoom(false); // 不支持缩放
        settings.setBuiltInZoomControls(false);
        settings.setSaveFormData(true);// 保存表单数据
        settings.setAppCacheEnabled(true);// 应用可以有缓存
        // Cached copies are used even when expired, so a reloaded ad may show stale content
        // without any network request.
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK); // 优先使用缓存
        settings.setLightTouchEnabled(true);

        settings.setLoadWithOverviewMode(true);// 页面缩放至适应屏幕
        settings.setUseWideViewPort(true);// 支持 <meta name="viewport"> 标签(手机适应)

        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);// 提高渲染的优先级

        settings.setBlockNetworkImage(false);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true); // 开启 database storage API 功能

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            String cacheDirPath = "/data/data/" + ctx.getPackageName() + "/databases/"; // 设置数据库路径
            settings.setDatabasePath(cacheDirPath);

        }
        // 83886080 bytes is 80 MiB.
        settings.setAppCacheMaxSize(83886080L);

        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);// 适应内容大小

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            this.setScrollBarSize(2);
        }

        // With the software layer type, this view draws on the CPU instead of through hardware
        // acceleration.
        this.setLayerType(View.LAYER_TYPE_SOFTWARE, null);// 使用软件渲染

        // Replaces the HIGH priority set earlier, so LOW is the value in effect.
        this.getSettings().setRenderPriority(WebSettings.RenderPriority.LOW);

        jsAgent = new JavaScriptInterface(ctx);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {// 17以下注入的对象可被脚本反射调用
            // On versions below 17 no sqad object is exposed, so page scripts there cannot report
            // clicks through jsAgent.
            this.addJavascriptInterface(jsAgent, "sqad");
        }
        // Clicks reported by the script interface come back to onWebViewClick on this view.
        jsAgent.setWebViewOnClickCallBack(this);

        this.setDownloadListener(this);
    }

    /**
     * 记录按下与抬起时的坐标
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // Only the down and up positions are kept and moves are ignored; the event always goes on
        // to the WebView, so scrolling and link taps still work.
        switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN:
            dx = event.getX();
            dy = event.getY();
            break;
        case MotionEvent.ACTION_MOVE:

            break;
        case MotionEvent.ACTION_UP:
            ux = event.getX();
            uy = event.getY();
            break;
        default:
            break;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void onWebViewClick(ArrayList<String> urls) {
        ArrayList<String> newUrl = new ArrayList<String>();
        for (String s : urls) {

            newUrl.add(replace(s));
        }

        for (String s : newUrl) {
            sendTrack(s);
        }
    }

    /**
     * replaceAll takes regular expressions, but the token names contain only letters and
     * underscores, so they match literally. String.valueOf writes floats with a decimal part, so
     * 12 becomes 12.0.
     */
    String replace(String s) {
        String x = String.valueOf(dx);
        String y = String.valueOf(dy);
        String _ux = String.valueOf(ux);
        String _uy = String.valueOf(uy);
        return s.replaceAll(IT_CLK_PNT_DOWN_X, x).replaceAll(IT_CLK_PNT_DOWN_Y, y).replaceAll(IT_CLK_PNT_UP_X, _ux).replaceAll(IT_CLK_PNT_UP_Y, _uy);
    }

    /**
     * Queues a single tracker at the head of the HttpUtil queue; failures are printed, not
     * rethrown.
     */
    public void sendTrack(String s) {
        try {

            HttpUtil.AddTaskToQueueHead(s, null, 261, new TrackParser(), null);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
    }

    public void setBannerListener(AdBannerListener bannerListener) {
        if (null != jsAgent) {
            jsAgent.setBannerListener(bannerListener);
        }
    }

    public void setInterstitialAdListener(InterstitialAdListener interstitialAdListener) {
        if (null != jsAgent) {
            jsAgent.setInterstitialAdListener(interstitialAdListener);
        }
    }

    public void setFullScreenAdListener(FullScreenAdListener fullScreenAdListener) {
        if (null != jsAgent) {
            jsAgent.setFullScreenAdListener(fullScreenAdListener);
        }
    }

    /**
     * Stores the ad here and on the script interface together, so both refer to the same object.
     */
    public void setAd(Ad ad) {
        if (null != jsAgent) {
            this.ad = ad;
            jsAgent.setAd(ad);
        }

    }
}
