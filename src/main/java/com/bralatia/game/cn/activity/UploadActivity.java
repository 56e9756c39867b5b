/*
 * Lets the user crop a loaded photo, turn it into a pixel-art preview with a chosen grid size and
 * colour count, and upload it as a JPEG. initData loads the image at the "load_path" extra into
 * the crop view. The first save tap takes the crop and shows the settings panel, and the second
 * tap writes scaledBitmap to a cache file and sends it through ReqParamsJSONUtils with request id
 * 20000. onCompleted and onErr handle the reply. The seek bars report through onProgressChanged
 * and onTouchReleased, which update the labels, pixelSize, colorCount and the preview. The tag
 * picker also uses 20000, as its activity request code.
 */
package com.bralatia.game.cn.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import androidx.appcompat.widget.SwitchCompat;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.qualarel.game.pixel.utils.ColorBimtapUtils;
import com.bralatia.game.cn.AppConfig;
import com.bralatia.game.pixel.prefs.AppPreferences;
import com.bralatia.game.pixel.cn.bean.BasePixelDotData;
import com.bralatia.game.cn.bean.DbWorkPixelModel;
import com.bralatia.game.pixel.cn.net.ReqParamsJSONUtils;
import com.bralatia.game.pixel.cn.net.RtResultCallbackListener;
import com.bralatia.game.cn.listener.ShareListener;
import com.bralatia.game.cn.utils.BitmapLoader;
import com.bralatia.game.cn.utils.ResultListener;
import com.bralatia.game.cn.utils.ToastUtils;
import com.bralatia.game.cn.views.ColorSeekBarView;
import com.bralatia.game.cn.views.MyCropImageView;
import com.bralatia.game.cn.views.SeekBarListener;
import com.bralatia.game.cn.views.ShowImageView;
import com.bralatia.game.pixel.cn.R;
import com.bralatia.stappsdk.util.ActionUtils;
import com.bralatia.stappsdk.util.ScreenUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class UploadActivity extends BaseAppCompatActivity implements ShareListener, RtResultCallbackListener, ResultListener, SeekBarListener {


    @Bind(R.id.cropImageView)
    MyCropImageView mCropImageView;
    @Bind(R.id.iv_upload_back)
    ImageView mIvBack;
    @Bind(R.id.iv_upload_save)
    ImageView mIvSave;
    @Bind(R.id.tv_preview)
    TextView mTvPreviewTitle;
    @Bind(R.id.rl_upload_content)
    ScrollView mContnetLayout;
    @Bind(R.id.iv_upload_preview)
    ShowImageView mIvPreview;
    @Bind(R.id.sb_pixel_select)
    ColorSeekBarView mPixelSeekBar;
    @Bind(R.id.tv_upload_pixel_number)
    TextView mTvUploadPixelNumber;
    @Bind(R.id.tv_upload_show)
    TextView mTvExPlainShow;
    @Bind(R.id.sc_close_backgroup)
    SwitchCompat mPublicSwitch;
    @Bind(R.id.sb_color_select)
    ColorSeekBarView mColorSeekBar;
    @Bind(R.id.tv_upload_color_number)
    TextView mTvColorNumber;
    @Bind(R.id.line_upload_tags)
    LinearLayout mLineUploadTags;

    /**
     * A 100x100 copy of the crop; every preview is scaled from it, and it is also the bitmap
     * written and uploaded, whatever pixelSize is.
     */
    private Bitmap scaledBitmap;
    /**
     * One fixed name inside cacheDir, so each upload overwrites the last file; it is deleted after
     * a successful upload.
     */
    private String pixelFileName = "pixeldot.jpg";
    private File cacheDir;
    /**
     * 1 while the public switch is checked, 2 otherwise; sent unchanged as the upload's visibility
     * value.
     */
    int publicType = 1;
    /**
     * Set when an upload starts and cleared on any failure path, so repeated save taps do not
     * start a second request.
     */
    private boolean uploading;
    //当前是否在裁剪状态
    private boolean isCropping = true;
    /**
     * Stays 0 until the crop is confirmed, then starts at 70 and follows the size bar on release.
     */
    private int pixelSize;
    private int colorCount;
    private Bitmap croppedBitmap;
    private String uploadImagePath;

    private ArrayList<String> tags = new ArrayList<>();


    @Override
    protected void initViews() {

        mCropImageView.setVisibility(View.VISIBLE);
        mContnetLayout.setVisibility(View.GONE);

        // The preview is a square as wide as the screen.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mIvPreview.getLayoutParams();
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        layoutParams.width = ScreenUtils.getScreenWidth(this);
        layoutParams.height = ScreenUtils.getScreenWidth(this);
        mIvPreview.setLayoutParams(layoutParams);
        //说明 文本view的位置
        RelativeLayout.LayoutParams tvParams = (RelativeLayout.LayoutParams) mTvExPlainShow.getLayoutParams();
        tvParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        //距离顶部为 预览宽度 减30
        tvParams.topMargin = ScreenUtils.getScreenWidth(this)- 30;
        mTvExPlainShow.setLayoutParams(tvParams);

        mTvPreviewTitle.setVisibility(View.GONE);

        //说明view 默认不显示
        mTvExPlainShow.setVisibility(View.INVISIBLE);

        //公开作品
        mPublicSwitch.setChecked(true);
        mPublicSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    publicType = 1;
                } else {
                    publicType = 2;
                }
            }
        });

        // 拖动进度条 选择pixel尺寸
        mPixelSeekBar.setMin(20);
        mPixelSeekBar.setMax(100);
        mPixelSeekBar.setProgress(70);
        mTvUploadPixelNumber.setText("70X70");
        // true marks this bar as the size bar; both listener callbacks branch on that flag.
        mPixelSeekBar.setListener(this,true);

        //拖动进度条  选着颜色数
        mColorSeekBar.setMin(8);
        mColorSeekBar.setMax(48);
        mColorSeekBar.setProgress(24);
        mTvColorNumber.setText("24");
        // Kept equal to the bar's starting value so an upload without touching the bar sends 24.
        colorCount = 24;
        mColorSeekBar.setListener(this,false);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_upload;
    }


    @Override
    protected void initData() {

        uploadImagePath = getIntent().getStringExtra("load_path");
        //加载 图片到cropView
        Bitmap sourceBitmap = BitmapLoader.loadBitmap(uploadImagePath);
        // A missing or unreadable image shows an error toast and closes the screen before any
        // other state is set up.
        if(sourceBitmap == null) {
            ToastUtils.show(this, getResources().getString(R.string.upload_photo_err));
            finish();
        } else {
            mCropImageView.setImageBitmap(sourceBitmap);
            // The cache directory must exist before uploadPixelWork writes the JPEG into it.
            cacheDir = new File(AppConfig.CACHE_PATH);
            if (!cacheDir.exists())
                cacheDir.mkdirs();
        }
    }


    @Override
    protected void onResume() {
        setFullScreen();
        super.onResume();

    }

    @OnClick({R.id.iv_upload_back,R.id.iv_upload_save,R.id.iv_upload_explain,R.id.iv_upload_addTag})
    public void onClick(View view){
        switch (view.getId()) {
            case R.id.iv_upload_back:
                finish();
                break;
            case R.id.iv_upload_save:

                // 当前处于截图状态
                if (isCropping) {
                    isCropping = false;
                    mIvSave.setImageResource(R.mipmap.upload_put);
                    //获取截图导出
                    croppedBitmap = mCropImageView.getCroppedBitmap();
                    mCropImageView.setVisibility(View.GONE);
                    mContnetLayout.setVisibility(View.VISIBLE);
                    mTvPreviewTitle.setVisibility(View.VISIBLE);

                    //确定截图后 展示截图预览的界面
                    if (croppedBitmap != null) {
                        // The crop is scaled to a fixed 100x100 whatever its size, and the later
                        // previews scale down from this copy.
                        scaledBitmap = Bitmap.createScaledBitmap(croppedBitmap, 100, 100, true);
                        pixelSize = 70;
                        updatePreview(pixelSize);
                        // createScaledBitmap can hand back its source when the sizes already
                        // match; the crop view's bitmap is released only when a new bitmap was
                        // made.
                        if(scaledBitmap!= croppedBitmap)
                            mCropImageView.releaseBitmap();
                    }
                } else {
                    // uploading stays true until onErr, a non-success reply or a local write
                    // failure clears it.
                    if (!uploading) {
                        uploading = true;
                        uploadPixelWork();
                    }
                }
                break;

            //像素画的说明
            case R.id.iv_upload_explain:
                mTvExPlainShow.setVisibility(View.VISIBLE);
                // Pending hide messages are removed first, so each tap restarts the 3-second timer
                // instead of an earlier tap hiding the note early.
                handler.removeCallbacksAndMessages(null);
                handler.sendEmptyMessageDelayed(1000,3000);
                break;
            case R.id.iv_upload_addTag:
                openTagPicker();
                break;
        }
    }

    private void openTagPicker() {
        Intent intent = new Intent(this,TagActivity.class);
        intent.putStringArrayListExtra("inf_tags",tags);
        // Request code 20000 is what onActivityResult checks before reading the returned tags.
        startActivityForResult(intent,20000);

    }

    /**
     * Handles the delayed message 1000 from the explain button by hiding the note again.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(msg.what == 1000 ){
                mTvExPlainShow.setVisibility(View.INVISIBLE);
            }
        }
    };


    //根据所选的像素 修改预览界面
    private void updatePreview(int size) {
        Bitmap parseBitmap;
        // For a size of 40, the 100x100 copy becomes 40x40 and createPixelBitmap draws it as a
        // pixel image; the 40x40 copy is recycled afterwards unless it is scaledBitmap itself.
        parseBitmap = Bitmap.createScaledBitmap(scaledBitmap, size, size, true);
        mIvPreview.clearBitmap();
        //为预览 图片生成像素图
        mIvPreview.setImageViewBitmap(ColorBimtapUtils.createPixelBitmap(parseBitmap, true));

        //回收临时缩放的bitmap
        if (parseBitmap != null && !parseBitmap.isRecycled() && scaledBitmap != parseBitmap)
            parseBitmap.recycle();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the reference is cleared; the bitmaps below are recycled so their memory is freed
        // when the screen closes.
        if (mCropImageView != null) {
            mCropImageView = null;
        }
        if (scaledBitmap != null && !scaledBitmap.isRecycled()) {
            scaledBitmap.recycle();
            scaledBitmap = null;
        }
        if (croppedBitmap != null && !croppedBitmap.isRecycled()) {
            croppedBitmap.recycle();
            croppedBitmap = null;
        }
    }

    @Override
    public void onPixelWorkReady(DbWorkPixelModel dbWorkPixelModel, Bitmap bitmap) {

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    @Override
    public void onCompleted(Object object, int requestId) {
        // The loading dialog is dismissed for every request id before the reply is checked.
        dismissLoadingDialog();
        //上传返回
        if (requestId == 20000) {

            //如果返回成功
            if (((BasePixelDotData) object).getStat() == 10000) {
                Intent intent = new Intent();
                intent.putExtra("uploadWork",new DbWorkPixelModel());
                setResult(RESULT_OK,intent);
                //删除上传的临时图片文件
                deleteTempFile();
                finish();
            } else {
                uploading = false;
            }
        }
    }

    @Override
    public void onErr(int requestId) {
        // A network error shows a toast and allows the user to tap save again.
        ToastUtils.show(this, R.string.upload_faile);
        uploading = false;
        dismissLoadingDialog();
    }

    private void deleteTempFile() {
        File tempFile = new File(cacheDir, pixelFileName);
        if (tempFile.exists()) {
            tempFile.delete();
        }
    }

    @Override
    public void retryUpload() {
        // A retry calls uploadPixelWork directly, without checking or setting uploading.
        uploadPixelWork();
    }

    private void uploadPixelWork() {
        // The waiting dialog is shown first, and every failure path below dismisses it again.
        showWaitingDialog();
        Bundle accountBundle = AppPreferences.getLoginBundle(this);
        FileOutputStream fos = null;
        try {
            // scaledBitmap is written as a JPEG at quality 100. If the file cannot be opened, the
            // method resets state and returns early; the finally block still flushes and closes
            // any stream that was opened.
            fos = new FileOutputStream(new File(cacheDir, pixelFileName));
            scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            uploading = false;
            dismissLoadingDialog();
            return;
        } finally {
            if (fos != null) {
                try {
                    fos.flush();
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // The request is sent only if the written file exists; otherwise the failure is handled
        // locally.
        File localPicture = new File(cacheDir, pixelFileName);
        if (localPicture.exists()) {
            // The action type from ActionUtils is sent along with the upload.
            int type = ActionUtils.getActionType(this);
            // Width and height are both pixelSize because the work is square. The tags go as one
            // comma-separated string.
            ReqParamsJSONUtils.getmReqParamsInstance().uploadPhoto(false, accountBundle.getInt("uid")
                    , accountBundle.getString("token")
                    ,localPicture
                    //是否公开作品
                    , publicType
                    //作品尺寸
                    , pixelSize
                    , pixelSize,
                    type,
                    //颜色数量
                    colorCount
                    , TextUtils.join(",", tags), 0
                    //请求ID
                    , 20000, this);
        } else {
            uploading = false;
            dismissLoadingDialog();
            ToastUtils.show(this, R.string.upload_faile);
        }
    }

    @Override
    public void onProgressChanged(ColorSeekBarView seekBarView, int progress, boolean isSize) {
        // isSize is the flag given to setListener: true for the size bar, false for the colour
        // bar.
        if (!isSize) {
            //滚动时更新颜色数量
            mTvColorNumber.setText("" + progress);
            // colorCount changes on every step, but pixelSize and the preview change only on
            // release in onTouchReleased, so the bitmap is not rebuilt while the bar is dragged.
            colorCount = progress;
        } else {
            //滚动时更新尺寸文本
            mTvUploadPixelNumber.setText(progress + "X" + progress);
        }
    }

    @Override
    public void onTouchReleased(ColorSeekBarView seekBarView,boolean isSize) {
        if (isSize) {
            //进度条停止移动后更新预览和尺寸
            pixelSize = seekBarView.getSeekBarProgress();
            updatePreview(seekBarView.getSeekBarProgress());
        }
    }

     @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // TagActivity hands back the chosen tags under "inf_tags"; they show as chips and go with the upload.
        if (requestCode == 20000 && resultCode == RESULT_OK) {
            // The returned list replaces the old tags completely, and the chip row is cleared
            // before rebuilding so no old chips stay.
            tags = data.getStringArrayListExtra("inf_tags");
            mLineUploadTags.removeAllViews();
            for (String tag : tags) {
                // Each chip is inflated without attaching it to the row, then added with addView,
                // so every chip appears once.
                TextView tagView = (TextView) getLayoutInflater().inflate(R.layout.item_upload_tag, mLineUploadTags, false);
                tagView.setText(tag);
                mLineUploadTags.addView(tagView);
            }
        }
    }
}
