/*
 * Runs the home screen: three tabs of fragments in a ViewPager, a navigation drawer, a QQ login
 * panel, an upload flow, a zoomed preview overlay and a vibration settings panel. Login goes from
 * the QQ button to onLoginResult, which keeps the QQ credentials and sends setUserLogin with code
 * 10000. On success, onCompleted saves the user, refreshes the drawer header and calls initData,
 * whose upload-limit reply (20001) sets uploadLocked. Uploading goes gallery pick (activity code
 * 10000) → UploadActivity (10004) → My Work refresh, and editor results 10001–10003 keep the three
 * lists in sync. The fragments are reached only through homeAdapter.getFragment, so code that
 * needs them first checks that initViews has created the adapter.
 */
package com.bralatia.game.cn.activity;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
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
import com.qualarel.game.pixel.utils.ColorBimtapUtils;
import com.bralatia.game.cn.adapter.HomeFragmentAdapter;
import com.bralatia.game.pixel.cn.bean.BasePixelDotData;
import com.bralatia.game.cn.bean.DbWorkPixelModel;
import com.bralatia.game.cn.bean.ImageAttr;
import com.bralatia.game.pixel.cn.analytics.EventTracker;
import com.bralatia.game.cn.listener.DataCallback;
import com.bralatia.game.cn.listener.ItemActionListener;
import com.bralatia.game.cn.listener.ShareListener;
import com.bralatia.game.cn.fragments.MyWorkFragment;
import com.bralatia.game.cn.fragments.PixelsFragment;
import com.bralatia.game.cn.fragments.UsersFragment;
import com.bralatia.game.cn.login.QqLoginListener;
import com.bralatia.game.cn.login.QqLoginManager;
import com.bralatia.game.pixel.cn.net.ReqParamsJSONUtils;
import com.bralatia.game.pixel.cn.net.RtResultCallbackListener;
import com.bralatia.game.pixel.prefs.AppPreferences;
import com.bralatia.game.cn.utils.AppInitializer;
import com.bralatia.game.cn.utils.BitmapLoader;
import com.bralatia.game.cn.utils.ColorUtils;
import com.bralatia.game.pixel.cn.utils.ImageLoader;
import com.bralatia.game.pixel.cn.utils.LocalFileCache;
import com.bralatia.game.cn.utils.SharePermissionHelper;
import com.bralatia.game.cn.utils.ToastUtils;
import com.bralatia.game.cn.views.CircleImageView;
import com.bralatia.game.cn.views.HomeGuideVewGroup;
import com.bralatia.game.cn.views.ShowImageView;
import com.bralatia.game.cn.views.WorkDialog;
import com.bralatia.game.pixel.cn.R;
import com.bralatia.stappsdk.util.ActionUtils;
import com.bralatia.stappsdk.util.ScreenUtils;
import com.tencent.tauth.Tencent;

import java.util.List;

/**
 * Each implemented interface is a callback route. The fragments and dialogs report work actions
 * and sharing, the QQ manager reports login, and ReqParamsJSONUtils delivers server replies to
 * onCompleted or onErr, keyed by request code.
 */
public class MainActivity extends BaseAppCompatActivity implements
        NavigationView.OnNavigationItemSelectedListener, DataCallback, ItemActionListener, ShareListener,
        QqLoginListener, RtResultCallbackListener {


    @Bind(R.id.tabLayout)
    TabLayout mTabLayout;
    @Bind(R.id.viewpager_main)
    ViewPager mViewPager;
    @Bind(R.id.toolbar)
    Toolbar mToolBar;
    @Bind(R.id.drawerlayout)
    DrawerLayout mDrawerLayout;
    @Bind(R.id.navigation_drawer)
    NavigationView mNavigation;
    @Bind(R.id.rl_login)
    RelativeLayout mLoginLayout;
    @Bind(R.id.iv_home_upload)
    ImageView mIvHomeUpload;
    @Bind(R.id.rl_preview_color)
    RelativeLayout rlPreviewColor;
    @Bind(R.id.iv_preview_color)
    ShowImageView ivPreviewColor;
    @Bind(R.id.home_in_setting)
    LinearLayout mSettingView;
    @Bind(R.id.vg_home_guide)
    HomeGuideVewGroup mVgGuide;
    @Bind(R.id.sc_vibration_setting)
    SwitchCompat mSettingSwit;

    /**
     * These two live in the navigation header, not in the bound layout, so initViews looks them up
     * from header view 0.
     */
    CircleImageView userAvatar;
    TextView userNameText;

    private final int initialCode = 1;

    /**
     * Sent as the login type (plat) in setUserLogin; only the QQ button sets it, always to 1.
     */
    private int loginType = 1;//登录类型

    /**
     * Kept between onLoginResult and onCompleted so saveLogin can store them once the server
     * accepts the login.
     */
    private String accessToken, openId, nickName, avatarUrl;


    private HomeFragmentAdapter homeAdapter;
    /**
     * Index of the selected tab, updated by onPageSelected: 0 is pixels, 1 is users, 2 is my work.
     */
    int currentPage;
    /**
     * Starts false. It becomes true when the limit reply reports count 1, when that reply fails,
     * or after a successful upload. It becomes false only when a successful limit reply has any
     * other count. While true, tapping upload shows the limit dialog instead of the gallery.
     */
    private boolean uploadLocked;


    @Override
    protected void initViews() {
        AppInitializer.init(this);
        ColorBimtapUtils.init();

        setupToolbar();
        // The title order must match the positions getFragment casts to: 0 PixelsFragment, 1
        // UsersFragment, 2 MyWorkFragment.
        String[] titles = {getResources().getString(R.string.home_pixels),
                getResources().getString(R.string.home_users),
                getResources().getString(R.string.home_my_work)
        };
        //用Adapter构建viewPager
        homeAdapter = new HomeFragmentAdapter(getSupportFragmentManager(), titles);
        // setupWithViewPager then builds the tabs from this adapter's titles. With only three
        // pages, an offscreen limit of 3 keeps every page alive once created, instead of
        // destroying it when the user swipes away.
        mViewPager.setAdapter(homeAdapter);
        //设置Tab
        mTabLayout.setupWithViewPager(mViewPager);
        //设置prelod fragment size
        mViewPager.setOffscreenPageLimit(3);

        // The custom navigation icon is set after syncState, so the toggle's own indicator does
        // not replace it.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, mDrawerLayout, mToolBar,
                R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        mDrawerLayout.setDrawerListener(toggle);
        toggle.syncState();
        mToolBar.setNavigationIcon(R.mipmap.home_menu);

        // The login panel appears only when the user taps upload while logged out. Back or a
        // successful login hides it.
        mLoginLayout.setVisibility(View.GONE);

        //设置用户头像区域
        View nagiHeadLayout = mNavigation.getHeaderView(0);
        userAvatar = (CircleImageView) nagiHeadLayout.findViewById(R.id.cv_login_userphoto);
        userNameText = (TextView) nagiHeadLayout.findViewById(R.id.tv_login_username);


        // When logged out, the header stays hidden until a successful login in onCompleted calls
        // showUserInfo.
        if (AppPreferences.isLoggedIn(this)) {
            showUserInfo();
        } else {//没登录把用户头像区域隐藏掉
            userAvatar.setVisibility(View.GONE);
            userNameText.setVisibility(View.GONE);
        }

        //监听抽屉里面按钮 进行不同的操作
        mNavigation.setNavigationItemSelectedListener(this);
        //设置 menu 按钮不着色
        mNavigation.setItemIconTintList(null);

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                //点击tab的时候出发这里和滚动 viewpager的时候
                currentPage = position;
                // The upload button is shown only on the users tab (position 1).
                if (position == 1) mIvHomeUpload.setVisibility(View.VISIBLE);
                else mIvHomeUpload.setVisibility(View.GONE);
            }

            // Releasing a swipe puts the pager into SETTLING, which closes any open preview before
            // the page changes.
            @Override
            public void onPageScrollStateChanged(int state) {
                //VIEWPAGE在滑动的时候 隐藏放大的图片
                if (state == ViewPager.SCROLL_STATE_SETTLING) hidePreview();
            }
        });

        // The preview is a square half the screen width, centered. On a 1080 px wide screen it is
        // 540×540. showPreview moves it to the same centered spot using setX and setY.
        int screenWidth = ScreenUtils.getScreenWidth(this);
        //设置放大图片的大小
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(screenWidth / 2, screenWidth / 2);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        ivPreviewColor.setLayoutParams(params);
        mSettingView.setVisibility(View.GONE);

        //初始化设置界面
        if (AppPreferences.isCloseLongVibrate(this))
            mSettingSwit.setChecked(false);
        else mSettingSwit.setChecked(true);
        // The switch is the inverse of the stored "close long vibrate" flag: checked means
        // vibration is on and stores false.
        mSettingSwit.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    AppPreferences.setCloseLongVibrate(MainActivity.this, false);
                } else {
                    AppPreferences.setCloseLongVibrate(MainActivity.this, true);
                }
            }
        });
        QqLoginManager.getInstance().init(this);

    }


    /**
     * The first call shows the guide and marks it shown right away. Every later call hides it,
     * whether or not the user dismissed it.
     */
    public void showGuideIfNeeded() {
        if (!AppPreferences.isGuideHomeShown(this)) {//第一次使用显示引导
            mVgGuide.setVisibility(View.VISIBLE);
            AppPreferences.setGuideHomeShown(this);
        } else {
            mVgGuide.setVisibility(View.GONE);
        }
    }




    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    /**
     * onCompleted runs this again after a successful login so the new account's limit is fetched.
     * While logged out, no request is sent and uploadLocked keeps its current value.
     */
    @Override
    protected void initData() {
        //如果已经登录，看是否可以传图
        if (AppPreferences.isLoggedIn(this)) {
            // 20001 routes the reply to the upload-limit branch of onCompleted.
            ReqParamsJSONUtils.getmReqParamsInstance().setUploadLimited(this, 20001, this);
        }
    }

    private void setupToolbar() {
        //去掉默认标题
        mToolBar.setTitle("");
        //设置toolBar
        setSupportActionBar(mToolBar);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        //给menu加上自定义布局
        getMenuInflater().inflate(R.menu.menu_home, menu);
        return true;
    }

    /**
     * Limits the rate dialog to once per activity instance, however many times the activity
     * resumes.
     */
    private boolean resumeHintShown = false;


    @Override
    protected void onResume() {
        super.onResume();
        // The dialog is offered only to users who have shared but not yet rated.
        if (!AppPreferences.isRated(MainActivity.this) && AppPreferences.hasShared(MainActivity.this)) {
            if (!resumeHintShown) {
                resumeHintShown = true;
                SharePermissionHelper.showRateDialog(MainActivity.this);
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        AppPreferences.setOnline(this,false);
    }

    /**
     * The home button opens the drawer and consumes the event. action_ins logs and opens its page
     * but leaves dealed false, so the superclass still receives that item.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        //菜单中 打开抽屉栏的 action
        boolean dealed = false;
        if (item.getItemId() == android.R.id.home) {
            mDrawerLayout.openDrawer(Gravity.START);
            dealed = true;
        } else if (item.getItemId() == R.id.action_ins) {
            EventTracker.OtherEvents.logInsPromote(this);
            ActionUtils.openUrl(this, "http://weibo.com/example_account", 0);
        }
        return dealed || super.onOptionsItemSelected(item);
    }

    /**
     * Every drawer item closes the drawer and returns true. nav_upload goes through onClick, so it
     * gets the same login and limit checks as the upload icon. nav_vibration opens the settings
     * panel, which the back key or iv_setting_back closes.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.nav_upload:
                onClick(mIvHomeUpload);
                break;
            case R.id.nav_share:
                ActionUtils.shareApp(this);
                EventTracker.OtherEvents.logShareApp(this);
                break;
            case R.id.nav_rate:
                SharePermissionHelper.showRateDialog(this);
                EventTracker.OtherEvents.logRate(this);
                break;
            case R.id.nav_vibration:
                mSettingView.setVisibility(View.VISIBLE);
                break;
        }
        mDrawerLayout.closeDrawers();
        return true;
    }


    @OnClick({R.id.iv_home_upload, R.id.login_qq, R.id.iv_setting_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_home_upload:
                // Logged-in users are checked against uploadLocked before any picker or tip dialog
                // opens.
                if (AppPreferences.isLoggedIn(this)) {//已经登录
                    if (uploadLocked) {
                        SharePermissionHelper.showUploadLimitDialog(this);
                        return;
                    }
                    // The tip dialog comes first until its reminder is marked done. openGallery uses
                    // the same request code 10000, so both paths reach the same result branch.
                    if (!AppPreferences.isLimitRemindEnabled(this)) {
                        Intent in = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        startActivityForResult(in, 10000);
                    } else {
                        SharePermissionHelper.showUploadTipDialog(this, this);
                    }
                } else {//未登录
                    mLoginLayout.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.login_qq:
                loginType = 1;//登录类型 qq
                // This activity is passed as the login listener, and the outcome arrives in
                // onLoginResult.
                QqLoginManager.getInstance().login(this, 1000);
                break;
            case R.id.iv_setting_back://退出设置界面
                mSettingView.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * For code 10100 with result 10101, the data goes to the Tencent SDK along with the manager's
     * listener. super is called on both branches. Every later branch needs RESULT_OK, and the QQ
     * codes match none of them.
     */
    @Override
    protected void onActivityResult(final int requestCode, int resultCode, Intent data) {
        if (requestCode == 10100) {
            Log.e("QQLoginUtils", "3");
            if (resultCode == 10101) {
                Log.e("QQLoginUtils", "4");
                Tencent.handleResultData(data, QqLoginManager.getInstance().getUiListener());
            }
            super.onActivityResult(requestCode, resultCode, data);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }

        if (resultCode != RESULT_OK) return;

        try {

             // Activity code 10000 is the gallery pick; it is unrelated to API code 10000 in
             // onCompleted.
             if (requestCode == 10000) {
                //打开图库回调
                Uri uri = data.getData();
                // A pick with no URI does nothing. The URI is converted to a file path and passed
                // as "load_path", and UploadActivity's result returns as 10004.
                if (uri != null) {
                    Intent intent = new Intent(this, UploadActivity.class);
                    //转换 拿到图片路径
                    intent.putExtra("load_path", BitmapLoader.getPath(this, uri));
                    //传至UploadActivity
                    startActivityForResult(intent, 10004);
                }
            } else if (requestCode == 10004) {

                // A finished upload locks further uploads until the next limit check, switches to
                // tab 2 and gives My Work the "uploadWork" extra to show.
                if (homeAdapter != null) {
                    uploadLocked = true;
                    SharePermissionHelper.showUploadSuccessDialog(this);
                    mViewPager.setCurrentItem(2);
                    MyWorkFragment fragment = (MyWorkFragment) getFragment(2);
                    fragment.showRefreshing((DbWorkPixelModel)data.getSerializableExtra("uploadWork"));
                }
            } else if (homeAdapter != null &&
                    (requestCode == 12000 || requestCode == 10001 || requestCode == 10002 || requestCode == 10003)) {
                String loackPath = data.getStringExtra("loackPath");
                int pixelId = data.getIntExtra("PixelId", 0);
                int workType = data.getIntExtra("workType", 1);


                PixelsFragment pixelsFragment = (PixelsFragment) getFragment(0);//点亮图片列表
                UsersFragment usersFragment = (UsersFragment) getFragment(1);//用户上传列表
                MyWorkFragment myWorkFragment = (MyWorkFragment) getFragment(2);//我的作品列表

                if (requestCode == 10001) {
                    pixelsFragment.updateCurrentItem(loackPath);
                    myWorkFragment.updateWorkItem(pixelId, workType, loackPath);

                } else if (requestCode == 10002) {
                    myWorkFragment.updateCurrentItem(loackPath);
                    // workType 2 sends the update to the users list. Any other value, including
                    // the default 1, sends it to the pixels list.
                    if (workType == 2) usersFragment.updateWorkItem(pixelId, loackPath);
                    else pixelsFragment.updateWorkItem(pixelId, loackPath);

                } else if (requestCode != 12000) {
                    usersFragment.updateCurrentItem(loackPath);
                    myWorkFragment.updateWorkItem(pixelId, workType, loackPath);
                }
            }
        }catch (NullPointerException e){}
    }

    /**
     * Each press closes one overlay, in this order: settings, preview, guide, login panel. Only
     * when none is visible does the activity handle back itself.
     */
    @Override
    public void onBackPressed() {

        if(mSettingView.getVisibility()==View.VISIBLE){
            mSettingView.setVisibility(View.GONE);
        }
        else if (rlPreviewColor.getVisibility() == View.VISIBLE) {
            hidePreview();
        } else if (mVgGuide.getVisibility() == View.VISIBLE) {
            mVgGuide.setVisibility(View.GONE);
        } else if (mLoginLayout.getVisibility() == View.VISIBLE) {
            mLoginLayout.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Stat 10000 means success in every branch. The loading dialog is dismissed first for every
     * reply, including codes with no branch here, such as 1111.
     */
    @Override
    public void onCompleted(Object result, int requestCode) {
        dismissLoadingDialog();
        if (requestCode == 10000) {//qq登录回调
            final BasePixelDotData responseData = (BasePixelDotData) result;
            if (responseData.getStat() == 10000) {//登入成功
                mLoginLayout.setVisibility(View.GONE);//隐藏登录界面

                ToastUtils.show(this,getResources().getString(R.string.home_login_success));//登录成功提示

                // The server's id and token are saved together with the QQ nickname and avatar
                // kept in fields. This happens before initData and showUserInfo, which read the
                // stored login from AppPreferences.
                AppPreferences.saveUserInfo(this, responseData.getId(), responseData.getToken(),
                        nickName, avatarUrl);//保存用户登入信息
                initData();

                showUserInfo();
            }

        } else if (requestCode == 20001) {
            final BasePixelDotData responseData = (BasePixelDotData) result;
            if (responseData.getStat() == 10000) {
                // Count 1 locks uploads, any other count unlocks them (for example 0 gives false),
                // and a failed stat locks them.
                if (responseData.getLimitCount() == 1) {
                    uploadLocked = true;
                } else {
                    uploadLocked = false;
                }
            } else {
                uploadLocked = true;
            }
        }else if(requestCode == 10010 && ((BasePixelDotData) result).getStat() == 10000){
            AppPreferences.initDeviceId(this);
        }
    }

    /**
     * A failed request only dismisses the dialog. After a failed login the login panel stays open
     * and uploadLocked is unchanged.
     */
    @Override
    public void onErr(int requestCode) {
        dismissLoadingDialog();
    }

    /**
     * Reads the saved name and avatar URL under the keys "userName" and "url".
     */
    private void showUserInfo(){
        userAvatar.setVisibility(View.VISIBLE);//显示用户头像
        userNameText.setVisibility(View.VISIBLE);//显示用户名称
        Bundle bundle = AppPreferences.getUserInfoBundle(this);
        userNameText.setText(bundle.getString("userName"));
        ImageLoader.getInstance().loadImage(this, userAvatar, bundle.getString("url"));//加载用户头像
    }

    @Override
    public void onLoadingDone(int all) {
        dismissLoadingDialog();
    }

    /**
     * Builds the same gallery intent that onClick uses directly, for callers holding this activity
     * as a listener.
     */
    @Override
    public void openGallery() {
        Intent in = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(in, 10000);
    }

    /**
     * Worked example for a 1080×1920 screen: avatarSize 540, gapWidth 270, gapHeight 960 − 270 =
     * 690. The preview slides from the tapped item's left/top to (270, 690), which centers the 540
     * square. Meanwhile the background blend goes from 0 to 0.4 toward black, and the lists stop
     * scrolling until hidePreview.
     */
    public void showPreview(ImageAttr imageAttr, final String loackPath, final String lowUrl, int width) {

        if (homeAdapter != null) setFragmentsEnabled(false);

        int screenWidth = ScreenUtils.getScreenWidth(this);
        int screenHeight = ScreenUtils.getScreenHeight(this);
        //设置取出来的图片的大小
        int avatarSize = screenWidth / 2;
        int gapWidth = screenWidth / 4;
        int gapHeight = screenHeight / 2 - avatarSize / 2;
        //x轴移动大小,y轴移动大小
        animatePreviewX((float) imageAttr.getLeft(), (float) gapWidth);
        animatePreviewY((float) imageAttr.getTop(), (float) gapHeight);
        rlPreviewColor.setVisibility(View.VISIBLE);
        animateBackgroundColor(0.0f, 0.4f);
        // Sources are tried in order: a downloaded work file at the given width, then loackPath at
        // size 300 when lowUrl is empty, otherwise lowUrl at the given width.
        if(LocalFileCache.getInstance().hasWorkFile(imageAttr.getPixelId(),imageAttr.getWorkType())){//如果本地已经下载
            ImageLoader.getInstance().loadPreview(this, ivPreviewColor,
                    LocalFileCache.getInstance().getWorkFilePath(imageAttr.getPixelId(),imageAttr.getWorkType()),
                    width, true);

        }else if(TextUtils.isEmpty(lowUrl)){
            ImageLoader.getInstance().loadPreview(this, ivPreviewColor, loackPath, 300, false);

        }else{
            ImageLoader.getInstance().loadPreview(this, ivPreviewColor, lowUrl, width, false);
        }

    }

    /**
     * Does nothing when the preview is already hidden, so repeated calls from SETTLING and from
     * back are harmless. Scrolling is restored before the overlay hides.
     */
    public void hidePreview() {

        if (rlPreviewColor.getVisibility() == View.VISIBLE) {
            if (homeAdapter != null) setFragmentsEnabled(true);
            rlPreviewColor.setVisibility(View.GONE);
            ivPreviewColor.reset();
        }
    }

    /**
     * Assumes all three fragments exist. Callers check homeAdapter first, because getFragment
     * returns null without it.
     */
    private void setFragmentsEnabled(boolean enabled) {
        PixelsFragment pixelsFragment = (PixelsFragment) getFragment(0);
        UsersFragment usersFragment = (UsersFragment) getFragment(1);
        MyWorkFragment myWorkFragment = (MyWorkFragment) getFragment(2);
        pixelsFragment.setScrollEnabled(enabled);
        usersFragment.setScrollEnabled(enabled);
        myWorkFragment.setScrollEnabled(enabled);
    }

    /**
     * Returns null when the adapter is not built yet or has no fragment at that position.
     */
    private Fragment getFragment(int position) {
        Fragment fragment = null;
        if (homeAdapter != null) fragment = homeAdapter.getFragment(position);
        return fragment;
    }

    /**
     * The X and Y animators are separate, each lasting 300 ms and started one after the other in
     * showPreview, so they run together with the background fade.
     */
    private void animatePreviewX(final float started, final float finished) {
        //x轴移动
        ValueAnimator animator = ValueAnimator.ofFloat(started, finished);
        //加入监听
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                ivPreviewColor.setX((float) valueAnimator.getAnimatedValue());
            }
        });
        animator.setDuration(300);
        animator.start();
    }

    private void animatePreviewY(final float started, final float finished) {
        //y轴移动
        ValueAnimator animator = ValueAnimator.ofFloat(started, finished);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                ivPreviewColor.setY((float) valueAnimator.getAnimatedValue());
            }
        });
        animator.setDuration(300);
        animator.start();
    }

    private void animateBackgroundColor(float started, float finished) {
        //设置整个界面背景 逐渐变黑
        ValueAnimator animator = ValueAnimator.ofFloat(started, finished);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {

                rlPreviewColor.setBackgroundColor(
                        ColorUtils.blend((float) valueAnimator.getAnimatedValue(), 0, Color.BLACK));


            }
        });
        animator.setDuration(300);
        animator.start();
    }

    /**
     * Glide requests are paused only on the main thread and only when the activity is not
     * finishing. Any exception from Glide is ignored, and super.onDestroy always runs.
     */
    @Override
    protected void onDestroy() {
        try {
            if (com.bumptech.glide.util.Util.isOnMainThread() && !isFinishing()) Glide.with(this).pauseRequests();
        } catch (Exception e) {
        }
        super.onDestroy();
    }


    /**
     * Updates My Work's saved flag, then the other lists. For a saved work it sends a
     * delete-upload request (code 1111) only when fId equals the stored uid, for example uid 42
     * with fId 42, but not fId 7. Both branches then refresh pixelId in the pixels and users lists
     * and log a tracker event.
     */
    public void applyWorkState(int pixelId, int fId, boolean isSaved) {
        //通过状态来更改 点亮列表状态
        if (homeAdapter != null) {
            PixelsFragment pixelsFragment = (PixelsFragment) getFragment(0);
            UsersFragment usersFragment = (UsersFragment) getFragment(1);
            MyWorkFragment myWorkFragment = (MyWorkFragment) getFragment(2);
            myWorkFragment.setCurrentSaved(isSaved);
            if (isSaved) {
                Bundle bundle = AppPreferences.getLoginBundle(this);
                int uid = bundle.getInt("uid", 0);
                String token = bundle.getString("token");
                // A logged-out uid reads -1; fId 0 is excluded too, so neither gives a false match.
                if (fId != 0 && fId == uid)
                    ReqParamsJSONUtils.getmReqParamsInstance().setDeleteUploadJson(uid, token, pixelId, 1111, this);

                // Both lists are refreshed for the pixel; an empty download URL is passed in both
                // branches.
                pixelsFragment.updateWorkItem(pixelId, "");
                usersFragment.updateItemState(pixelId, fId);

                EventTracker.MyWorksEvents.logDeleteWork(this);
            } else {
                pixelsFragment.updateWorkItem(pixelId, "");
                usersFragment.updateWorkItem(pixelId, "");
                EventTracker.MyWorksEvents.logColorWork(this);
            }
        }
    }

    /**
     * This activity is the dialog's listener, so its actions come back through the callbacks
     * below.
     */
    public void showWorkDialog(int pixelId, int fId, ImageAttr imageAttr) {
        WorkDialog dialog = new WorkDialog(MainActivity.this, R.style.Dialog_Transparent);
        dialog.setWork(imageAttr, pixelId, fId);
        dialog.setListener(this);
        dialog.show();
    }

    @Override
    public void onItemMenuClick(int position, ImageAttr imageAttr) {

    }

    /**
     * Dialog and fragment state changes go through applyWorkState, so they get the same
     * homeAdapter guard.
     */
    @Override
    public void onWorkStateChanged(int pixelId, int fId, boolean isSaved) {
        applyWorkState(pixelId, fId, isSaved);
}

    @Override
    public void shareWork(int pixelId, int fId, boolean isSaved) {
        SharePermissionHelper.showShareDialog(this, pixelId, fId, isSaved, this);
    }

    /**
     * Needs at least four entries, in the order openid, token, nickname, avatar URL. The nickname
     * fills two arguments of setUserLogin, and its reply comes back as code 10000.
     */
    @Override
    public void onLoginResult(List<String> userInfo, int code, int typeId) {
        if (userInfo != null && userInfo.size() > 0) {

            // A device id is created before the login request when none is stored.
            if(TextUtils.isEmpty(AppPreferences.getDeviceId(this))){
                AppPreferences.initDeviceId(this);
            }
            showWaitingDialog();
            openId = userInfo.get(0);//拿到openid
            accessToken = userInfo.get(1);//accessToken
            nickName = userInfo.get(2);//昵称
            avatarUrl = userInfo.get(3);//头像
            ReqParamsJSONUtils.getmReqParamsInstance().setUserLogin(userInfo.get(2), userInfo.get(3), loginType, openId, "", userInfo.get(2), accessToken, 10000, this);

        } else {
            // A null or empty list gives a failure toast. No request is sent and the login panel
            // stays open.
            showToast(getResources().getString(R.string.toast_login_fail), false);
        }
    }

    /**
     * Posts to the UI thread, so login callbacks that might arrive off the main thread can still
     * show a toast.
     */
    private void showToast(final String note, final boolean status) {

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(MainActivity.this,note,Toast.LENGTH_LONG).show();
            }
        });
    }
}
