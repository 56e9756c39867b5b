package com.bralatia.game.cn.utils;

import android.app.Activity;
import com.bralatia.game.cn.listener.ShareListener;
import com.bralatia.game.cn.db.DbManager;
import com.bralatia.game.cn.bean.DbWorkPixelModel;
import com.bralatia.game.cn.activity.SharePixelActivity;
import android.content.Intent;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

import com.bralatia.game.cn.callback.ShareCallback;
import com.bralatia.game.cn.listener.DataCallback;
import com.bralatia.game.pixel.cn.R;
import com.bralatia.game.pixel.cn.databinding.DialogSharePicorvideoBinding;
import com.bralatia.game.pixel.cn.listener.ImagePickListener;
import com.bralatia.game.pixel.cn.utils.DialogUtils;
import com.bralatia.game.pixel.prefs.AppPreferences;
import com.bralatia.stappsdk.util.AppLinkUtils;

/**
 * The home screen's dialogs: rating, upload limit, upload tip, upload done, sharing a work.
 */
public class SharePermissionHelper {

    /**
     * "Rate us": the button marks the app rated and opens its market page.
     */
    public static void showRateDialog(final Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.rate_title)
                .setMessage(R.string.rate_message)
                .setPositiveButton(R.string.rate_go, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        AppPreferences.setRated(activity);
                        AppLinkUtils.openMarket(activity, activity.getPackageName(), "");
                    }
                })
                .setNegativeButton(R.string.rate_later, null)
                .show();
    }

    public static void showUploadLimitDialog(Activity activity) {
        new AlertDialog.Builder(activity)
                .setMessage(R.string.upload_limit_message)
                .setPositiveButton(R.string.dialog_ok, null)
                .show();
    }

    /**
     * The tip before picking a picture to upload (one dialog with DialogUtils.showImagePickDialog);
     * its OK opens the gallery.
     */
    public static void showUploadTipDialog(Activity activity, final DataCallback callback) {
        DialogUtils.showImagePickDialog(activity, new ImagePickListener() {
            @Override
            public void onPickImage() {
                callback.openGallery();
            }
        });
    }

    public static void showUploadSuccessDialog(Activity activity) {
        new AlertDialog.Builder(activity)
                .setMessage(R.string.upload_success_message)
                .setPositiveButton(R.string.dialog_ok, null)
                .show();
    }

    /**
     * Save or share on the share screen. The save folder is the app's own (AppConfig.SAVE_DIR), which
     * needs no storage permission from API 19 on, so the user picks at once: a photo
     * (onSaveFinished(true)) or a timelapse video (false).
     */
    public static void request(Activity activity, final ShareCallback callback) {
        final Dialog dialog = new Dialog(activity, R.style.Dialog_Transparent);
        DialogSharePicorvideoBinding binding = DialogSharePicorvideoBinding.inflate(activity.getLayoutInflater());
        dialog.setContentView(binding.getRoot());
        binding.tvDialogPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                callback.onSaveFinished(true);
            }
        });
        binding.tvDialogVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                callback.onSaveFinished(false);
            }
        });
        dialog.show();
    }

    /**
     * Sharing a work of My work: opens the share screen (photo, video, apps) for the coloured work
     * saved under pixelId. A work never coloured here has nothing to share.
     */
    public static void showShareDialog(final Activity activity, int pixelId, int fId, boolean isSaved, ShareListener listener) {
        DbWorkPixelModel saved = DbManager.getInstance().getWorkModel(pixelId, 1);
        if (saved == null) {
            saved = DbManager.getInstance().getWorkModel(pixelId, 2);
        }
        if (saved == null) {
            ToastUtils.show(activity, R.string.share_work_none);
            return;
        }
        final DbWorkPixelModel model = saved;
        new AlertDialog.Builder(activity)
                .setMessage(R.string.share_work_message)
                .setPositiveButton(R.string.work_share, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(activity, SharePixelActivity.class);
                        intent.putExtra("work_model", model);
                        intent.putExtra("complete_anim", false);
                        activity.startActivity(intent);
                    }
                })
                .setNegativeButton(R.string.dialog_cancel, null)
                .show();
    }
}
