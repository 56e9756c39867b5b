/*
 * Delivers the editor's status codes on the main looper, so a loading thread can post them and
 * views are still only touched on the UI thread. The handler holds the activity weakly and drops
 * any message that arrives after the activity is gone or finishing.
 */
package com.bralatia.game.cn.activity;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import com.bralatia.game.cn.utils.ToastUtils;
import com.bralatia.game.pixel.cn.R;

import java.lang.ref.WeakReference;

/**
 * The editor's messages, sent from the loading thread too: 10000 shows the save button, 10001
 * hides it, 10003 the work could not be loaded, 10004 the work is on the canvas (editing starts).
 */
public class EditHandler extends Handler {
    private WeakReference<EditPixelActivity> activityRef;

    public EditHandler(EditPixelActivity activity) {
        super(Looper.getMainLooper());
        activityRef = new WeakReference<>(activity);
    }

    @Override
    public void handleMessage(Message msg) {
        EditPixelActivity activity = activityRef.get();
        // A message still queued after the activity closed would otherwise touch dead views.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        switch (msg.what) {
            case 10000:
                activity.mEditSaveView.setVisibility(View.VISIBLE);
                break;
            case 10001:
                activity.mEditSaveView.setVisibility(View.GONE);
                break;
            // On a failed load, the dialog is dismissed before the toast and finish, so the dialog
            // is not left on a closing screen.
            case 10003:
                activity.dismissLoadingDialog();
                ToastUtils.show(activity, R.string.edit_load_fail);
                activity.finish();
                break;
            case 10004:
                activity.isLoaded = false;
                // child 0 of the palette is the eraser from the layout; the numbers are added after it
                activity.mSelectColorLayout.getChildAt(0).setOnClickListener(new ColorClickListener(activity));
                // The eraser's listener is attached before initColorSelection runs, and the dialog
                // is dismissed last, once the palette is ready.
                activity.initColorSelection();
                activity.dismissLoadingDialog();
                break;
        }
    }
}
