/*
 * Runs the home screen: a three-tab pager of pixel lists, a navigation drawer with reward and
 * settings entries, a diamond counter, an upload button and a floating color preview. Server
 * replies for sign-in, upload limit, diamond rewards and deletes all come back through
 * onCompleted, keyed by request code. That method updates AppState.diamondCount, the upload and
 * reward flags and the drawer titles. Results from the image picker, the upload screen and other
 * screens started for result arrive in onActivityResult and are pushed into the cached pager
 * fragments by position 0, 1 and 2. A reward request depends on an onStop/onResume count: a tap on
 * an unrewarded drawer entry and leaving the activity must both happen before onResume asks the
 * server for the reward.
 */
package com.bralatia.game.pixel.cn.activity;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.util.Util;
import com.qualarel.game.pixel.utils.ColorBimtapUtils;
import com.bralatia.game.cn.activity.BaseAppCompatActivity;
import com.bralatia.game.pixel.cn.AppState;
import com.bralatia.game.pixel.cn.R;
import com.bralatia.game.pixel.cn.adapter.HomeFragmentAdapter;
import com.bralatia.game.pixel.cn.bean.BasePixelDotData;
import com.bralatia.game.cn.bean.DbWorkPixelModel;
import com.bralatia.game.cn.bean.ImageAttr;
import com.bralatia.game.pixel.cn.analytics.EventTracker;
import com.bralatia.game.pixel.cn.listener.DiamondListener;
import com.bralatia.game.pixel.cn.listener.ImagePickListener;
import com.bralatia.game.pixel.cn.listener.LogoutListener;
import com.bralatia.game.pixel.cn.listener.WorkCallback;
import com.bralatia.game.pixel.prefs.AppPreferences;
import com.bralatia.game.pixel.cn.fragments.MyWorkFragment;
import com.bralatia.game.pixel.cn.fragments.PixelsFragment;
import com.bralatia.game.pixel.cn.fragments.UsersFragment;
import com.bralatia.game.pixel.cn.net.ReqParamsJSONUtils;
import com.bralatia.game.pixel.cn.net.RtResultCallbackListener;
import com.bralatia.game.cn.utils.AppInitializer;
import com.bralatia.game.cn.utils.BitmapLoader;
import com.bralatia.game.cn.utils.ColorUtils;
import com.bralatia.game.pixel.cn.utils.DateUtils;
import com.bralatia.game.pixel.cn.utils.DialogUtils;
import com.bralatia.game.pixel.cn.utils.ImageLoader;
import com.bralatia.game.pixel.cn.utils.LocalFileCache;
import com.bralatia.game.cn.utils.SharePermissionHelper;
import com.bralatia.game.cn.views.CircleImageView;
import com.bralatia.game.cn.views.HomeGuideVewGroup;
import com.bralatia.game.cn.views.ShowImageView;
import com.bralatia.game.pixel.cn.views.WorkDetailDialog;
import com.bralatia.stappsdk.util.AppLinkUtils;
import com.bralatia.stappsdk.util.AppUpdateManager;
import com.bralatia.stappsdk.util.HttpUtils;
import com.bralatia.stappsdk.util.ScreenUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Date;

/**
 * The activity implements the listener interfaces itself, so the dialogs, WorkDetailDialog and the
 * request helper it creates all call straight back into this instance.
 */
public class MainActivity extends BaseAppCompatActivity implements NavigationView.OnNavigationItemSelectedListener,
        WorkCallback, ImagePickListener,
        DiamondListener, LogoutListener, RtResultCallbackListener {
    /** System property that, when set, replaces the update check's config address (the server stand-in's). */
    public static final String CONFIG_URL_PROPERTY = "pixel.config.url";
    @Bind(R.id.toolbar)
    Toolbar mToolBar;
    @Bind(R.id.view_page)
    ViewPager mViewPager;
    @Bind(R.id.tab_layout)
    TabLayout mTabLayout;

    @Bind(R.id.tv_diamond_count)
    TextView tvDiamondCount;

    @Bind(R.id.drawer_layout)
    DrawerLayout mDrawerLayout;
    @Bind(R.id.navigation_view)
    NavigationView mNavigation;
    @Bind(R.id.iv_home_upload)
    ImageView mIvHomeUpload;
    @Bind(R.id.rl_preview_color)
    RelativeLayout rlPreviewColor;
    @Bind(R.id.iv_preview_color)
    ShowImageView ivPreviewColor;
    @Bind(R.id.ll_setting)
    LinearLayout mSettingView;
    @Bind(R.id.vg_guide)
    HomeGuideVewGroup mVgGuide;
    @Bind(R.id.swit_push_setting)
    SwitchCompat mSettingSwit;
    @Bind(R.id.tv_setting_logout)
    TextView mTvSettingLoginOut;
    /**
     * Created in initViews and the only route to the cached tab fragments, which is why the
     * fragment updates below check it for null first.
     */
    private HomeFragmentAdapter pagerAdapter;
    /**
     * Index of the selected tab, written by the page listener in initViews.
     */
    int currentPage;
    /**
     * Drawer entries at menu positions 1, 2 and 3. refreshMenuTitles retitles them to mark a
     * reward that has not been earned yet.
     */
    private MenuItem likeMenuItem;
    private MenuItem shareMenuItem;
    private MenuItem commentMenuItem;
    /**
     * Drawer header views. refreshUserInfo, showUserInfo and onLogout switch them between the
     * logged-in and logged-out look.
     */
    CircleImageView avatarView;
    TextView userNameView;
    TextView loginButton;
    // uploadAllowed 为 true 时上传需要花费钻石
    private boolean uploadAllowed = true, likeRewarded = true,
            shareRewarded = true, commentRewarded = true,
            rateDialogShown = false,
            // 是否是钻石上传
            chargeUpload = false;
    /**
     * stopCount counts taps on an unrewarded like, share or rate entry plus onStop calls since the
     * last onResume. pendingAction holds which entry was tapped (1 like, 2 share, 3 rate) and is
     * also the action type sent with the reward request.
     */
    private int stopCount, pendingAction;

    @Override
    protected void initViews() {
        AppInitializer.init(this);
        ColorBimtapUtils.init();
        initToolbar();
        // The title order fixes the tab positions used everywhere else: 0 is tab_pixel, 1
        // tab_user, 2 tab_my_work. The casts to PixelsFragment, UsersFragment and MyWorkFragment
        // by position depend on this order.
        String[] titles = new String[]{getResources().getString(R.string.tab_pixel),
                getResources().getString(R.string.tab_user),
                getResources().getString(R.string.tab_my_work)};
        pagerAdapter = new HomeFragmentAdapter(getSupportFragmentManager(), titles);
        mViewPager.setAdapter(pagerAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
        // A limit of 3 is more than the other two pages, so ViewPager keeps all three pages alive
        // while swiping. Their fragments stay available for the updates this activity pushes into
        // them.
        mViewPager.setOffscreenPageLimit(3);
        // 初始化toggle
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, mDrawerLayout,
                mToolBar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        // The toggle serves as both the drawer listener and the toolbar's navigation handler.
        // syncState aligns its icon with the drawer's current state. The custom menu icon is set
        // after that call so it replaces the toggle's own icon.
        mDrawerLayout.setDrawerListener(toggle);
        toggle.syncState();
        // 设置toggle导航栏图片
        mToolBar.setNavigationIcon(R.mipmap.menu);

        // Menu items are fetched by position, so reordering the drawer menu resource changes which
        // entries refreshMenuTitles retitles.
        Menu menu = mNavigation.getMenu();
        likeMenuItem = menu.getItem(1);
        shareMenuItem = menu.getItem(2);
        commentMenuItem = menu.getItem(3);

        View headerView = mNavigation.getHeaderView(0);
        avatarView = (CircleImageView) headerView.findViewById(R.id.civ_nav_header);
        userNameView = (TextView) headerView.findViewById(R.id.tv_nav_header);
        loginButton = (TextView) headerView.findViewById(R.id.tv_nav_header_login);
        // The header login link starts LoginActivity for result. The header is refreshed by
        // onResume on return, not from the activity result.
        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startLogin();
            }
        });

        mNavigation.setNavigationItemSelectedListener(this);
        // A null tint list keeps the drawer icons in their own colors instead of applying the
        // default tint.
        mNavigation.setItemIconTintList(null);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            // The upload button shows only on tab 1, the tab_user page, and is gone on the other
            // two tabs.
            @Override
            public void onPageSelected(int index) {
                currentPage = index;
                if (index == 1) {
                    mIvHomeUpload.setVisibility(View.VISIBLE);
                } else {
                    mIvHomeUpload.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
                // The preview closes as soon as the pager starts settling on a page, whether after
                // a released swipe or a smooth setCurrentItem.
                if (i == ViewPager.SCROLL_STATE_SETTLING)
                    hidePreview();
            }
        });

        // The preview image is a centered square half the screen width on each side, for example
        // 540 by 540 on a 1080-wide screen. The target position in showPreview assumes this size.
        int width = ScreenUtils.getScreenWidth(this);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width / 2, width / 2);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        ivPreviewColor.setLayoutParams(params);

        // The settings panel starts hidden. The switch shows push as on unless the preference
        // records it as disabled, and each toggle writes the opposite value back to that
        // preference.
        mSettingView.setVisibility(View.GONE);
        if (AppPreferences.isPushDisabled(this)) {
            mSettingSwit.setChecked(false);
        } else {
            mSettingSwit.setChecked(true);
        }
        mSettingSwit.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    AppPreferences.setPushDisabled(MainActivity.this, false);
                } else {
                    AppPreferences.setPushDisabled(MainActivity.this, true);
                }
            }
        });
    }

    /**
     * Shows the home guide overlay only the first time and records it as shown immediately. A
     * guide dismissed with back therefore stays hidden on later calls.
     */
    public void showGuideIfNeeded() {
        if (!AppPreferences.isGuideHomeShown(this)) {
            mVgGuide.setVisibility(View.VISIBLE);
            AppPreferences.setGuideHomeShown(this);
        } else
            mVgGuide.setVisibility(View.GONE);
    }

    /**
     * Displays the shared AppState.diamondCount, so it has to run after any reply that changes
     * that count.
     */
    private void updateDiamondCount() {
        tvDiamondCount.setText(String.valueOf(AppState.diamondCount));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main_drawer;
    }

    @Override
    protected void initData() {
        // Both calls start network work, and each checks its own precondition (elapsed days or
        // login) before sending.
        checkAppUpdate();
        requestSignIn();
    }

    // 请求签到
    private void requestSignIn() {
        // Only a logged-in user signs in. The reply arrives in onCompleted with code 40001 and, on
        // success, replaces the diamond count and shows the sign-in reward message.
        if (AppPreferences.isLoggedIn(this))
            ReqParamsJSONUtils.getmReqParamsInstance()
                    .signIn(this, 40001, this);
    }

    // 检查更新
    private void checkAppUpdate() {
        // The day count runs from the last recorded update date to now. A delta of 0 skips the
        // check, and 1 or more runs it.
        long lastDay = AppPreferences.getVersionDate(this).getTime();
        Date currentDate = new Date(System.currentTimeMillis());
        int deltaInDay = DateUtils.daysBetween(lastDay, currentDate);

        if (deltaInDay >= 1)
            AppUpdateManager.getInstance().checkUpdate(new Runnable() {
                @Override
                public void run() {
                    // A null reply shows no dialog. A reply without version or url throws
                    // JSONException, which is only printed.
                    JSONObject config = HttpUtils.requestJson(System.getProperty(CONFIG_URL_PROPERTY,
                            "https://config.example/config/painting_config.config"));
                    if (config != null)
                        try {
                            int version = config.getInt("version");
                            final String url = config.getString("url");
                            // The dialog appears only when the installed version code is lower
                            // than the config's version. It goes through runOnUiThread so it
                            // reaches the main thread whichever thread runs this runnable. The
                            // check date is recorded only in this case, so without a newer version
                            // the check runs again on the next initData.
                            if (AppLinkUtils.getVersionCode(MainActivity.this) < version) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        DialogUtils.showUpdateDialog(MainActivity.this, url);
                                        AppPreferences.setVersionDate(MainActivity.this, System.currentTimeMillis());
                                    }
                                });
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                }
            });
    }

    private void initToolbar() {
        // The title is cleared before the toolbar becomes the action bar, so no text shows in it.
        mToolBar.setTitle("");
        setSupportActionBar(mToolBar);
    }

    @Override
    protected void onResume() {
        // Returning from any screen, LoginActivity included, refreshes the upload limit and the
        // drawer header here. This is how a fresh login becomes visible.
        super.onResume();
        requestUploadLimit();
        refreshUserInfo();

        // rateDialogShown lives only in this instance, so the rate prompt appears at most once per
        // activity instance. It shows only after a share has been recorded and before the app has
        // been rated.
        if (!AppPreferences.isRated(this) && AppPreferences.hasShared(this) && !rateDialogShown) {
            rateDialogShown = true;
            SharePermissionHelper.showRateDialog(this);
        }

        // For reward detection, an unrewarded drawer tap adds one and leaving for the opened page
        // adds one in onStop: 0 becomes 1 on the tap and 2 on the stop, so this resume requests
        // the pendingAction reward. A plain trip to the background only reaches 1 and is reset
        // without a request.
        if (stopCount == 2) {
            requestDiamondSlide(pendingAction);
        }
        // The count resets on every resume, so the tap and the stop must fall between the same two
        // resumes.
        stopCount = 0;

        updateDiamondCount();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // This count feeds the reward check in onResume.
        stopCount++;
    }

    private void refreshUserInfo() {
        if (AppPreferences.isLoggedIn(this)) {
            showUserInfo();
        } else {
            avatarView.setVisibility(View.GONE);
            userNameView.setVisibility(View.GONE);
            loginButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The online flag is cleared on every pause. The reload drawer entry clears it the same
        // way before running AppInitializer.init again.
        AppPreferences.setOnline(this, false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The cart entry opens the store or login but leaves flag false, so
        // super.onOptionsItemSelected still receives that item.
        boolean flag = false;
        if (item.getItemId() == android.R.id.home) {
            mDrawerLayout.openDrawer(Gravity.START);
            flag = true;
        }else if(item.getItemId() == R.id.action_shopping_cart){
            if (AppPreferences.isLoggedIn(this)) {
                startActivity(new Intent(this, StoreActivity.class));
            } else {
                startLogin();
            }
        }
        return flag || super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_camera:
                // The camera entry reuses the upload button's click handling, including its login
                // and diamond checks.
                onClick(mIvHomeUpload);
                break;

            // Like, share and rate each open an outside page or app. While their reward is still
            // pending, they also set up the stopCount/pendingAction pair that onResume turns into
            // a reward request.
            case R.id.menu_like:
                EventTracker.OtherEvents.logInsPromote(this);
                AppLinkUtils.openUrl(this, "http://weibo.com/example", 0);
                 if (!likeRewarded) {
                    stopCount++;
                    pendingAction = 1;
                }
                break;

            case R.id.menu_share:
                AppLinkUtils.openContact(this);
                EventTracker.OtherEvents.logShareApp(this);
                if (!shareRewarded) {
                    stopCount++;
                    pendingAction = 2;
                }
                break;

            case R.id.menu_rate:
                // Marking the app as rated before the market opens also stops the rate prompt in
                // onResume.
                AppPreferences.setRated(this);
                AppLinkUtils.openMarket(this, getPackageName(), "");
                EventTracker.OtherEvents.logRate(this);
                if (!commentRewarded) {
                    stopCount++;
                    pendingAction = 3;
                }
                break;

            case R.id.menu_reload:
                AppPreferences.setOnline(this, false);
                AppInitializer.init(this);
                EventTracker.OtherEvents.logFeedback(this);
                break;

            case R.id.menu_setting:
                // The logout link shows only for a logged-in user, and is set before the settings
                // panel opens.
                if (AppPreferences.isLoggedIn(this)) {
                    mTvSettingLoginOut.setVisibility(View.VISIBLE);
                } else {
                    mTvSettingLoginOut.setVisibility(View.GONE);
                }
                mSettingView.setVisibility(View.VISIBLE);
                break;

            default:
                break;
        }

        // Every entry, unknown ones included, closes the drawer and reports the item as handled.
        mDrawerLayout.closeDrawers();
        return true;
    }

    /**
     * Requests the reward for actionType only when logged in. The reply returns as code 30001 and
     * is matched to an entry through pendingAction, not through this argument.
     */
    private void requestDiamondSlide(int actionType) {
        if (AppPreferences.isLoggedIn(this))
            ReqParamsJSONUtils.getmReqParamsInstance()
                    .addDiamondSlide(this, actionType,
                            30001, this);
    }

    private void showDiamondDialog() {
        // The cost shown is 30 diamonds, the same threshold onNeedDiamonds uses. The confirm
        // button reads OK with at least 30 diamonds and buy otherwise. This activity is passed as
        // the listener, and onNeedDiamonds then chooses between the picker and the store.
        DialogUtils.showConfirmDialog(true, this, R.mipmap.icon_diamond, getResources().getString(R.string.dlg_charge),
                String.format(getResources().getString(R.string.dlg_cost_content), 30),
                AppState.diamondCount >= 30 ?
                        getResources().getString(R.string.action_ok) :
                        getResources().getString(R.string.action_buy), this);
    }

    @OnClick({R.id.iv_home_upload, R.id.tv_setting_logout, R.id.setting_background,
            R.id.tv_diamond_count})
    public void onClick(View view) {
        switch (view.getId()) {
            // Logged-out users go to login first. With uploadAllowed the upload is charged:
            // chargeUpload is set and the diamond dialog decides what happens next. Otherwise
            // chargeUpload is cleared and the image picker opens.
            case R.id.iv_home_upload:
                if (AppPreferences.isLoggedIn(this)) {
                    if (uploadAllowed) {
                        chargeUpload = true;
                        showDiamondDialog();
                    } else {
                        chargeUpload = false;
                        // Once the upload reminder is marked done the gallery opens directly; until
                        // then a picker dialog comes first.
                        if(!AppPreferences.isLimitRemindEnabled(this)) {
                            Intent pickIntent = new Intent(Intent.ACTION_PICK,
                                    android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                            startActivityForResult(pickIntent, 10000);
                        }else {
                            DialogUtils.showImagePickDialog(this, this);
                        }
                    }
                } else {
                    startLogin();
                }
                break;

            case R.id.tv_diamond_count:
                if (AppPreferences.isLoggedIn(this))
                    startActivity(new Intent(this, StoreActivity.class));
                else
                    startLogin();
                break;

            // Tapping setting_background closes the settings panel.
            case R.id.setting_background:
                mSettingView.setVisibility(View.GONE);
                break;

            case R.id.tv_setting_logout:
                DialogUtils.showLogoutDialog(this, this);
                break;

            default:
                break;
        }
    }

    /**
     * onActivityResult ignores request code 50000. The new login state is picked up by onResume
     * instead.
     */
    final void startLogin() {
        Intent loginIntent = new Intent(this, LoginActivity.class);
        startActivityForResult(loginIntent, 50000);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results count, and login results are skipped. The codes handled are
        // 10000 for a picked image, 10004 for a finished upload, and 10001, 10002, 10003 and 12000
        // for results that carry a path, pixel id and work type.
        if (resultCode == RESULT_OK && requestCode != 50000) {
            try {
                if (requestCode == 10000) //选择照片后上传
                {
                    // The picked URI becomes a file path and is sent along with the charge flag
                    // chosen in onClick. chargeUpload must therefore still hold the value it had
                    // before the picker opened.
                    Uri dataUri = data.getData();
                    if (dataUri != null) {
                        Intent uploadIntent = new Intent(MainActivity.this, UploadActivity.class);
                        uploadIntent.putExtra("load_path", BitmapLoader.getPath(this, dataUri));
                        uploadIntent.putExtra("extra_is_charge", chargeUpload);
                        startActivityForResult(uploadIntent, 10004);
                    }
                } else if (requestCode == 10004) {
                    // After an upload, charging is switched back on until the next limit reply.
                    // The pager jumps to the own-works tab, and that fragment receives the
                    // uploaded work from the uploadWork extra.
                    if (pagerAdapter != null) {
                        uploadAllowed = true;
                        SharePermissionHelper.showUploadSuccessDialog(this);
                        mViewPager.setCurrentItem(2);
                        MyWorkFragment fragment = (MyWorkFragment) getFragment(2);
                        fragment.onWorkChanged((DbWorkPixelModel) data.getSerializableExtra("uploadWork"));
                    }
                } else if (pagerAdapter != null &&
                        (requestCode == 10001 || requestCode == 10002 ||
                        requestCode == 10003|| requestCode == 12000)) {
                    // Missing extras fall back to pixel id 0 and work type 1.
                    String path = data.getStringExtra("loackPath");
                    int pixelId = data.getIntExtra("PixelId", 0);
                    int workType = data.getIntExtra("workType", 1);
                    PixelsFragment pixelsFragment = (PixelsFragment) getFragment(0);
                    UsersFragment usersFragment = (UsersFragment) getFragment(1);
                    MyWorkFragment myWorkFragment = (MyWorkFragment) getFragment(2);
                    // 10001 renames the item in the pixels list and records the work. 10002
                    // renames the own-works item, then updates the user list for work type 2 or
                    // the pixels list otherwise. The last branch runs only for 10003: it renames
                    // the item in the user list and records the work.
                    if (requestCode == 10001) {
                        pixelsFragment.updateItemName(path);
                        myWorkFragment.onWorkSaved(pixelId,workType, path);
                    } else if (requestCode == 10002) {
                        myWorkFragment.updateItemName(path);
                        if (workType == 2) {
                            usersFragment.updateItem(pixelId, path);
                        } else {
                            pixelsFragment.updateItem(pixelId, path);
                        }
                    } else if (requestCode != 12000) {
                        usersFragment.updateItemName(path);
                        myWorkFragment.onWorkSaved(pixelId,workType,path);
                    }
                }
            } catch (NullPointerException e) {
            }
        }
    }

    // 获取上传限定
    private void requestUploadLimit() {
        // The reply arrives in onCompleted as code 20001. It sets the diamond count, may clear
        // uploadAllowed, and sets the three reward flags.
        if (AppPreferences.isLoggedIn(this))
            ReqParamsJSONUtils.getmReqParamsInstance()
                    .setUploadLimited(this, 20001, this);
    }

    @Override
    public void onBackPressed() {
        // Back closes the topmost overlay first, in the order settings panel, color preview,
        // guide. It leaves the activity only when none of them is visible.
        if (mSettingView.getVisibility() == View.VISIBLE) {
            mSettingView.setVisibility(View.GONE);
        } else if (rlPreviewColor.getVisibility() == View.VISIBLE) {
            hidePreview();
        } else if (mVgGuide.getVisibility() == View.VISIBLE) {
            mVgGuide.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCompleted(Object result, int requestCode) {
        // The loading dialog is dismissed for every reply. updateDiamondCount at the end also runs
        // for every code, including delete replies (1111) that change nothing else here.
        dismissLoadingDialog();
        if (requestCode == 20001) {
            BasePixelDotData stat = (BasePixelDotData) result;
            // 10000 marks success. The limit flag is only ever cleared here; the reward flags follow
            // the server's answer, so the next reply corrects one that came out of order.
            if (stat.getStat() == 10000) {

                AppState.diamondCount = stat.getAllNumber();
                // A limit count of 0 sends the next upload down the uncharged path in onClick.
                if (stat.getLimitCount() == 0) {
                    uploadAllowed = false;
                }
                // Each reward flag is true when its server value is nonzero. For example, like = 0
                // makes likeRewarded false, and refreshMenuTitles then highlights the like entry.
                likeRewarded = stat.getLike() != 0;
                shareRewarded = stat.getShare() != 0;
                commentRewarded = stat.getComment() != 0;

                refreshMenuTitles();
            } else {
                // A failed status puts uploads back on the charged path.
                uploadAllowed = true;
            }
        } else if (requestCode == 10010) {
            BasePixelDotData stat = (BasePixelDotData) result;
            // Code 10010 is never sent from this activity. Its success only calls initDeviceId.
            if (stat.getStat() == 10000)
                AppPreferences.initDeviceId(this);
        } else if (requestCode == 30001) {
            BasePixelDotData stat = (BasePixelDotData) result;
            if (stat.getStat() == 10000) {

                AppState.diamondCount = stat.getAllNumber();

                String message = "";
                // pendingAction still holds the entry tapped in onNavigationItemSelected. The
                // matching reward flag becomes true, so that entry loses its highlight. Any other
                // value leaves all three flags unchanged.
                switch (pendingAction) {
                    case 1:
                        likeRewarded = true;
                        message = getResources().getString(R.string.reward_like);
                        break;
                    case 2:
                        shareRewarded = true;
                        message = getResources().getString(R.string.reward_share);
                        break;

                    case 3:
                        commentRewarded = true;
                        message = getResources().getString(R.string.reward_comment);
                        break;
                }

                DialogUtils.showMessageDialog(this, message, 10, false, this);
                refreshMenuTitles();
            }
        } else if (requestCode == 40001) {
            BasePixelDotData stat = (BasePixelDotData) result;
            if (stat.getStat() == 10000) {
                AppState.diamondCount = stat.getAllNumber();
                DialogUtils.showMessageDialog(this, getString(R.string.reward_signin), 10, false, this);
            }
        }

        updateDiamondCount();
    }

    private void refreshMenuTitles() {

        // An unrewarded entry is retitled as its label, a run of spaces and the ready text, with
        // only the ready text colored. For example, a 4-character like label plus 11 spaces puts
        // the span from 15 to 15 plus the ready text's length. Rewarded entries go back to the
        // plain label.
        String ready = getResources().getString(R.string.diamond_uploadable);

        if (!likeRewarded) {
            String title = getResources().getString(R.string.menu_like) + "           " + ready;
            int index = title.indexOf(ready);
            SpannableStringBuilder style = new SpannableStringBuilder(title);
            style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.diamond)),
                    index, index + ready.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            likeMenuItem.setTitle(style);
        } else {
            likeMenuItem.setTitle(R.string.menu_like);
        }

        if (!shareRewarded) {
            String title = getResources().getString(R.string.menu_share) + "                   " + ready;
            int index = title.indexOf(ready);
            SpannableStringBuilder style = new SpannableStringBuilder(title);
            style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.diamond)),
                    index, index + ready.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            shareMenuItem.setTitle(style);
        } else {
            shareMenuItem.setTitle(getResources().getString(R.string.menu_share));
        }

        if (!commentRewarded) {
            String title = getResources().getString(R.string.menu_rate) + "                           " + ready;
            int index = title.indexOf(ready);
            SpannableStringBuilder style = new SpannableStringBuilder(title);
            style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.diamond)),
                    index, index + ready.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            commentMenuItem.setTitle(style);
        } else {
            commentMenuItem.setTitle(R.string.menu_rate);
        }
    }

    private void showUserInfo() {
        // The stored user bundle is read on each call. userName fills the header text, and url is
        // handed to ImageLoader for the avatar.
        avatarView.setVisibility(View.VISIBLE);
        userNameView.setVisibility(View.VISIBLE);
        loginButton.setVisibility(View.GONE);

        Bundle userInfo = AppPreferences.getUserInfoBundle(this);
        userNameView.setText(userInfo.getString("userName"));
        ImageLoader.getInstance()
                .loadImage(this, avatarView, userInfo.getString("url"));
    }

    /**
     * Errors only close the loading dialog. Flags, the diamond count and the menu titles keep
     * their last values.
     */
    @Override
    public void onErr(int errCode) {
        dismissLoadingDialog();
    }

    /**
     * Called from the image pick dialog. The picker result returns as 10000 and continues in
     * onActivityResult with chargeUpload already set.
     */
    @Override
    public void onPickImage() {
        Intent pickIntent = new Intent(Intent.ACTION_PICK,
                android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(pickIntent, 10000);
    }

    /**
     * Opens the floating preview from a list cell at attr's position. List scrolling is turned
     * off, the image slides from the cell's left and top to the screen center, and the background
     * darkens, all at once over 300 ms. On a 1080 by 1920 screen, for example, the 540 square ends
     * at x 270 and y 960 − 270 = 690.
     */
    public void showPreview(ImageAttr attr, String path, String url, int colorType) {
        if (pagerAdapter != null)
            setFragmentsPreviewMode(false);

        int width = ScreenUtils.getScreenWidth(this);
        int height = ScreenUtils.getScreenHeight(this);
        int previewWidth = width / 2;

        float xf=attr.getLeft();
        float yf=height / 2 - previewWidth / 2;

        slideX(xf, width / 4);
        slideY(attr.getTop(), yf);

        rlPreviewColor.setVisibility(View.VISIBLE);

        fadeBackground(0f, 0.4f);

        // A locally saved work file takes priority. Without one, url is used when present and path
        // otherwise, and the path case passes 300 in place of colorType.
        if (LocalFileCache
                .getInstance().hasWorkFile(attr.getPixelId(),attr.getWorkType())) {
            ImageLoader.getInstance()
                    .loadPreview(this, ivPreviewColor,
                            LocalFileCache.getInstance()
                                    .getWorkFilePath(attr.getPixelId(),attr.getWorkType()), colorType, true);
        } else {
            if (TextUtils.isEmpty(url))
                ImageLoader.getInstance()
                        .loadPreview(this, ivPreviewColor, path, 300, false);
            else
                ImageLoader.getInstance()
                        .loadPreview(this, ivPreviewColor, url, colorType, false);
        }
    }

    /**
     * Does nothing when the preview is already hidden, so calls from the page listener and from
     * back may overlap. Otherwise it turns list scrolling back on and resets the image.
     */
    public void hidePreview() {
        if (rlPreviewColor.getVisibility() == View.VISIBLE) {
            if (pagerAdapter != null)
                setFragmentsPreviewMode(true);

            rlPreviewColor.setVisibility(View.GONE);
            ivPreviewColor.reset();
        }
    }

    /**
     * All three fragments are cast by position and must be cached. scrollEnabled false freezes
     * every list while the preview is open.
     */
    private void setFragmentsPreviewMode(boolean scrollEnabled) {
        PixelsFragment pixelsFragment = (PixelsFragment) getFragment(0);
        UsersFragment usersFragment = (UsersFragment) getFragment(1);
        MyWorkFragment myWorkFragment = (MyWorkFragment) getFragment(2);

        pixelsFragment.setScrollEnabled(scrollEnabled);
        usersFragment.setScrollEnabled(scrollEnabled);
        myWorkFragment.setScrollEnabled(scrollEnabled);
    }

    /**
     * Returns null when there is no adapter. Callers cast the result to the fragment type for that
     * position.
     */
    private Fragment getFragment(int pos) {
        return pagerAdapter != null ? pagerAdapter.getCachedFragment(pos) : null;
    }

    /**
     * slideX, slideY and fadeBackground each start their own 300 ms animator, so when started
     * together, as in showPreview, they run in step.
     */
    private void slideX(float from, float to) {
        ValueAnimator anim = ValueAnimator.ofFloat(from, to);
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public void onAnimationUpdate(ValueAnimator animation) {
                float f = (Float) animation.getAnimatedValue();
                ivPreviewColor.setX(f);
            }
        });
        anim.setDuration(300);
        anim.start();
    }

    private void slideY(float from, float to) {
        ValueAnimator anim = ValueAnimator.ofFloat(from, to);
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public void onAnimationUpdate(ValueAnimator animation) {
                float f = (Float) animation.getAnimatedValue();
                ivPreviewColor.setY(f);
            }
        });
        anim.setDuration(300);
        anim.start();
    }

    private void fadeBackground(float from, float to) {
        ValueAnimator anim = ValueAnimator.ofFloat(from, to);
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public void onAnimationUpdate(ValueAnimator animation) {
                // The factor runs from 0 to 0.4 when called from showPreview. On each frame it is
                // passed to ColorUtils.blend together with transparent and black.
                float factor = (Float) animation.getAnimatedValue();
                rlPreviewColor.setBackgroundColor(
                        ColorUtils.blend(factor, Color.TRANSPARENT, Color.BLACK));

            }
        });
        anim.setDuration(300);
        anim.start();
    }

    @Override
    protected void onDestroy() {
        try {
            // Glide is paused only on the main thread and only while the activity is not
            // finishing. Any exception is ignored so that super.onDestroy still runs.
            if (Util.isOnMainThread() && !isFinishing())
                Glide.with(this).pauseRequests();
        } catch (Exception ignored) {
        }
        super.onDestroy();
    }

    public void onPreviewRequested(int workType,ImageAttr attr) {

    }

    /**
     * With delete true, own-works drops the selection, both lists are updated, and a server delete
     * (code 1111) is sent only when the owner id is nonzero and equals the logged-in uid. For
     * example, userId 0 deletes locally without a request. With delete false, the pixel is updated
     * with an empty path in both lists.
     */
    public void deleteWork(int pixelId, int userId, boolean delete) {
        if (pagerAdapter != null) {
            PixelsFragment pixelsFragment = (PixelsFragment) getFragment(0);
            UsersFragment usersFragment = (UsersFragment) getFragment(1);
            MyWorkFragment myWorkFragment = (MyWorkFragment) getFragment(2);

            myWorkFragment.deleteSelectedWork(delete);

            if (delete) {
                Bundle info = AppPreferences.getLoginBundle(this);
                int uid = info.getInt("uid", 0);
                String token = info.getString("token");

                if (userId != 0 && userId == uid)
                    ReqParamsJSONUtils.getmReqParamsInstance().setDeleteUploadJson(uid, token, pixelId, 1111, this);

                pixelsFragment.updateItem(pixelId, "");
                usersFragment.updateItemByOwner(pixelId, userId);

                EventTracker.MyWorksEvents.logDeleteWork(this);
            } else {
                pixelsFragment.updateItem(pixelId, "");
                usersFragment.updateItem(pixelId, "");

                EventTracker.MyWorksEvents.logColorWork(this);
            }
        }
    }

    public void showWorkDialog(int pixelId, int uid, ImageAttr attr) {
        // The dialog reports back through onWorkStateChanged, which runs deleteWork.
        WorkDetailDialog dialog = new WorkDetailDialog(this, R.style.CustomDialog);
        dialog.setData(attr, pixelId, uid);
        dialog.setWorkCallback(this);
        dialog.show();
    }

    @Override
    public void onWorkStateChanged(int pixelId, int userId, boolean delete) {
        deleteWork(pixelId, userId, delete);
    }

    @Override
    public void onWorkActionRequested(int pixelId, int userId, boolean delete) {
        DialogUtils.showWorkActionDialog(this, pixelId, userId, delete, this);
    }

    @Override
    public void onLogout() {
        // The reward flags reset to true so the drawer titles lose their highlights. The header
        // then returns to the login button, the stored session is cleared, and the own-works tab
        // refreshes.
        likeRewarded = true;
        shareRewarded = true;
        commentRewarded = true;

        refreshMenuTitles();

        mSettingView.setVisibility(View.GONE);
        avatarView.setVisibility(View.GONE);
        userNameView.setVisibility(View.GONE);
        loginButton.setVisibility(View.VISIBLE);

        AppPreferences.clearUserSession(this);
        if (pagerAdapter != null) {
            MyWorkFragment fragment = (MyWorkFragment) pagerAdapter.getCachedFragment(2);
            fragment.refreshAfterEdit();
        }

        Toast.makeText(this, getResources().getString(R.string.msg_logout), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onLoginRequired() {

    }

    /**
     * 30 matches the cost shown by showDiamondDialog. With enough diamonds the picker opens with
     * chargeUpload already true; otherwise the store opens.
     */
    @Override
    public void onNeedDiamonds() {
        if(AppState.diamondCount >= 30){
            pickImage();
        }else {
            openStore();
        }
    }

    private void openStore(){
        Intent intent = new Intent(this,StoreActivity.class);
        startActivity(intent);
    }

    /**
     * Uses the same picker and request code as onPickImage and the direct path in onClick.
     */
    private void pickImage(){
        Intent pickIntent = new Intent(Intent.ACTION_PICK,
                android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(pickIntent, 10000);
    }
}
