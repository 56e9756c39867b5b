/*
 * Hosts the template and mine fragments. Both are added once and switched by show and hide, so
 * they keep their state. An upload goes through login, then the charge check, then the gallery
 * pick, then UploadActivity. chargeUpload starts false, is set from the server's limit reply that
 * refreshHomeViews requests on every resume, and is forced true after an upload succeeds.
 * onDiamondClicked, shouldShowDiamondRedDot and notifyTemplatesLoaded are public entry points, and
 * changes are broadcast with ListRefreshEvent.
 */
package com.bralatia.game.pixel.cn.activity;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.bralatia.game.cn.activity.BaseAppCompatActivity;
import com.bralatia.game.cn.utils.BitmapLoader;
import com.bralatia.game.cn.utils.SharePermissionHelper;
import com.bralatia.game.cn.views.ShowImageView;
import com.bralatia.game.pixel.cn.DiamondManager;
import com.bralatia.game.pixel.cn.R;
import com.bralatia.game.pixel.cn.bean.BasePixelDotData;
import com.bralatia.game.pixel.cn.databinding.ActivityHomeBinding;
import com.bralatia.game.pixel.cn.fragment.MineFragment;
import com.bralatia.game.pixel.cn.fragment.TemplateFragment;
import com.bralatia.game.pixel.cn.listener.DiamondListener;
import com.bralatia.game.pixel.cn.model.ListRefreshEvent;
import com.bralatia.game.pixel.cn.net.ReqParamsJSONUtils;
import com.bralatia.game.pixel.cn.net.RtResultCallbackListener;
import com.bralatia.game.pixel.cn.utils.DialogUtils;
import com.bralatia.game.pixel.cn.views.BottomBar;
import com.bralatia.game.pixel.prefs.AppPreferences;
import com.bralatia.stappsdk.util.ScreenUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 底部两个标签（模板、我的）的首页。它管加载框、钻石入口（商店或登录）和钻石红点、上传按钮、
 * 长按放大预览和第一次的引导。
 */
public class HomeActivity extends BaseAppCompatActivity implements BottomBar.OnTabSelectListener,
        RtResultCallbackListener, DiamondListener {
    /**
     * Request codes that let onActivityResult and onCompleted tell the gallery pick, the upload
     * screen and the limit query apart.
     */
    private static final int REQUEST_PICK = 10000;
    private static final int REQUEST_UPLOAD = 10004;
    private static final int REQUEST_LIMIT = 20001;
    /** A charged upload costs this many diamonds. */
    private static final int UPLOAD_PRICE = 30;

    private ActivityHomeBinding binding;
    private TemplateFragment templateFragment;
    private MineFragment mineFragment;
    /** The red dot on the diamond entry stays until the entry is first tapped. */
    private boolean diamondRedDot = true;
    /** Today's free upload is used: the next one costs diamonds. */
    private boolean chargeUpload;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home;
    }

    @Override
    protected void initViews() {
        binding = ActivityHomeBinding.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        int screenWidth = ScreenUtils.getScreenWidth(this);
        // A square preview half the screen width, centred. For example, a screen 1080 px wide
        // gives 540 by 540.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(screenWidth / 2, screenWidth / 2);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        binding.ivPreviewColor.setLayoutParams(params);
        binding.ivHomeUpload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                upload();
            }
        });

        templateFragment = TemplateFragment.newInstance();
        mineFragment = MineFragment.newInstance();
        // Both fragments are added up front with mine hidden. Tab switches then only toggle
        // visibility, and mineFragment already exists for the onResume and onActivityResult calls.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_container, templateFragment)
                .add(R.id.fl_container, mineFragment)
                .hide(mineFragment)
                .commit();
        binding.bottomBar.setTabs(getString(R.string.home_tab_template), getString(R.string.home_tab_mine));
        binding.bottomBar.setOnTabSelectListener(this);
        binding.bottomBar.setCurrentItem(0);
    }

    @Override
    public void onTabSelected(int position) {
        // Shows one fragment and hides the other in a single transaction. Position 0 is templates;
        // any other value is mine.
        getSupportFragmentManager().beginTransaction()
                .show(position == 0 ? templateFragment : mineFragment)
                .hide(position == 0 ? mineFragment : templateFragment)
                .commit();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return, for example from the store or the upload screen, so the balance
        // and the charge state are read again.
        refreshHomeViews();
        mineFragment.onTabsResumed();
    }

    public boolean shouldShowDiamondRedDot() {
        return diamondRedDot;
    }

    /**
     * The diamond entry: the store when logged in, else the login. The red dot goes away.
     */
    public void onDiamondClicked() {
        if (AppPreferences.isLoggedIn(this)) {
            startActivity(new Intent(this, StoreActivity.class));
        } else {
            startActivity(new Intent(this, LoginActivity.class));
        }
        // Posting only on the first tap sends the event once. The flag lives in this instance and
        // is not saved, so the dot returns when the activity is recreated.
        if (diamondRedDot) {
            diamondRedDot = false;
            EventBus.getDefault().post(new ListRefreshEvent(7));
        }
    }

    /**
     * The first templates from the server are on screen: the guide shows on first use.
     */
    public void notifyTemplatesLoaded() {
        // The preference is written as soon as the guide is shown, so the guide appears at most
        // once across launches.
        if (!AppPreferences.isGuideHomeShown(this)) {
            binding.vgHomeGuide.setVisibility(View.VISIBLE);
            AppPreferences.setGuideHomeShown(this);
        }
    }

    /**
     * Asks the server for the balance and today's free upload (logged in only).
     */
    public void refreshHomeViews() {
        if (AppPreferences.isLoggedIn(this)) {
            ReqParamsJSONUtils.getmReqParamsInstance().setUploadLimited(this, REQUEST_LIMIT, this);
        }
    }

    private void upload() {
        if (!AppPreferences.isLoggedIn(this)) {
            startActivity(new Intent(this, LoginActivity.class));
        } else if (chargeUpload) {
            // The button reads OK when the balance covers UPLOAD_PRICE, otherwise Buy; for
            // example, 25 diamonds shows Buy. This activity is passed as the listener, so the
            // confirm lands in onNeedDiamonds.
            DialogUtils.showConfirmDialog(true, this, R.mipmap.icon_diamond, getString(R.string.dlg_charge),
                    String.format(getString(R.string.dlg_cost_content), UPLOAD_PRICE),
                    getString(DiamondManager.getDiamondCount() >= UPLOAD_PRICE ? R.string.action_ok : R.string.action_buy),
                    this);
        } else {
            pickImage();
        }
    }

    @Override
    public void onNeedDiamonds() {
        // The balance is checked again at confirm time: enough goes to the gallery, otherwise the
        // store opens. Nothing is deducted here; the charge flag travels to UploadActivity
        // instead.
        if (DiamondManager.getDiamondCount() >= UPLOAD_PRICE) {
            pickImage();
        } else {
            startActivity(new Intent(this, StoreActivity.class));
        }
    }

    private void pickImage() {
        startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), REQUEST_PICK);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and uploads change nothing, including chargeUpload.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_PICK && data != null && data.getData() != null) {
            Uri uri = data.getData();
            Intent intent = new Intent(this, UploadActivity.class);
            // getPath turns the content Uri into a path for UploadActivity, and extra_is_charge
            // tells that screen whether this upload is paid.
            intent.putExtra("load_path", BitmapLoader.getPath(this, uri));
            intent.putExtra("extra_is_charge", chargeUpload);
            startActivityForResult(intent, REQUEST_UPLOAD);
        } else if (requestCode == REQUEST_UPLOAD) {
            // The next upload is charged until the limit reply says otherwise.
            chargeUpload = true;
            SharePermissionHelper.showUploadSuccessDialog(this);
            // Switches to the mine tab and its upload list so that the new work is in view.
            binding.bottomBar.setCurrentItem(1);
            mineFragment.showUploadTab();
        }
    }

    @Override
    public void onCompleted(Object result, int requestCode) {
        if (requestCode == REQUEST_LIMIT && result instanceof BasePixelDotData) {
            BasePixelDotData bean = (BasePixelDotData) result;
            if (bean.getStat() == 10000) {
                DiamondManager.updateDiamonds(bean.getAllNumber(), true);
                // Any non-zero limit count means the day's free upload is used; 0 keeps the next
                // upload free.
                chargeUpload = bean.getLimitCount() != 0;
            } else if (bean.getStat() == 10006) {
                handleAuthExpired();
            }
        }
    }

    @Override
    public void onErr(int requestCode) {
    }

    @Override
    protected View getPreviewContainer() {
        return binding.rlPreviewColor;
    }

    @Override
    protected ShowImageView getPreviewImageView() {
        return binding.ivPreviewColor;
    }

    @Override
    protected void setScrollable(boolean scrollable) {
        // Both fragments get the flag, hidden or not, so neither list scrolls under the preview.
        templateFragment.setScrollEnabled(scrollable);
        mineFragment.setScrollEnabled(scrollable);
    }

    @Override
    public void onBackPressed() {
        // Back closes the preview first, then the guide, and only after that leaves the screen.
        if (binding.rlPreviewColor.getVisibility() == View.VISIBLE) {
            hidePreview();
        } else if (binding.vgHomeGuide.getVisibility() == View.VISIBLE) {
            binding.vgHomeGuide.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }
}
