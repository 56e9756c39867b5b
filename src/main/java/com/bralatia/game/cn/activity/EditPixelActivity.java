/*
 * Coloring screen for one pixel work. initData shows the loading dialog and asks the presenter to
 * load the work passed in the Intent. onWorkLoaded then restores saved colors from DbManager onto
 * the work model, hands it to the game view, and posts handler messages. While the user paints,
 * onPixelChanged and onTypeProgressChanged update the database, colorCount and the completion
 * state of each palette category. Leaving through back or onStop saves the work through saveWork,
 * and the save button opens SharePixelActivity. colorCount, isLoaded and alpha are shared between
 * these callbacks and together decide the save button's visibility.
 */
package com.bralatia.game.cn.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.bralatia.game.cn.bean.ColorsOrderCates;
import com.bralatia.game.cn.bean.DbPixelColorModel;
import com.bralatia.game.cn.bean.DbWorkPixelModel;
import com.bralatia.game.cn.db.DbManager;
import com.bralatia.game.pixel.cn.edit.EditPresent;
import com.bralatia.game.pixel.cn.edit.EditPresentImpl;
import com.bralatia.game.pixel.cn.edit.EditView;
import com.bralatia.game.pixel.cn.analytics.EventTracker;
import com.bralatia.game.cn.common.DeviceUtils;
import com.bralatia.game.pixel.prefs.AppPreferences;
import com.bralatia.game.cn.views.ColorItemView;
import com.bralatia.game.cn.views.EditGuideViewGroup;
import com.bralatia.game.cn.views.EditPixelViews;
import com.bralatia.game.cn.views.OnSwitchGameListener;
import com.bralatia.game.pixel.cn.R;

import java.util.List;

public class EditPixelActivity extends BaseAppCompatActivity implements EditView, OnSwitchGameListener {

    @Bind(R.id.fl_edit_pixel)
    FrameLayout mFrameContent;
    @Bind(R.id.game_top_v)
    EditPixelViews mGameTopView;
    @Bind(R.id.line_color_select)
    LinearLayout mSelectColorLayout;
    @Bind(R.id.iv_edit_back)
    ImageView mEditBackView;
    @Bind(R.id.iv_edit_save)
    ImageView mEditSaveView;
    @Bind(R.id.iv_guide_light)
    ImageView mIvGuideLight;
    @Bind(R.id.rl_edit_guide)
    EditGuideViewGroup mGuideGroup;
    EditPresent presenter;
    /**
     * Child index in mSelectColorLayout; −1 means none, and 1 is the first palette color because
     * child 0 is the eraser.
     */
    int selectedIndex = -1;


    /**
     * Time of the last accepted click, used only by isDoubleClick.
     */
    private long lastClickTime;
    private EditHandler handler;

    /**
     * Set from onWorkLoaded. Used for database queries and saving, and checked for a negative
     * value in onClick.
     */
    private int currentCategory = 1;

    private int currentIndex = 0;

    /**
     * Number of colored cells: starts as the count of saved colors and changes by one per paint or
     * erase. It gates the save button above 20 and is stored as the work's save number.
     */
    private int colorCount;

    @Override
    protected void initViews() {
        // initViews runs before initData, so handler and presenter already exist when initData
        // starts loading.
        handler  = new EditHandler(this);
        mGameTopView.setOnSwitchGameListener(this);
        presenter = new EditPresentImpl(this, this);

    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit;
    }



    final void initColorSelection() {
        // The guide is shown once, and the flag is stored as soon as it appears.
        if(!AppPreferences.isGuideEditShown(this)){
            mGuideGroup.setVisibility(View.VISIBLE);
            AppPreferences.setGuideEditShown(this);
        }
        if(presenter.getWorkModel() != null) {
            presenter.initColorViews();
            // Palette color 0 is selected in child 1, which also gets the enlarge animation.
            mGameTopView.selectColor(1, presenter.getColorAt(0), false);
            animateSelectBig(mSelectColorLayout.getChildAt(1));
            selectedIndex = 1;
        }

    }
    /**
     * With clicks at 1000, 1300 and 1600 ms: the first is accepted, the second (300 ms later)
     * counts as a double click, and the third (600 ms after the last accepted one) is accepted and
     * becomes the new reference.
     */
    public boolean isDoubleClick(){
        boolean ret = false;
        if(System.currentTimeMillis() - lastClickTime > 500){
            lastClickTime = System.currentTimeMillis();
        }else{
            ret = true;
        }
        return ret;
    }

    private void animateSelectBig(View v){
        v.startAnimation(AnimationUtils.loadAnimation(EditPixelActivity.this, R.anim.color_select_big));
    }

    final void animateSelectSmall(View v){
        v.startAnimation(AnimationUtils.loadAnimation(EditPixelActivity.this, R.anim.color_select_small));
    }

    @Override
    protected void initData() {

        DeviceUtils.setKeepScreenOn(this,false);
        // The loading dialog goes up before the load, so onStop and onBackPressed skip saving
        // while it is still showing.
        DbWorkPixelModel workModel = (DbWorkPixelModel) getIntent().getSerializableExtra("pixel_message");
        showLoadingDialog();
        presenter.loadPixelWork(workModel);
    }

    @Override
    public void onWorkLoaded(int category, int number, Bitmap bitmap){
        currentCategory = category;
        currentIndex = number;
        // The load may finish after the user has left, so nothing is applied once finishing.
        if(!isFinishing()) {
            List<DbPixelColorModel> colors = DbManager.getInstance().getPixelColors(currentCategory, currentIndex);
            colorCount = colors.size();
            // The same threshold of 20 gates the save button in onOverlayAlphaChanged and onPixelChanged.
            if (colors.size() > 20) {
                handler.sendEmptyMessage(10000);
            } else {
                handler.sendEmptyMessage(10001);
            }
            DbPixelColorModel colorModel;
            DbPixelColorModel localColor;
            // Each saved color is copied onto the work model's color at its indexPosition, which
            // restores the tinted state, same-color flag and click color.
            for (int i = 0; i < colors.size(); i++) {
                colorModel = colors.get(i);
                localColor = presenter.getWorkModel().getColorModels().get(colorModel.getIndexPosition());
                localColor.setIsTintAge(true);
                localColor.setSameColor(colorModel.isSameColor());
                localColor.setClickColor(colorModel.getClickColor());
            }

            mGameTopView.setWorkData(presenter.getWorkModel(), bitmap);
            // Any pending 10004 message is dropped in onStop.
            handler.sendEmptyMessage(10004);
        }

    }

    @Override
    public void showLoadError() {
        // With isLoaded true, setBottomState does nothing and neither onStop nor back saves the
        // work.
        isLoaded = true;
        if(!isFinishing()){
            handler.sendEmptyMessage(10003);
        }
    }
    @Override
    public void onColorChanged(int position, int color) {
        // Palette position p is child p + 1; child 0 is the eraser.
        ((ColorItemView) mSelectColorLayout.getChildAt(position + 1)).setColor(color, position + 1);
    }

    @Override
    public void addBottomColorView(View view){
        mSelectColorLayout.addView(view);
        // Each palette view added by the presenter gets its own ColorClickListener bound to this
        // activity.
        view.setOnClickListener(new ColorClickListener(this));
    }
    boolean isLoaded = true;
    private boolean isFirstTime = true;
    @Override
    public void setBottomState(boolean isLoad, int colorIndex, int colorCategory) {

        if(!isLoaded) {
            // colorCategory is 1-based: category 3 reads getColorsOrder().get(2) and child 3, and
            // it is complete when rightNumber equals number.
            ColorsOrderCates cates = presenter.getWorkModel().getColorsOrder().get(colorCategory - 1);
            if(cates.getRightNumber() == cates.getNumber()){
                cates.setComplete(true);
            }else{
                cates.setComplete(false);
            }
            ColorItemView itemView = (ColorItemView) mSelectColorLayout.getChildAt(colorCategory);
            itemView.setComplete(colorCategory, cates.isComplete());
            // Only non-load updates refresh the save button icon.
            if(!isLoad) {
                updateSaveButton(false);
            }
        }
    }

    /**
     * When all is complete and isFirstTime is true, it zooms out and logs completion, then sets
     * isFirstTime to initView. The false passed from setBottomState therefore makes this happen
     * once; the icon switches on every call.
     */
    private void updateSaveButton(boolean initView) {
        if(presenter.isAllComplete()){
            if(isFirstTime) {
                mGameTopView.zoomOut();
                isFirstTime = initView;
                EventTracker.ColorEvents.logColorComplete(this);
            }
            mEditSaveView.setImageResource(R.mipmap.edit_complete);
        }else{
            mEditSaveView.setImageResource(R.mipmap.edit_save);
        }
    }

    @OnClick({R.id.iv_edit_back,R.id.iv_edit_save, R.id.iv_guide_light})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.iv_edit_save:
                // complete_anim is true only when currentCategory is negative and every category
                // is complete.
                boolean isLastCategory = false;
                if(currentCategory < 0){
                    isLastCategory = presenter.isAllComplete();
                }

                Intent outIntent = new Intent(EditPixelActivity.this, SharePixelActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("work_model", presenter.getWorkModel().getDbWorkPixelModel());
                bundle.putBoolean("complete_anim", isLastCategory);
                outIntent.putExtras(bundle);
                startActivity(outIntent);
                EventTracker.ColorEvents.logColorShare(this);
                break;
            case R.id.iv_edit_back:
                onBackPressed();
                break;
            case R.id.iv_guide_light:
                mGuideGroup.setVisibility(View.VISIBLE);
                break;

        }
    }

    /**
     *  回到上一页面时进行数据保存
     */

    private String saveWork() {
        // The path comes from the game view's rendered output. The database write happens only
        // when at least one cell is colored, and running out of memory returns null instead of a
        // path.
        String savePath  = null;
        try {
            savePath = mGameTopView.getPixelInfo(currentCategory, currentIndex);
            presenter.getWorkModel().setDownloadUrl(savePath);
            presenter.getWorkModel().setSaveNumber(colorCount);
            presenter.getWorkModel().setSave(presenter.isAllComplete());
            if(colorCount >= 1) {
                DbManager.getInstance().saveWorkModel(presenter.getWorkModel());
            }
        }
        catch (OutOfMemoryError oom)
        {
            savePath = null;
        }

        return savePath;
    }
    @Override
    protected void onResume() {
        // Fullscreen flags are applied again on every resume, before super.onResume.
        setFullScreen();
        super.onResume();
        presenter.onResume();

    }

    @Override
    protected void onPause() {
        super.onPause();
        presenter.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Pending 10004 messages are removed so they don't run while the screen is stopped.
        handler.removeMessages(10004);
        // No save here after back was pressed, since returnResult already saved, or while loading
        // is unfinished or has failed.
        if(!isExiting) {
            if (!isLoaded && !isLoadingShowing()) {
                saveWork();
            }
        }

    }
    private boolean isExiting;
    @Override
    public void onBackPressed() {
        // The first back press only closes the guide overlay.
        if(mGuideGroup.getVisibility() == View.VISIBLE){
            mGuideGroup.setVisibility(View.GONE);
        }else {
            // Set before super.onBackPressed so the onStop that follows does not save a second
            // time.
            isExiting = true;
            if (!isLoaded && !isLoadingShowing()) {
                returnResult();
            }
            super.onBackPressed();
        }
    }

    /**
     * The path extra (key "loackPath" as written) is null if saveWork ran out of memory.
     */
    private void returnResult(){
       String saveOutPath = saveWork();
        Intent intent = new Intent();
        intent.putExtra("PixelId", presenter.getWorkModel().getPixelsId());
        intent.putExtra("loackPath", saveOutPath);
        intent.putExtra("workType", presenter.getWorkModel().getWorkType());
        setResult(Activity.RESULT_OK, intent);
    }

    /**
     * Starts fully opaque, so the save button can show before the overlay callback first arrives.
     */
    private int alpha = 0xFF;
    @Override
    public void onOverlayAlphaChanged(int overlayAlpha) {
        // alpha is kept so onPixelChanged knows whether the buttons are hidden. With 0 everything
        // is hidden; otherwise the save button shows only above 20 colors.
        alpha = overlayAlpha;
        if(overlayAlpha == 0){
            mEditBackView.setVisibility(View.GONE);
            mEditSaveView.setVisibility(View.GONE);
            mIvGuideLight.setVisibility(View.GONE);
        }else{
            mEditBackView.setVisibility(View.VISIBLE);
            mIvGuideLight.setVisibility(View.VISIBLE);
            if(colorCount > 20) {
                mEditSaveView.setVisibility(View.VISIBLE);
            }else{
                mEditSaveView.setVisibility(View.GONE);
            }
        }
        mEditBackView.setAlpha(overlayAlpha);
        mEditSaveView.setAlpha(overlayAlpha);
        mIvGuideLight.setAlpha(overlayAlpha);
    }



    @Override
    public void onPixelChanged(DbPixelColorModel colorModel, boolean isDelete) {
        // Checked before colorCount changes below, so it reflects the count before this pixel.
        if(colorCount>20){
            if(alpha != 0) {
                mEditSaveView.setVisibility(View.VISIBLE);
            }else{
                mEditSaveView.setVisibility(View.GONE);
            }
        }else{
            mEditSaveView.setVisibility(View.GONE);
        }
        // A count of 0 before this change marks the first stroke on the work.
        if(colorCount == 0){
            EventTracker.ColorEvents.logColorStart(this);
        }
        // Erase updates the stored color row and decrements the count. Painting increments the
        // count, updates the row and then inserts the color model.
        if(isDelete){
            DbManager.getInstance().updateColorModel(colorModel.getPixelsId(), currentIndex, colorModel.getIndexPosition());
            colorCount--;
        }else{
            colorCount++;
            DbManager.getInstance().updateColorModel(colorModel.getPixelsId(), currentIndex, colorModel.getIndexPosition());
            DbManager.getInstance().insertColorModel(colorModel);
        }
        // The pixel's id goes in as colorIndex and its type as the 1-based category.
        setBottomState(false, colorModel.getPixelsId(), colorModel.getType());
    }

    @Override
    public void onTypeProgressChanged(int index, boolean isAdd) {

        // index is 1-based, and removals stop at 0 so rightNumber never goes negative.
        ColorsOrderCates colorsOrderCates = presenter.getWorkModel().getColorsOrder().get(index - 1);
        if(isAdd) {
            colorsOrderCates.setRightNumber(colorsOrderCates.getRightNumber() + 1);
        }else{
            if(colorsOrderCates.getRightNumber() > 0){
                colorsOrderCates.setRightNumber(colorsOrderCates.getRightNumber() - 1);
            }
        }

    }




    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(handler != null){
            // Clearing every message and callback keeps EditHandler from running against a
            // destroyed activity.
            handler.removeCallbacksAndMessages(null);
        }

        if(mGameTopView != null){
            // The game view is released and its field nulled. presenter.destroy() follows, which
            // assumes initViews has run.
            mGameTopView.release();
            mGameTopView = null;
        }
        presenter.destroy();
    }
}
