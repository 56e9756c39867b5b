/*
 * Sends ad reporting data for splash, banner and native ads, and reports nothing for any other ad
 * type. reportSuyiAdLog asks a loader, picked from the ad and an optional view, for an
 * AdReportData, then caches it under the ad's key and sends it as a log through the ReportSender.
 * reportSuyiAdMaterial only works after that step, because it reads the cached entry for the same
 * key and sends its material at most once per app id. The cache, the set of reported app ids and
 * the sender are instance state shared by both paths. As an ADSuyiAdapterIniter it reports fixed
 * versions, is always inited and supplies no ad loader.
 */
package cn.zalretro.materialutil;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import cn.zalretro.adsuyi.ad.ADSuyiAd;
import cn.zalretro.adsuyi.ad.ADSuyiBannerAd;
import cn.zalretro.adsuyi.ad.ADSuyiNativeAd;
import cn.zalretro.adsuyi.ad.ADSuyiSplashAd;
import cn.zalretro.adsuyi.ad.adapter.ADSuyiAdapterIniter;
import cn.zalretro.adsuyi.ad.adapter.ADSuyiAdapterIniterExtParams;
import cn.zalretro.adsuyi.ad.adapter.ADSuyiAdapterLoader;
import cn.zalretro.adsuyi.ad.data.ADSuyiPlatform;
import cn.zalretro.materialutil.a.ReportLoader;
import cn.zalretro.materialutil.a.ReportLoaderFactory;
import cn.zalretro.materialutil.b.DefaultReportSender;
import cn.zalretro.materialutil.b.ReportSender;
import cn.zalretro.materialutil.c.AdReportData;
import cn.zalretro.materialutil.e.a.JsonReportCallback;
import cn.zalretro.materialutil.f.ReportCache;
import cn.zalretro.materialutil.f.ReportSwitch;
import cn.zalretro.materialutil.f.SuyiLog;
import cn.zalretro.materialutil.listener.OnSuyiAdLogReportListener;
import cn.zalretro.materialutil.listener.ReportCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 素材上报管理器
 */
public class MaterialReportManager implements ADSuyiAdapterIniter {
    /**
     * Returned through Arrays.asList, so the list handed out is a fixed-size view of this array.
     */
    private static final String[] SUPPORTED_SDK_VERSIONS = {"3.3.2.08201"};     // 支持的 ADSuyi SDK 版本号
    private static MaterialReportManager instance;

    /**
     * Bound to the main looper and passed to each JsonReportCallback created for material sends.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Filled only by cacheAndSendReport and read only by reportSuyiAdMaterial, keyed by
     * ad.getKey().
     */
    private final ReportCache<String, AdReportData> reportCache = new ReportCache<>();
    /**
     * App ids whose material was already sent; shown code only adds to it, and contains is a
     * linear scan.
     */
    private final List<String> reportedKeys = new ArrayList<>();
    /**
     * Compared with the response's "data" field to decide whether to mark material as reported.
     */
    private final String defaultValue = "0";
    private ReportSender reportSender;

    /**
     * Each instance has its own cache and reported ids, so deduplication only spans the instance
     * that is used, normally the one from getInstance.
     */
    public MaterialReportManager(){
        reportSender = new DefaultReportSender();
    }

    /**
     * Lazily creates the shared instance, locking on the class only while it is still null.
     */
    public static MaterialReportManager getInstance() {
        if (instance == null) {
            synchronized (MaterialReportManager.class) {
                if (instance == null) {
                    instance = new MaterialReportManager();
                }
            }
        }
        return instance;
    }

    @Override
    public String getAdapterVersion() {
        return "1.0.4.08191";
    }

    @Override
    public List<String> getSupportADSuyiSdkVersions() {
        return Arrays.asList(SUPPORTED_SDK_VERSIONS);
    }

    @Override
    public boolean inited() {
        // Always true because init needs no setup here.
        return true;
    }

    @Override
    public void init(ADSuyiPlatform platform, ADSuyiAdapterIniterExtParams initerExtParams) {

    }

    @Override
    public ADSuyiAdapterLoader getSuyiAdapterLoader(String s) {
        // Returns null for any id; this initer provides no ad loader.
        return null;
    }

    /**
     * 上报广告日志（不带extra）
     */
    public void reportSuyiAdLog(ADSuyiAd ad, String position, String event, OnSuyiAdLogReportListener listener) {
        reportSuyiAdLog(ad, position, event, listener, null, null);
    }

    /**
     * 上报广告日志（带extra）
     */
    public void reportSuyiAdLog(ADSuyiAd ad, String position, String event,
                                OnSuyiAdLogReportListener mOnSuyiAdLogListener, String extra) {
        reportSuyiAdLog(ad, position, event,mOnSuyiAdLogListener, null,extra);
    }
    /**
     *  上报广告日志（带广告视图）
     * @param event         广告事件
     * @param mOnSuyiAdLogListener 广告日志上报监听
     * @param bannerView    banner广告视图
     */
    public void reportSuyiAdLog(ADSuyiAd ad, String position, String event,
                                OnSuyiAdLogReportListener mOnSuyiAdLogListener, View bannerView) {
        reportSuyiAdLog(ad, position, event,mOnSuyiAdLogListener, bannerView,null);
    }

    /**
     * Any exception is swallowed, so reporting never throws into the caller's ad flow.
     */
    public void reportSuyiAdLog(ADSuyiAd ad, String position, String event,
                                OnSuyiAdLogReportListener mOnSuyiAdLogListener, View bannerView, String extra) {
        try {
            if (!ReportSwitch.isEnabled()) return;
            // A null ad counts as excluded, because instanceof is false for null.
            if (isExcludedAd(ad)) return;

            ReportLoader loader = ReportLoaderFactory.create(ad, bannerView);
            // A null loader means no loader fits this ad and view, so nothing is reported and the
            // listener is not called.
            if (loader == null) return;

            loader.load(ad, position, new ReportCallback() {
                @Override
                public void onReport(AdReportData reportData) {
                    // With null data, nothing is cached and the listener is not notified.
                    if (reportData == null) return;

                    // The extra argument is applied only to banner ads and only when the loader
                    // gave none. For example, extra "x" with loaded extra "" becomes "x", but a
                    // loaded "y" is kept.
                    if (ad instanceof ADSuyiBannerAd) {
                        if (!TextUtils.isEmpty(extra) && TextUtils.isEmpty(reportData.getExtra())) {
                            reportData.setExtra(extra);
                        }
                    }

                    cacheAndSendReport(ad, position, event, reportData);
                    // Called even when cacheAndSendReport dropped the data for lacking an app id.
                    if (mOnSuyiAdLogListener != null) {
                        mOnSuyiAdLogListener.onAdLogReportFinish();
                    }
                }
            });
        } catch (Exception ignored) {
        }
    }

    /**
     * 上报广告素材
     */
    public void reportSuyiAdMaterial(ADSuyiAd ad, String position) {
        try {
            if (!ReportSwitch.isEnabled()) return;
            if (isExcludedAd(ad)) return;

            // Finds data only if reportSuyiAdLog already succeeded for this ad's key.
            AdReportData adReportData = reportCache.get(ad.getKey());
            if (adReportData == null) return;

            String appId = adReportData.getAppId();
            // Deduplicates by app id, not by ad key, so a second ad with the same app id is
            // skipped.
            if (reportedKeys.contains(appId)) return;

            // Recorded before sending, and onFailure does nothing, so a failed send is not retried
            // for this app id.
            reportedKeys.add(appId);
            JsonReportCallback reportCallback = new JsonReportCallback(mainHandler) {
                @Override
                protected void onSuccess(JSONObject response) {
                    try {
                        SuyiLog.log("check onSuccess result：" + response);
                        // getString throws JSONException if "data" is missing; that case is only
                        // printed, not marked.
                        if (defaultValue.equals(response.getString("data"))) {
                            reportSender.markReported(ad.getAdType(), adReportData);
                        }
                    } catch (JSONException jsonException) {
                        jsonException.printStackTrace();
                    }
                }

                @Override
                protected void onFailure(int code, String message) {

                }
            };
            reportSender.sendMaterial(ad.getAdType(), adReportData, reportCallback);
        } catch (Exception ignored) {
        }
    }

    /**
     * 判断是否过滤当前广告
     */
    private boolean isExcludedAd(ADSuyiAd ad) {
        // Keeps splash, banner and native ads; every other type, and null, is excluded.
        return !(ad instanceof ADSuyiSplashAd) && !(ad instanceof ADSuyiBannerAd) && !(ad instanceof ADSuyiNativeAd);
    }

    /**
     * 缓存并发送报告数据
     */
    private void cacheAndSendReport(ADSuyiAd ad, String position, String event, AdReportData reportData) {

        // Without an app id the data is neither cached nor sent, so a later material report finds
        // nothing.
        if (TextUtils.isEmpty(reportData.getAppId())) return;

        reportCache.put(ad.getKey(), reportData);

        String extra = reportData.getExtra();
        // An empty extra sends a null map; otherwise a one-entry map carries the extra under a
        // fixed key.
        if (TextUtils.isEmpty(extra)) {
            reportSender.sendLog(ad.getAdType(), position, event, reportData.getLogData(), null, ad.getKey());
        } else {
            Map<String, Object> extraParams = new HashMap<>();
            extraParams.put("257bff4af80142dd99825bd9b6709c30", extra);
            reportSender.sendLog(ad.getAdType(), position, event, reportData.getLogData(), extraParams, ad.getKey());
        }
    }
}
