/*
 * Passes the timelapse result back to SharePixelActivity on the main thread. It clears the
 * activity's busy state for either outcome, then either records the video path and continues with
 * the video choice, or shows a failure toast. The activity is held weakly, so a result that
 * arrives late is ignored.
 */
package com.bralatia.game.cn.activity;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.bralatia.game.cn.utils.ToastUtils;
import com.bralatia.game.pixel.cn.R;

import java.lang.ref.WeakReference;

/**
 * TimelapseTask's answers on the main thread: 10000 the video is written (kept for this background
 * choice, then saved or shared as asked), 10001 it failed.
 */
public class ShareHandler extends Handler {
    private WeakReference<SharePixelActivity> activityRef;

    public ShareHandler(SharePixelActivity activity) {
        super(Looper.getMainLooper());
        activityRef = new WeakReference<>(activity);
    }

    @Override
    public void handleMessage(Message msg) {
        SharePixelActivity activity = activityRef.get();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // Both outcomes clear saving and the loading view, so the user can try again after a
        // failure.
        activity.saving = false;
        activity.hideLoading();
        if (msg.what == 10000) {
            // The path is keyed by shareKey, so a later request for the same choice can find the
            // video already written.
            activity.savedPaths.put(activity.shareKey, activity.savePath);
            activity.videoReady = true;
            // false marks the video path of ShareCallback, not the photo path.
            activity.onSaveFinished(false);
        } else {
            ToastUtils.show(activity, R.string.share_save_fial);
        }
    }
}
