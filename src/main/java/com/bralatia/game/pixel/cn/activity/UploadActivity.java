/*
 * Lets the user crop an image whose path comes in the intent, turn the crop into a pixelated
 * preview, choose grid size, colour count, a public flag and a category, and upload the result.
 * initData loads the image and initViews sets up the controls; the first save tap crops and scales
 * to 100x100, later taps write that bitmap as a JPEG and call uploadPhoto, whose answer comes back
 * in onCompleted or onErr. submitUpload reads the shared fields pixelSize, colorCount, publicFlag
 * and categoryId, and the uploading flag blocks further submissions until a failure clears it.
 */
package com.bralatia.game.pixel.cn.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.appcompat.widget.SwitchCompat;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;

import butterknife.Bind;
import butterknife.OnClick;

import com.qualarel.game.pixel.utils.ColorBimtapUtils;
import com.bralatia.game.pixel.cn.DiamondManager;
import com.bralatia.game.pixel.cn.R;
import com.bralatia.game.pixel.cn.bean.BasePixelDotData;
import com.bralatia.game.pixel.cn.bean.CategoryBean;
import com.bralatia.game.cn.bean.DbWorkPixelModel;
import com.bralatia.game.pixel.cn.listener.OnShowListener;
import com.bralatia.game.pixel.prefs.AppPreferences;
import com.bralatia.game.pixel.cn.net.ReqParamsJSONUtils;
import com.bralatia.game.pixel.cn.net.RtResultCallbackListener;
import com.bralatia.game.cn.utils.BitmapLoader;
import com.bralatia.game.cn.utils.ToastUtils;
import com.bralatia.game.pixel.cn.utils.WorkSaveListener;
import com.bralatia.game.cn.views.ColorSeekBarView;
import com.bralatia.game.cn.views.SeekBarListener;
import com.bralatia.game.pixel.cn.views.FontTextView;
import com.bralatia.game.cn.views.MyCropImageView;
import com.bralatia.game.cn.views.ShowImageView;
import com.bralatia.stappsdk.utils.AppUtils;
import com.bralatia.stappsdk.utils.DisplayUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class UploadActivity extends SimpleBaseActivity

        implements WorkSaveListener,
        RtResultCallbackListener, OnShowListener, SeekBarListener, AdapterView.OnItemSelectedListener
{

    /**
     * Read in initData as the file path of the image to crop.
     */
    public static final String EXTRA_LOAD_PATH = "load_path";
    /**
     * Key under which onCompleted puts the result model on success.
     */
    public static final String EXTRA_UPLOAD_WORK = "uploadWork";
    public static final String EXTRA_IS_CHARGE = "extra_is_charge";


    /**
     * Passed to uploadPhoto and matched in onCompleted so only this request's answers are handled.
     */
    private static final int UPLOAD_REQUEST_CODE = 20000;

    @Bind(R.id.iv_upload_back)
    ImageView mIvBack;

    @Bind(R.id.iv_upload_preview)
    ShowImageView mIvPreview;

    @Bind(R.id.iv_upload_save)
    ImageView mIvSave;

    @Bind(R.id.rl_upload_content)
    ScrollView mContnetLayout;

    @Bind(R.id.cropImageView)
    MyCropImageView mCropImageView;

    @Bind(R.id.tv_preview)
    FontTextView mTvPreviewTitle;

    @Bind(R.id.tv_upload_pixel_number)
    FontTextView mTvUploadPixelNumber;


    @Bind(R.id.sb_pixel_select)
    ColorSeekBarView mPixelSeekBar;

    @Bind(R.id.sb_color_select)
    ColorSeekBarView mColorSeekBar;

    @Bind(R.id.sc_close_backgroup)
    SwitchCompat mPublicSwitch;

    @Bind(R.id.tv_upload_show)
    FontTextView mTvExPlainShow;

    @Bind(R.id.tv_upload_color_number)
    FontTextView mTvColorNumber;

    @Bind(R.id.line_upload_tags)
    LinearLayout mLineUploadTags;

    @Bind(R.id.sp_category)
    Spinner spCategory;

    /**
     * Fixed 100x100 copy of the crop; both the preview and the uploaded JPEG are made from it.
     */
    private Bitmap scaledBitmap;

    private Bitmap cropBitmap;

    private File saveDir;
    /**
     * Fixed name, so each upload overwrites the same temp file in saveDir.
     */
    private String fileName = "pixeldot.jpg";

    /**
     * Holds the colour bar value; set to 24 in initViews because setting the bar's progress there
     * does not go through this activity's update path.
     */
    private int colorCount;

    /**
     * Stays 0 until the first save tap sets 70; afterwards only a release of the pixel bar changes
     * it, and it is sent as both width and height.
     */
    private int pixelSize;


    private boolean uploading;

    /**
     * True until the first save tap, which switches the screen from cropping to the preview and
     * settings.
     */
    private boolean firstStep = true;

    private ArrayList<String> tagList = new ArrayList<>();

    /**
     * 1 while the switch is checked, 2 otherwise; starts at 1 to match setChecked(true) in
     * initViews.
     */
    private int publicFlag=1;
    private Handler uiHandler;

    private String loadPath;
    private boolean isCharge;
    /**
     * Stays 0 unless the spinner reports a selection.
     */
    private int categoryId;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_upload;
    }

    /**
     * Removes the JPEG that submitUpload wrote; called only after a successful upload.
     */
    private void deleteTempFile() {
        File file = new File(saveDir, fileName);
        if (file.exists()) {
            file.delete();
        }
    }

    @Override
    protected void initData() {
        loadPath = getIntent().getStringExtra(EXTRA_LOAD_PATH);
        isCharge =  getIntent().getBooleanExtra(EXTRA_IS_CHARGE, false);
        // A null bitmap means the path could not be loaded, so the activity shows an error and
        // closes before any view uses the image.
        Bitmap loadBitmap = BitmapLoader.loadBitmap(loadPath);
        if (loadBitmap == null) {
            ToastUtils.show(this, getResources().getString(R.string.upload_photo_err));
            finish();
            return;
        }

        mCropImageView.setImageBitmap(loadBitmap);
        // The directory is created up front because submitUpload opens a FileOutputStream in it
        // and gives up on FileNotFoundException.
        saveDir = new File(DiamondManager.SAVE_PATH);
        if (!saveDir.exists()) {
            saveDir.mkdirs();
        }
    }

    @Override
    protected void initViews() {
        // The handler holds the activity weakly; it only hides the explanation text posted by
        // onClick.
        uiHandler = new UploadHandler(this);
        mCropImageView.setVisibility(View.VISIBLE);
        mContnetLayout.setVisibility(View.GONE);
        // The preview is forced to a square as wide as the screen, so each preview pixel is
        // screenWidth/pixelSize on screen.
        RelativeLayout.LayoutParams layoutParamsPreview = (RelativeLayout.LayoutParams) mIvPreview.getLayoutParams();
        layoutParamsPreview.addRule(RelativeLayout.CENTER_HORIZONTAL);
        layoutParamsPreview.width = DisplayUtils.getScreenWidth(this);
        layoutParamsPreview.height = DisplayUtils.getScreenWidth(this);

        mIvPreview.setLayoutParams(layoutParamsPreview);
        RelativeLayout.LayoutParams tvLayoutParams = (RelativeLayout.LayoutParams) mTvExPlainShow.getLayoutParams();
        tvLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        // Placing the text at screen width minus 30 puts it over the bottom edge of the square
        // preview.
        tvLayoutParams.topMargin = DisplayUtils.getScreenWidth(this) - 30;
        mTvExPlainShow.setLayoutParams(tvLayoutParams);
        mTvPreviewTitle.setVisibility(View.GONE);
        mTvExPlainShow.setVisibility(View.INVISIBLE);
        mPublicSwitch.setChecked(true);
        mPublicSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    publicFlag = 1;
                } else {
                    publicFlag = 2;
                }
            }
        });
        // Pixel grid runs 20 to 100; the top value matches the 100x100 scaledBitmap, so the
        // preview only ever shrinks it.
        mPixelSeekBar.setMin(20);
        mPixelSeekBar.setMax(100);
        mPixelSeekBar.setProgress(70);
        mTvUploadPixelNumber.setText("70X70");
        // onProgressChanged and onTouchReleased branch on isPixel to tell the pixel bar from the
        // colour bar.
        mPixelSeekBar.setListener(this, true);
        mColorSeekBar.setMin(8);
        mColorSeekBar.setMax(48);
        mColorSeekBar.setProgress(24);
        mTvColorNumber.setText(24 + "");
        colorCount = 24;
        mColorSeekBar.setListener(this, false);

        // The spinner shows only when categories exist; with none, it is hidden and categoryId
        // stays 0.
        final List<String> categoryNames = loadCategories();
        if (categoryNames.size() >0) {
            //第3步，为下拉列表定义一个适配器
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.item_choose_category,categoryNames);
            //第4步，为下拉列表设置适配器
            spCategory.setAdapter(adapter);
            //第5步，为下拉列表设置各种事件的响应，这个事响应菜单被选中
            spCategory.setOnItemSelectedListener(this);
        } else {
            spCategory.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the spinner labels in the same order as DiamondManager.getCategories(), which
     * onItemSelected relies on when it maps a position back to a category; a null list gives an
     * empty result.
     */
    public List<String> loadCategories() {

        List<String> categoryNames = new ArrayList<>();
        if (DiamondManager.getCategories() != null) {
            for (CategoryBean b : DiamondManager.getCategories()) {
                categoryNames.add(b.getTitle());
            }
        }

        return categoryNames;
    }


    /**
     * Runs the default back handling, which closes the activity.
     */
    @Override
    public void onBackRequested() {
        super.onBackPressed();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.iv_upload_back, R.id.iv_upload_save, R.id.iv_upload_explain})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_upload_back:
                finish();
                break;
            case R.id.iv_upload_explain:
                mTvExPlainShow.setVisibility(View.VISIBLE);
                // Clearing pending messages first restarts the 3000 ms timer on each tap, so
                // repeated taps keep the text up 3 s after the last one.
                uiHandler.removeCallbacksAndMessages(null);
                uiHandler.sendEmptyMessageDelayed(1000, 3000);
                break;
            case R.id.iv_upload_save:
                // First tap: crop, switch panels and build the preview. Every later tap uploads,
                // and only if no upload is already running.
                if (firstStep) {
                    firstStep = false;
                    mIvSave.setImageResource(R.mipmap.upload_put);
                    cropBitmap = mCropImageView.getCroppedBitmap();
                    mCropImageView.setVisibility(View.GONE);
                    mContnetLayout.setVisibility(View.VISIBLE);
                    mTvPreviewTitle.setVisibility(View.VISIBLE);
                    if (cropBitmap != null) {
                        // createScaledBitmap stretches to exactly 100x100, so a 400x300 crop loses
                        // its aspect ratio; pixelSize 70 then gives the first 70x70 preview.
                        scaledBitmap = Bitmap.createScaledBitmap(cropBitmap, 100, 100, true);
                        pixelSize = 70;
                        updatePreview(pixelSize);

                        // The crop view's own bitmap is released only when scaling produced a new
                        // object, so scaledBitmap is never freed this way.
                        if (scaledBitmap != cropBitmap) {
                            mCropImageView.releaseBitmap();
                        }
                    }
                } else {
                    // The flag is cleared again only in onErr, in a failing file write, or when
                    // the server answers with an unhandled status.
                    if (!uploading) {
                        uploading = true;
                        submitUpload();
                    }
                }


                break;


        }
    }

    /**
     * Writes scaledBitmap to saveDir/fileName, then sends it with the chosen settings. Loading
     * stays up until onCompleted or onErr, or until one of the local failure paths here dismisses
     * it.
     */
    private void submitUpload() {

        showLoading();


        // The login bundle supplies the "uid" and "token" passed to uploadPhoto.
        Bundle loginBundle = AppPreferences.getLoginBundle(this);
        FileOutputStream os = null;
        try {
            os = new FileOutputStream(new File(saveDir, fileName));
            // The file always holds the 100x100 bitmap at JPEG quality 100; the chosen grid size
            // goes separately as pixelSize twice, and colour count as colorCount.
            scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 100, os);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            uploading = false;
            dismissLoading();
            return;
        } finally {
            if (os != null) {
                try {
                    os.flush();
                    os.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // A missing file after the write counts as a failed upload, and the flag is reset so save
        // can be tapped again.
        File file = new File(saveDir, fileName);
        if (file.exists()) {
            int appId = AppUtils.getAppId(this);
            ReqParamsJSONUtils.getmReqParamsInstance().uploadPhoto(isCharge, loginBundle.getInt("uid"),
                    loginBundle.getString("token"), file, publicFlag, pixelSize, pixelSize,
                    appId, colorCount, "",categoryId, UPLOAD_REQUEST_CODE, this);
        } else {
            uploading =false;
            dismissLoading();
            ToastUtils.show(this, R.string.upload_faile);
        }

    }

    /**
     * Shrinks scaledBitmap to value x value, hands it to toPixelBitmap, then frees the small copy.
     * createScaledBitmap can return its source bitmap unchanged, for example at value 100, so the
     * identity check stops scaledBitmap itself from being recycled.
     */
    private void updatePreview(int value) {
        Bitmap showPreviewBitmap = Bitmap.createScaledBitmap(scaledBitmap, value, value, true);
        mIvPreview.clearBitmap();
        mIvPreview.setImageViewBitmap(ColorBimtapUtils.toPixelBitmap(showPreviewBitmap, true));
        if (showPreviewBitmap != null) {
            if (!showPreviewBitmap.isRecycled()) {
                if (scaledBitmap != showPreviewBitmap) {
                    showPreviewBitmap.recycle();
                }
            }
        }
    }

    @Override
    public void onCompleted(Object body, int requestCode) {
        dismissLoading();
        // Status 10000 is success, 10006 starts login; any other status frees the flag so the user
        // can retry.
        if (requestCode == UPLOAD_REQUEST_CODE) {
            BasePixelDotData result = (BasePixelDotData) body;
            if (result.getStat() == 10000) {
                // For a charged upload the server's new buy count is stored through
                // DiamondManager.
                if (isCharge) {
                    DiamondManager.updateBuyCount(result.getBuyCount(), true);
                }
                Intent intent = new Intent();
                // The result carries a new, empty DbWorkPixelModel rather than data from the
                // server reply.
                intent.putExtra(EXTRA_UPLOAD_WORK, new DbWorkPixelModel());
                setResult(RESULT_OK, intent);

                deleteTempFile();
                finish();
            } else if (result.getStat() == 10006) {
                requestLogin();
            } else {
                uploading = false;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mCropImageView != null) {
            mCropImageView = null;
        }

        // Both bitmaps are recycled only if still live; scaledBitmap may already be gone if the
        // activity never reached the preview step.
        if (scaledBitmap != null && !scaledBitmap.isRecycled()) {
            scaledBitmap.recycle();
            scaledBitmap = null;
        }
        if (cropBitmap != null && !cropBitmap.isRecycled()) {
            cropBitmap.recycle();
            cropBitmap = null;
        }
        if (mIvPreview != null) {
            mIvPreview.clearBitmap();
            mIvPreview = null;
        }
        // Removing pending messages stops a delayed hide from reaching the handler after the
        // activity is destroyed.
        if (uiHandler != null) {
            uiHandler.removeCallbacksAndMessages(null);
        }
    }


    /**
     * Any request failure shows the error and frees the flag so save can be tapped again.
     */
    @Override
    public void onErr(int requestCode) {
        ToastUtils.show(this, R.string.upload_faile);
        uploading = false;
        dismissLoading();
    }

    @Override
    public void onWorkSaved(DbWorkPixelModel model, Bitmap bitmap) {
    }

    @Override
    public void onImageReady(Bitmap bitmap) {
    }



    /**
     * Starts an upload directly, without the uploading check that onClick applies.
     */
    @Override
    public void onShown() {
        submitUpload();
    }

    /**
     * The colour count takes effect at once because it needs no rescale; the pixel size waits for
     * release.
     */
    @Override
    public void onProgressChanged(ColorSeekBarView seekBarView, int progress, boolean isPixel) {
        if (isPixel) {
            // During a drag only the label changes. pixelSize and the preview follow in
            // onTouchReleased, so a drag costs one rescale.
            mTvUploadPixelNumber.setText(progress + "X" + progress);
        } else {
            mTvColorNumber.setText(progress + "");
            colorCount = progress;
        }
    }

    @Override
    public void onTouchReleased(ColorSeekBarView seekBarView, boolean isPixel) {
        if (isPixel) {
            // Releasing at 50 sets pixelSize to 50, rebuilds a 50x50 preview and makes the next
            // upload send 50 and 50.
            pixelSize = seekBarView.getSeekBarProgress();
            updatePreview(seekBarView.getSeekBarProgress());
        }
    }

    @Override
    protected void onResume() {
        prepareResume();
        super.onResume();
    }


    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position,
                               long id) {
        // The position is used as an index into DiamondManager.getCategories(), matching the label
        // order built in loadCategories.
        CategoryBean category = DiamondManager.getCategories().get(position);
        categoryId = category.getId();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /** Hides the explanation text when message 1000 arrives. */
    static class UploadHandler extends Handler {
        /**
         * A weak reference keeps a pending delayed message from holding the activity in memory.
         */
        WeakReference<UploadActivity> activityRef;

        public UploadHandler(UploadActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            UploadActivity activity = activityRef.get();
            // 1000 is the message onClick posts 3000 ms after the explain tap; it hides the text
            // again.
            if (msg.what == 1000) {
                activity.mTvExPlainShow.setVisibility(View.INVISIBLE);
            }
        }
    }
}
