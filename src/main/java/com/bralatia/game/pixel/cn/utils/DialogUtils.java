/*
 * Builds each of the app's alert dialogs with AlertDialog.Builder and shows it at once. Nothing is
 * returned, so callers learn the outcome only through the listener they pass in. Positive buttons
 * call that listener. Most negative buttons pass null, so cancelling just closes the dialog with
 * no callback; showUnlockDialog is the exception, reporting onCancel. Listeners are captured by
 * anonymous click handlers, so each must be non-null whenever its button can be pressed.
 */
package com.bralatia.game.pixel.cn.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import com.bralatia.game.cn.bean.DbWorkPixelModel;
import com.bralatia.game.cn.views.ShowImageView;
import com.bralatia.game.pixel.cn.R;
import com.bralatia.game.pixel.cn.listener.DiamondListener;
import com.bralatia.game.pixel.cn.listener.ImagePickListener;
import com.bralatia.game.pixel.cn.listener.InputListener;
import com.bralatia.game.pixel.cn.listener.LogoutListener;
import com.bralatia.game.pixel.cn.listener.OnDoneListener;
import com.bralatia.game.pixel.cn.listener.WorkCallback;
import com.bralatia.game.pixel.prefs.AppPreferences;
import com.bralatia.stappsdk.util.AppLinkUtils;

/**
 * The app's dialogs; each confirm button calls its listener back.
 */
public class DialogUtils {

    /** A newer version: its button opens the download page. */
    public static void showUpdateDialog(final Context context, final String url) {
        // Left cancelable, so back or a tap outside closes it just as the cancel button does,
        // without opening anything.
        new AlertDialog.Builder(context)
                .setTitle(R.string.update_title)
                .setPositiveButton(R.string.update_go, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        AppLinkUtils.openUrl(context, url, 0);
                    }
                })
                .setNegativeButton(R.string.dialog_cancel, null)
                .show();
    }

    /** A payment in diamonds: the button calls onNeedDiamonds. */
    public static void showConfirmDialog(boolean cancelable, Context context, int iconRes, String title,
                                         String content, String button, final DiamondListener listener) {
        new AlertDialog.Builder(context)
                .setCancelable(cancelable)
                .setIcon(iconRes)
                .setTitle(title)
                .setMessage(content)
                .setPositiveButton(button, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Only the positive button reaches the listener; cancel closes silently.
                        listener.onNeedDiamonds();
                    }
                })
                .setNegativeButton(R.string.dialog_cancel, null)
                .show();
    }

    /** The upload tip before the gallery; "no more reminders" ends the tip for good. */
    public static void showImagePickDialog(final Context context, final ImagePickListener listener) {
        // The checkbox is the dialog's whole custom view, and its state is read only when OK is
        // pressed.
        final CheckBox noRemind = new CheckBox(context);
        noRemind.setText(R.string.upload_tip_no_remind);
        new AlertDialog.Builder(context)
                .setMessage(R.string.upload_tip_message)
                .setView(noRemind)
                .setPositiveButton(R.string.dialog_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Ticking the box and then pressing cancel writes nothing. With OK, the
                        // preference is written before onPickImage runs, so the tip is already
                        // recorded as done when the picker opens.
                        if (noRemind.isChecked()) {
                            AppPreferences.setLimitRemindDone(context);
                        }
                        listener.onPickImage();
                    }
                })
                .setNegativeButton(R.string.dialog_cancel, null)
                .show();
    }

    /**
     * Asks whether to log out; only OK calls onLogout, and cancel or back gives no callback.
     */
    public static void showLogoutDialog(Context context, final LogoutListener listener) {
        new AlertDialog.Builder(context)
                .setMessage(R.string.logout_message)
                .setPositiveButton(R.string.dialog_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onLogout();
                    }
                })
                .setNegativeButton(R.string.dialog_cancel, null)
                .show();
    }

    /** Diamonds received; with loginRequired its button asks for a login. */
    public static void showMessageDialog(Context context, String message, int count, final boolean loginRequired,
                                         final LogoutListener listener) {
        // Has no negative button and stays cancelable, so back or an outside tap closes it without
        // a callback even when loginRequired is true.
        new AlertDialog.Builder(context)
                .setIcon(R.mipmap.icon_diamond)
                .setTitle(message)
                .setMessage(context.getString(R.string.reward_count, count))
                .setPositiveButton(R.string.dialog_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Without loginRequired, OK only closes the dialog.
                        if (loginRequired) {
                            listener.onLoginRequired();
                        }
                    }
                })
                .show();
    }

    /** Confirms deleting (delete true) or resetting (delete false) a work. */
    public static void showWorkActionDialog(Context context, final int pixelId, final int userId, final boolean delete,
                                            final WorkCallback callback) {
        // One dialog serves both delete and reset; only the message differs. pixelId, userId and
        // delete are captured as they were when the dialog was built.
        new AlertDialog.Builder(context)
                .setMessage(delete ? R.string.work_delete_confirm : R.string.work_reset_confirm)
                .setPositiveButton(R.string.dialog_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.onWorkStateChanged(pixelId, userId, delete);
                    }
                })
                .setNegativeButton(R.string.dialog_cancel, null)
                .show();
    }

    /**
     * A locked template: pay price diamonds (onUseDiamonds), watch the reward video adId when one is
     * ready (onInput(adId); adId null: no such button), or close (onCancel).
     */
    public static void showUnlockDialog(Context context, final String adId, DbWorkPixelModel model, int price,
                                        final InputListener listener) {
        // The preview is a 120 dp square, truncated to pixels (for example 360 px at density 3),
        // centred in a FrameLayout so the dialog's view area doesn't stretch it.
        ShowImageView photo = new ShowImageView(context);
        int size = (int) (120 * context.getResources().getDisplayMetrics().density);
        FrameLayout frame = new FrameLayout(context);
        frame.addView(photo, new FrameLayout.LayoutParams(size, size, Gravity.CENTER));
        // Loads through ImageLoader.display with the work's width as the decode size and local
        // false, so Glide's normal caching applies; the call also tags photo with the URL.
        ImageLoader.getInstance().display(context, photo, model.getPreviewMiniUrl(), model.getWidth(), false);
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(R.string.unlock_title)
                .setView(frame)
                .setPositiveButton(context.getString(R.string.unlock_price, price), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onUseDiamonds();
                    }
                })
                .setNegativeButton(R.string.dialog_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onCancel();
                    }
                });
        // The reward button is added only for a non-null adId, which onInput then receives
        // unchanged.
        if (adId != null) {
            builder.setNeutralButton(R.string.unlock_reward, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    listener.onInput(adId);
                }
            });
        }
        builder.show();
    }

    /** The server no longer takes the session: the button calls onDone. */
    public static void showLoginInvalidDialog(Context context, final OnDoneListener listener) {
        // Not cancelable and with one button, so the dialog stays until its button calls onDone.
        new AlertDialog.Builder(context)
                .setCancelable(false)
                .setTitle(R.string.login_invalid_title)
                .setMessage(R.string.login_invalid_desc)
                .setPositiveButton(R.string.login_invalid_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onDone();
                    }
                })
                .show();
    }
}
