/*
 * Intercepts navigation inside an ad WebView and turns it into a click. It fires the ad's click
 * trackers, then opens a deep link, starts an APK download, or opens the landing page in
 * AdActivity or an outside app. setAd must be called before any navigation, because every branch
 * reads the shared Ad. The public callback, when set, is told when a click starts and when a page
 * finishes. Downloads also store a Record holding the ad's download, install and activation
 * tracker lists.
 */
package com.tormevex.video;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.tormevex.video.net.HttpUtil;
import com.tormevex.video.utils.AppUtils;
import com.tormevex.video.utils.DatabaseUtils;
import com.tormevex.video.utils.Record;

import java.util.ArrayList;

class AdWebClient extends WebViewClient {
    private Context context;
    public AdWebViewCallback callback;
    private Ad ad;

    public AdWebClient(Context context) {
        super();
        this.context = context;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {

        // The callback is notified and the floating window removed for every intercepted URL,
        // before the target is even inspected.
        if (callback != null) {
            callback.onPageStarted();
            ShowWindowAdvertUtils.remove(false);
        }
        try {
            // Click trackers are queued for every intercepted URL, whichever branch follows; with
            // no Ad set this throws, is caught, and the default handling below runs.
            sendTrack(ad.click);
            Uri uri = Uri.parse(url);
            // A URL with no scheme makes getScheme return null, which throws here and also ends in
            // the default handling.
            String scheme = uri.getScheme().toLowerCase();

            // A deep link the device can resolve takes priority over the clicked URL; NEW_TASK is
            // needed because context is not guaranteed to be an Activity.
            if (TextUtils.isEmpty(ad.deep_link) == false) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(ad.deep_link));
                if (AppUtils.deviceCanHandleIntent(context, intent)) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                    return true;
                }
            }

            if (scheme.equals("http") || scheme.equals("https")) {

                // Either an .apk path or adtype 1 marks a download ad, and the record is written
                // before the download service starts.
                if (uri.getPath().toLowerCase().endsWith(".apk") || ad.adtype == 1) {

                    insertDownloadRecord(context, ad, url);

                    Utils.showToast(context, "正在下载中...请稍候!");
                    Bundle bd = new Bundle();
                    bd.putString(ParserTags.lpg, url);
                    bd.putString(ParserTags.pkg, ad.pkg);
                    // The service receives the clicked URL under the lpg key, not ad.lpg.
                    DownloadService.actionDownloadService(context, "b", bd);
                } else {
                    // For other links the ad's own landing page takes priority over the clicked
                    // URL, and a record is stored only when a package name is known.
                    if (TextUtils.isEmpty(ad.lpg) == false) {
                        Intent intent = new Intent(context, AdActivity.class);
                        intent.putExtra("url", ad.lpg);

                        if (TextUtils.isEmpty(ad.pkg) == false) {
                            insertDownloadRecord(context, ad, url);
                            intent.putExtra(ParserTags.pkg, ad.pkg);
                        }

                        context.startActivity(intent);
                        return true;
                    }
                    // With no landing page, an outside app is tried for the URL, and AdActivity is
                    // the last resort.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    if (AppUtils.deviceCanHandleIntent(context, intent)) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                        return true;
                    }

                    intent = new Intent(context, AdActivity.class);
                    intent.putExtra("url", url);
                    context.startActivity(intent);
                    return true;
                }
                // Reached only after a download starts; every http or https URL is consumed, while
                // other schemes fall through to the default handling.
                return true;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return super.shouldOverrideUrlLoading(view, url);
    }

    /**
     * Queues each tracker at the head of the HttpUtil queue; a null list throws, and the exception
     * is only printed.
     */
    public void sendTrack(ArrayList<String> urls) {
        try {

            for (String s : urls) {

                HttpUtil.AddTaskToQueueHead(s, null, 261, new TrackParser(), null);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onLoadResource(WebView view, String url) {
        super.onLoadResource(view, url);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);

        if (url.equals("about:blank")) {
        }

    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);

        if (callback != null) {
            callback.onWebViewLoadFinish(view);
        }

    }

    public void setAd(Ad ad) {
        this.ad = ad;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * Flattens the ad's tracker lists into strings and stamps the record with Device.getToday and
     * the host package. Any exception is dropped silently, so the click goes ahead even if the
     * record is lost.
     */
    public void insertDownloadRecord(Context context, Ad ad, String url) {
        try {
            Record record = new Record();

            record.setUrl(url);
            if (TextUtils.isEmpty(ad.pkg) == false) {
                record.setPkgName(ad.pkg);
            }
            record.setDownsucc(Utils.list2String(ad.down_succ));
            record.setInstallsucc(Utils.list2String(ad.install_succ));
            record.setAppactive(Utils.list2String(ad.active));
            record.setNotify(ad.notify);
            record.setAppname(ad.app_name);
            record.setOwner(context.getPackageName());
            record.setDayofyear(Device.getToday());

            record.setInstallstart(Utils.list2String(ad.install_start));
            record.setDownstart(Utils.list2String(ad.down_start));

            DatabaseUtils.insertRecord(context, record);

        } catch (Exception e) {
        }
    }
}
