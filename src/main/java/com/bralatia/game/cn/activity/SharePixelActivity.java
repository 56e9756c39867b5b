/*
 * Shows a finished pixel work in a square frame and plays its coloring animation, then saves or
 * shares it as a watermarked PNG or a timelapse MP4. initViews sizes the frame and reads the
 * board-visibility preference into shareKey, and initData loads the work and its colors and starts
 * the animation. A share button sets shareTarget and calls SharePermissionHelper with this
 * activity as the callback. onSaveFinished then either renders the photo at once or starts a
 * TimelapseTask that reports through the handler. Generated files are kept in savedPaths by key,
 * and the saving flag prevents a second save from starting while one is still running.
 */
package com.bralatia.game.cn.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.net.Uri;
import androidx.appcompat.widget.SwitchCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.qualarel.game.pixel.utils.ColorBimtapUtils;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.bralatia.game.cn.AppConfig;
import com.bralatia.game.cn.bean.DbPixelColorModel;
import com.bralatia.game.cn.bean.DbWorkPixelModel;
import com.bralatia.game.cn.callback.ShareCallback;
import com.bralatia.game.cn.db.DbManager;
import com.bralatia.game.pixel.prefs.AppPreferences;
import com.bralatia.game.pixel.cn.analytics.EventTracker;
import com.bralatia.game.cn.utils.BitmapLoader;
import com.bralatia.game.pixel.cn.utils.LogUtils;
import com.bralatia.game.pixel.cn.utils.LocalFileCache;
import com.bralatia.game.cn.utils.SharePermissionHelper;
import com.bralatia.game.cn.utils.ToastUtils;
import com.bralatia.game.cn.video.TimelapseTask;
import com.bralatia.game.cn.views.EditPixelAnimView;
import com.bralatia.game.cn.views.ShowImageView;
import com.bralatia.game.pixel.cn.R;
import com.bralatia.game.pixel.cn.ads.NativeAdCallback;
import com.bralatia.game.pixel.cn.ads.NativeAdManager;
import com.bralatia.stappsdk.util.ActionUtils;
import com.bralatia.stappsdk.utils.AppInstallChecker;
import com.bralatia.stappsdk.util.ScreenUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SharePixelActivity extends BaseAppCompatActivity implements NativeAdCallback, ShareCallback {


    @Bind(R.id.pv_share)
    ShowImageView mEditPixelView;


    private boolean completeAnim;
    private int bitmapWidth;
    @Bind(R.id.frame_share_content)
    RelativeLayout mFrameContent;
    private int contentSize;
    @Bind(R.id.pan_anim_view)
    EditPixelAnimView mAnimView;
    @Bind(R.id.sc_close_backgroup)
    SwitchCompat mSwitchCompat;
    private DbWorkPixelModel workModel;
    private List<DbPixelColorModel> pixelColors = new ArrayList<>();


    private ViewGroup adContainer;
    private NativeAdManager adManager;
    @Override
    protected void initViews() {
        // The ad is requested before sizing, so the container lookup happens as the views are set
        // up.
        initAd();
        contentSize = ScreenUtils.getScreenWidth(this);
        // The cast assumes the frame's parent is a LinearLayout. Width and height are both set to
        // the screen width, so the content is a square as wide as the screen.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mFrameContent.getLayoutParams();
        layoutParams.width = contentSize;
        layoutParams.height = contentSize;
        mFrameContent.setLayoutParams(layoutParams);

        // The saved preference sets the switch, the board visibility and shareKey together, so a
        // later video lookup uses the key that matches what is on screen.
        if (AppPreferences.isBoardShown(this)) {
            mSwitchCompat.setChecked(true);
            mEditPixelView.setVisibility(View.VISIBLE);
            shareKey = 1;
        } else {
            mSwitchCompat.setChecked(false);
            mEditPixelView.setVisibility(View.INVISIBLE);
            shareKey = 2;
        }

        mSwitchCompat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            /**
             * Persists the choice and switches shareKey, so sharing picks the matching cached video.
             * INVISIBLE keeps the layout space.
             */
            @Override
            public void onCheckedChanged(CompoundButton button, boolean isChecked) {
                AppPreferences.setShowBoard(SharePixelActivity.this, isChecked);

                if (isChecked) {
                    shareKey = 1;
                    mEditPixelView.setVisibility(View.VISIBLE);
                } else {
                    shareKey = 2;
                    mEditPixelView.setVisibility(View.INVISIBLE);
                }
            }
        });

        // setFullScreen runs again every time the system bars change visibility, so bars that
        // appear are hidden again.
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
            @Override
            public void onSystemUiVisibilityChange(int visibility) {
                setFullScreen();
            }
        });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_share_pixel;
    }

    @Override
    protected void initData() {

        AppPreferences.incrementShareShowCount(this);

        // Assumes the intent carries extras under "work_model" and "complete_anim". Without them
        // this throws before anything is drawn.
        workModel = (DbWorkPixelModel) getIntent().getExtras().getSerializable("work_model");
        completeAnim = getIntent().getExtras().getBoolean("complete_anim");
        pixelColors = DbManager.getInstance().getPixelColors(workModel.getPixelsId(), workModel.getWorkType());
        bitmapWidth = workModel.getBitmapWidth();

        if (workModel.getPixelsId() < 0) {
            pixelsIdNegative = true;
        }

        // The template is converted to a color bitmap before the original is recycled. Recycling
        // first would leave toColorBitmap with nothing to read.
        Bitmap outBitmap = BitmapFactory.decodeFile(LocalFileCache.getInstance().getTemplateFilePath(workModel.getPixelsId(), workModel.getWorkType()));
        mEditPixelView.setImageViewBitmap(ColorBimtapUtils.toColorBitmap(outBitmap, false));
        if (outBitmap != null && !outBitmap.isRecycled())
            outBitmap.recycle();

        // completeAnim from the intent takes effect only for negative pixel IDs. For any other ID
        // it is forced to false before the animation starts.
        if (!pixelsIdNegative) {
            completeAnim = false;
        }


        mAnimView.startAnimation(pixelColors, bitmapWidth, completeAnim);

    }


    @Override
    protected void onResume() {
        setFullScreen();
        super.onResume();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Clearing the handler's queued messages stops pending timelapse results from arriving
        // after the activity is destroyed.
        if (adManager != null) adManager.destroy();

        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }

        if (mAnimView != null) {
            mAnimView.release();
        }

        if (mEditPixelView != null) {
            mEditPixelView.release();
        }
    }


    @OnClick({R.id.iv_share_back, R.id.iv_share_save, R.id.iv_share_ins, R.id.iv_share_facebook, R.id.iv_share_more})
    public void onClick(View view) {
        // Every share button records its shareTarget (1 save, 2 and 3 a fixed app, 4 the system
        // chooser) before the permission request. onSaveFinished later reads it to decide where
        // the file goes.
        switch (view.getId()) {
            case R.id.iv_share_back:
                finish();
                break;
            case R.id.iv_share_save:
                shareTarget = 1;
                SharePermissionHelper.request(this, this);
                break;
            case R.id.iv_share_ins:
                shareTarget = 2;
                SharePermissionHelper.request(this, this);
                EventTracker.ShareWithEvents.logShareInstagram(this);
                break;
            case R.id.iv_share_facebook:
                shareTarget = 3;
                SharePermissionHelper.request(this, this);
                EventTracker.ShareWithEvents.logShareFacebook(this);
                break;
            case R.id.iv_share_more:
                shareTarget = 4;
                SharePermissionHelper.request(this, this);
                EventTracker.ShareWithEvents.logShareOthers(this);
                break;
        }
    }


    /**
     * Renders the saved work to a 1000×1000 PNG on white, with the watermark, and stores its path
     * under key 3. For example, a 50-pixel-wide work is scaled by 1000/50 = 20. The scale is taken
     * from the width only, so a non-square source fills the square only as far as its height
     * allows. This method sets saving to true and does not clear it: the caller does.
     */
    private void savePhoto() {
        LogUtils.debug("SharePixelActivity", "=onSavePhoto=Pic");
        saving = true;
        showLoading();
        savePath = AppConfig.SAVE_DIR + "/poxeldot_timelapse" + System.currentTimeMillis() + ".png";
        Bitmap canvasBitmap = BitmapFactory.decodeFile(LocalFileCache.getInstance().getWorkFilePath(workModel.getPixelsId(), workModel.getWorkType()));
        Matrix matrix = new Matrix();
        float scale = 1000f / canvasBitmap.getWidth();
        matrix.setScale(scale, scale);
        Bitmap outBitmap = Bitmap.createBitmap(1000, 1000, Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(outBitmap);
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setAntiAlias(true);
        canvas.drawBitmap(canvasBitmap, matrix, paint);
        drawWatermark(outBitmap);
        if (canvasBitmap != null && !canvasBitmap.isRecycled())
            canvasBitmap.recycle();
        BitmapLoader.saveBitmap(this, savePath, outBitmap);
        // Key 3 is the photo's slot. shareKey is only ever 1 or 2, so photo and video paths never
        // overwrite each other.
        savedPaths.put(3, savePath);
        hideLoading();
        // Setting videoReady here also opens shareVideo and shareVideoChooser, which return
        // silently while it is false.
        videoReady = true;

    }

    // 绘制logo

    private void drawWatermark(Bitmap outBitmap) {
        Bitmap pin = BitmapFactory.decodeResource(getResources(), R.mipmap.watermark);
        if (outBitmap != null) {
            Canvas canvas = new Canvas(outBitmap);

            // For the 1000-pixel output the scale is 1.0. A watermark narrower than 200 pixels is
            // doubled, so a 150-pixel mark is drawn 300 pixels wide, flush with the bottom-right
            // corner.
            float scale = outBitmap.getWidth() / 1000f;
            if (pin.getWidth() < 200) scale *= 2;
            Bitmap bitmap = Bitmap.createScaledBitmap(pin,
                    (int) (pin.getWidth() * scale), (int) (pin.getHeight() * scale), true);

            Paint paint = new Paint();
            paint.setAntiAlias(true);
            canvas.drawBitmap(bitmap, outBitmap.getWidth() - bitmap.getWidth(),
                    outBitmap.getHeight() - bitmap.getHeight(), paint);
            if (pin != null && !pin.isRecycled())
                pin.recycle();
            if (bitmap != null && !bitmap.isRecycled())
                bitmap.recycle();
        }
    }





    // 1: video with background, 2: video without background; savedPaths also keeps the photo under 3
    int shareKey = 1;
    /**
     * Set by onClick from the button pressed and read only in onSaveFinished.
     */
    int shareTarget;
    String savePath;
    Map<Integer, String> savedPaths = new HashMap<>();
    /**
     * Blocks a second save from starting while one runs. savePhoto sets it, and onSaveFinished and
     * shareToApp check it before starting work.
     */
    boolean saving;
    boolean videoReady;
    private TimelapseTask timelapseTask;
    private boolean pixelsIdNegative;

    @Override
    public void onSaveFinished(boolean isSuccess) {
        EventTracker.ShareWithEvents.logShareDownload(this);



        if (isSuccess) {
            try {
                if (TextUtils.isEmpty(savedPaths.get(3))
                        && !saving) {
                    savePhoto();
                    saving = false;
                }
            } catch (Exception e) {
                e.printStackTrace();
                saving = false;
                hideLoading();
                Toast.makeText(this, getResources().getString(R.string.share_save_fial), Toast.LENGTH_SHORT).show();
                return;
            }

        } else if (TextUtils.isEmpty(savedPaths.get(shareKey))) {

            if (shareTarget == 1 && !saving) {
                saving = true;
                saveVideo();
                return;
            }
        }

        // The save target only shows a toast. The message depends on whether a photo or a video
        // was asked for.
        if (shareTarget == 1) {
            // save local
            if (isSuccess)
                Toast.makeText(this, getResources().getString(R.string.share_save_pic), Toast
                        .LENGTH_SHORT).show();
            else
                Toast.makeText(this, getResources().getString(R.string.share_save_video), Toast
                        .LENGTH_SHORT).show();

        } else if (shareTarget == 2) {
            shareToApp("com.tencent.mm", R.string.m_no_weixin, isSuccess);
        } else if (shareTarget == 3) {
            shareToApp("com.sina.weibo", R.string.m_no_weibo, isSuccess);
        } else {
            // share to more app
            shareToApp(null, 0, isSuccess);
        }
    }


    /**
     * A successful save shares the photo at key 3 with the given package, or with none if it is
     * null. Otherwise a running save only shows a toast. A missing video for the current shareKey
     * starts one. An existing video goes to the chooser when packageName is null, or straight to
     * the package if one is given.
     */
    private void shareToApp(String packageName, int noAppError, boolean saveFinish) {
        if (saveFinish) {
            try {
                EventTracker.ShareEvents.logSharePic(SharePixelActivity.this);
                ActionUtils.shareImage(this, Uri.fromFile(new File(savedPaths.get(3))), packageName, noAppError);
            } catch (Exception e) {
                Toast.makeText(this, getResources().getString(R.string.share_save_fial), Toast.LENGTH_SHORT).show();
            }
        } else if (saving) {
            Toast.makeText(this, getResources().getString(R.string.share_saving), Toast.LENGTH_SHORT).show();
        } else {
            if (TextUtils.isEmpty(savedPaths.get(shareKey))) {
                saving = true;
                saveVideo();
            } else {
                if (packageName == null) {
                    shareVideoChooser();
                } else {
                    shareVideo(packageName);
                }
            }
        }
    }

    @Override
    public void onAdLoaded(NativeExpressADView adView) {
        // Makes the container visible and removes earlier children, so only the newest ad view is
        // shown.
        if (adContainer.getVisibility() != View.VISIBLE) {
            adContainer.setVisibility(View.VISIBLE);
        }
        if (adContainer.getChildCount() > 0) {
            adContainer.removeAllViews();
        }
        adContainer.addView(adView);
    }

    @Override
    public void onADClosed(NativeExpressADView adView) {
        adContainer.removeView(adView);
    }

    /**
     * Starts a background timelapse to a timestamped MP4 path. The percent overlay follows the
     * board's visibility, which the switch controls. The task gets the handler and savePath, so
     * its completion comes back through the handler, not through a return value.
     */
    private void saveVideo() {
        LogUtils.debug("SharePixelActivity", "=onSaveVideo=Video");
        showLoading();
        savePath = AppConfig.SAVE_DIR + "/poxeldot_timelapse" + System.currentTimeMillis() + ".mp4";
        boolean showPercent;
        if (mEditPixelView.getVisibility() == View.VISIBLE) {
            showPercent = true;
            EventTracker.ShareEvents.logShowBoard(this);
        } else {
            showPercent = false;
            EventTracker.ShareEvents.logNoBoard(this);
        }
        timelapseTask = new TimelapseTask(this, workModel, pixelColors, showPercent, handler, savePath, pixelsIdNegative, completeAnim);
        timelapseTask.start();

    }

    /**
     * Created when the field is initialized, which happens before any lifecycle method runs, so
     * saveVideo and onDestroy always find a handler.
     */
    private ShareHandler handler = new ShareHandler(this);

    void showLoading() {
        showWaitingDialog();
    }

    void hideLoading() {
        dismissLoadingDialog();
    }



    private void initAd() {
        adContainer = (ViewGroup) findViewById(R.id.container);
        adManager = new NativeAdManager();
        adManager.setListener(this);
        adManager.loadAd(this, "YOUR_NATIVE_AD_POS_ID", 0);
    }


    /**
     * For a given package, sends only if that app is installed. If not, one of two not-installed
     * messages is chosen by whether the package name contains the checked substring. Before
     * sending, it confirms the video file for the current shareKey still exists on disk.
     */
    public void shareVideo(String packageName) {
        EventTracker.ShareEvents.logShareVideo(SharePixelActivity.this);

        if (videoReady) {
            Intent videoIntent = new Intent();
            videoIntent.setAction(Intent.ACTION_SEND);
            if (!TextUtils.isEmpty(packageName)) {
                if (AppInstallChecker.isInstalled(this, packageName)) {
                    videoIntent.setPackage(packageName);
                } else {
                    ToastUtils.show(this, packageName.contains("tencent") ? getString(R.string.m_no_weixin) : getString(R.string.m_no_weibo));
                    return;
                }
            }
            if (!new File(savedPaths.get(shareKey)).exists()) {
                ToastUtils.show(this, R.string.share_video_error);
                return;
            }
            videoIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(savedPaths.get(shareKey))));
            videoIntent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.share_tag2));
            videoIntent.setType("video/mp4");
            startActivity(videoIntent);
        }
    }
    /**
     * Same existence check as shareVideo, but lets the user pick the target app. The chooser is
     * started for a result with request code 1000 and uses the activity title.
     */
    final void shareVideoChooser() {
        EventTracker.ShareEvents.logShareVideo(SharePixelActivity.this);

        if (videoReady) {
            if (!new File(savedPaths.get(shareKey)).exists()) {
                ToastUtils.show(this, R.string.share_video_error);
                return;
            }

            Intent videoIntent = new Intent(Intent.ACTION_SEND);
            Uri uri = Uri.fromFile(new File(savedPaths.get(shareKey)));
            videoIntent.setType("video/mp4");
            videoIntent.putExtra(Intent.EXTRA_STREAM, uri);
            videoIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivityForResult(Intent.createChooser(videoIntent, getTitle()), 1000);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }
}
