/*
 * Shows another user's profile: a collapsing header with name, ID, photo and follow counts sits
 * above a pager whose two tabs are titled from the upload and post strings, with two follow-state
 * buttons. initData reads the profile uid from the launching intent and builds the pager, tab
 * indicator, preview area and header scroll listener. User details arrive later through
 * showUserInfo, which fills the header and stores the record the follow buttons read. A follow
 * click passes a login check and then sends a network request; its result comes back to
 * onCompleted or onErr, and on success the stored flag flips and the visible button swaps. Opening
 * one's own uid closes the activity.
 */
package com.bralatia.game.pixel.cn.activity;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.appbar.AppBarLayout;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.bralatia.game.cn.activity.BaseAppCompatActivity;
import com.bralatia.game.pixel.cn.R;
import com.bralatia.game.pixel.cn.adapter.MineTabAdapter;
import com.bralatia.game.pixel.cn.adapter.UserHomeFragmentAdapter;
import com.bralatia.game.pixel.cn.bean.BaseResponseBean;
import com.bralatia.game.pixel.cn.bean.OtherUploadBean;
import com.bralatia.game.pixel.cn.bean.PostType;
import com.bralatia.game.pixel.cn.net.ReqParamsJSONUtils;
import com.bralatia.game.pixel.cn.net.RtResultCallbackListener;
import com.bralatia.game.pixel.prefs.AppPreferences;
import com.bralatia.game.pixel.cn.utils.ImageLoader;
import com.bralatia.game.pixel.cn.utils.LogUtils;
import com.bralatia.game.pixel.cn.utils.ShareUtils;
import com.bralatia.game.cn.utils.ToastUtils;
import com.bralatia.game.pixel.cn.views.FontTextView;
import com.bralatia.game.cn.views.ShowImageView;
import com.bralatia.stappsdk.utils.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class UserHomeActivity extends BaseAppCompatActivity
    implements RtResultCallbackListener {
  private static final String TAG_NAME = "UserHomeActivity";
  public static final String EXTRA_UID = "extra_uid";

  /**
   * Tags follow requests so onCompleted can tell their results apart from other callbacks.
   */
  private static final int FOLLOW_REQUEST_CODE = 100001;
  private UserHomeFragmentAdapter fragmentAdapter;

  @Bind(R.id.vp_fragment)
  ViewPager mVpFragment;

  @Bind(R.id.mi_indicator)
  MagicIndicator mMiIndicator;

  @Bind(R.id.tv_user_name)
  FontTextView mTvUserName;

  @Bind(R.id.tv_user_id)
  FontTextView mTvUserId;

  @Bind(R.id.iv_user_photo)
  ImageView mIvUserPhoto;

  @Bind(R.id.tv_following)
  FontTextView tvFollowing;

  @Bind(R.id.tv_followers)
  FontTextView tvFollowers;

  @Bind(R.id.btn_follow)
  FontTextView btnFollow;

  @Bind(R.id.btn_following)
  FontTextView btnFollowing;

  @Bind(R.id.cl_title)
  View vTitle;

  @Bind(R.id.tv_title)
  FontTextView tvTitle;

  @Bind(R.id.ap_header)
  AppBarLayout mAppBarLayout;

  @Bind(R.id.cl_header)
  ConstraintLayout clHeader;

  @Bind(R.id.rl_preview_color)
  RelativeLayout rlPreviewColor;
  @Bind(R.id.iv_preview_color)
  ShowImageView ivPreviewColor;

  /**
   * Set once the avatar has been requested, so repeat calls to showUserInfo don't load it again.
   */
  private boolean photoLoaded;
  private int userId;
  /**
   * Null until showUserInfo runs. updateFollowButton and the follow success path both read it.
   */
  private OtherUploadBean userInfo;

  /**
   * The adapter receives a PostType built from userId, so userId must be set before this runs, as
   * initData does.
   */
  private void initViewPager() {
    fragmentAdapter = new UserHomeFragmentAdapter(this,
        new PostType(PostType.TYPE_OTHER,
            userId),
        getSupportFragmentManager());
    mVpFragment.setAdapter(fragmentAdapter);
  }

  private void initIndicator() {
    CommonNavigator navigator = new CommonNavigator(this);
    // Adjust mode spreads the two tabs across the indicator's width. ViewPagerHelper.bind below
    // forwards the pager's scroll and selection events to the indicator so it follows swipes.
    navigator.setAdjustMode(true);
    MineTabAdapter mineTabAdapter =
        new MineTabAdapter(this, mVpFragment, false);
    navigator.setAdapter(mineTabAdapter);

    List<String> tabs = new ArrayList<>();
    tabs.add(getString(R.string.user_home_upload));
    tabs.add(getString(R.string.user_home_post));
    mineTabAdapter.setTitles(tabs);

    mMiIndicator.setNavigator(navigator);
    ViewPagerHelper.bind(mMiIndicator, mVpFragment);
  }

  private void initPreviewLayout() {
    RelativeLayout.LayoutParams layoutParams;
    int layoutWidth = DisplayUtils.getScreenWidth(this);
    // Makes the preview image a centred square half the screen width wide, e.g. 540 by 540 on a
    // 1080-pixel-wide screen.
    layoutParams = new RelativeLayout.LayoutParams(layoutWidth / 2,
        layoutWidth / 2);
    layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
    ivPreviewColor.setLayoutParams(layoutParams);
  }

  private void initAppBarListener() {
    mAppBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {

      @Override
      public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // AppBarLayout reports offset 0 when fully expanded and negative values as it collapses.
        // Dividing by title height minus header height, which is negative when the header is
        // taller, gives a positive alpha. For example, with a 416 header, a 112 title and offset
        // -152, alpha is -152 / -304 = 0.5.
        vTitle.setAlpha(verticalOffset / ((float) (vTitle.getHeight() -
            clHeader.getHeight())));
        // Pages may refresh only while the header is fully expanded at offset 0.
        if (verticalOffset == 0) {
          fragmentAdapter.setRefreshEnabled(true);
        } else {
          fragmentAdapter.setRefreshEnabled(false);
          // Show the title bar once the header has scrolled past 56/208 of its height
          if (verticalOffset < -clHeader.getHeight() * 56 / 208) {
            // With a 208-pixel header the threshold is -56, so an offset of -60 shows the title
            // bar and -40 hides it. The integer division truncates toward zero.
            vTitle.setVisibility(View.VISIBLE);
          } else {
            vTitle.setVisibility(View.GONE);
          }
        }
      }
    });
  }

  /**
   * Returns true when logged in. Otherwise it opens LoginActivity and returns false so the caller
   * skips its request.
   */
  private boolean checkLoggedIn() {
    if (AppPreferences.isLoggedIn(this)) {
      return true;
    } else {
      startActivity(new Intent(UserHomeActivity.this, LoginActivity.class));
      return false;
    }
  }

  /**
   * Shows exactly one of the two buttons, chosen by the stored follow flag; userInfo must already
   * be set.
   */
  private void updateFollowButton() {
    if (userInfo.isFollowed()) {
      btnFollowing.setVisibility(View.VISIBLE);
      btnFollow.setVisibility(View.GONE);
    } else {
      btnFollowing.setVisibility(View.GONE);
      btnFollow.setVisibility(View.VISIBLE);
    }
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_user_home;
  }

  @Override
  protected void onViewReady() {
  }

  @Override
  protected ShowImageView getPreviewImageView() {
    return ivPreviewColor;
  }

  @Override
  protected View getPreviewContainer() {
    return rlPreviewColor;
  }

  @Override
  protected void initData() {
    // A missing uid extra yields 0. userId is read first because initViewPager passes it to the
    // page adapter.
    userId = getIntent().getIntExtra(EXTRA_UID, 0);
    initAppBarListener();
    initIndicator();
    initViewPager();
    initPreviewLayout();
  }

  /**
   * Compares the logged-in uid from preferences with this profile's uid.
   */
  public boolean isSelfProfile() {
    return AppPreferences.getUserInfoBundle(this).getInt("uid")
        == userId;
  }

  @Override
  protected void setScrollable(boolean scrollable) {
    // Forwards the base class's scroll lock to the page adapter, which exists only after initData.
    fragmentAdapter.setPageScrollable(scrollable);
  }

  @OnClick({R.id.iv_back, R.id.iv_back_title, R.id.iv_share, R.id.btn_follow,
      R.id.btn_following})
  public void onClick(View v) {
    // Every bound click arrives here and is routed by view id. Follow sends option 1 and following
    // sends option 2. Both back views close the screen, and share passes a link built from userId.
    switch (v.getId()) {
      case R.id.btn_follow:
        requestFollow(1);
        break;
      case R.id.btn_following:
        requestFollow(2);
        break;
      case R.id.iv_back:
      case R.id.iv_back_title:
        finish();
        break;
      case R.id.iv_share:
        ShareUtils.share(UserHomeActivity.this,
            "https://interface.example/funnyTuBeWeb/painting/v3/share/1113/" + userId
                + "/user.do");
        break;
      default:
        return;
    }
  }

  private void requestFollow(int option) {
    // When not logged in, nothing is sent and no dialog appears. Otherwise the loading dialog
    // stays up until onCompleted or onErr dismisses it.
    if (checkLoggedIn()) {
      showLoadingDialog();
      ReqParamsJSONUtils.getmReqParamsInstance()
          .follow(this, option, userId, FOLLOW_REQUEST_CODE, this);
    }
  }

  @Override
  public void onCompleted(Object object, int requestCode) {
    if (requestCode == FOLLOW_REQUEST_CODE) {
      BaseResponseBean responseBean = (BaseResponseBean) object;
      // Status 10000 toggles the local follow flag instead of refetching, and the buttons swap to
      // match. Status 10006 goes to handleAuthExpired, and any other status changes nothing.
      if (responseBean.getStat() == 10000) {
        userInfo.changeFollowed();
        updateFollowButton();
      } else if (responseBean.getStat() == 10006) {
        handleAuthExpired();
      }
    }
    // Dismissed for every completed request, whatever its code or status.
    dismissLoadingDialog();
  }

  public void showUserInfo(OtherUploadBean newUserInfo) {
    // Viewing one's own uid closes this screen before any view is filled.
    if (isSelfProfile()) {
      finish();
      return;
    }
    mTvUserName.setText(newUserInfo.getUserName());
    tvTitle.setText(newUserInfo.getUserName());
    // The ID line shows userId from the intent, not a value from newUserInfo.
    mTvUserId.setText("ID: " + userId);
    // The string resources supply the format patterns that receive the two counts.
    tvFollowing.setText(String.format(this.getString(R.string.user_following_num),
        newUserInfo.getFollowing()));
    tvFollowers.setText(String.format(this.getString(R.string.user_followers_num),
        newUserInfo.getFollowers()));

    if (!photoLoaded) {
      photoLoaded = true;
      ImageLoader.getInstance()
          .loadImage(this, mIvUserPhoto, newUserInfo.getUserPic());
    }

    // The new record replaces the old one before the buttons are refreshed from its follow flag.
    userInfo = null;
    userInfo = newUserInfo;
    updateFollowButton();
  }

  @Override
  public void onErr(int requestCode) {
    // Any failed request dismisses the dialog and shows a generic network-error toast, whatever
    // its request code.
    dismissLoadingDialog();
    ToastUtils.show(this, R.string.net_error);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    LogUtils.log(TAG_NAME, "onDestroy：" + TAG_NAME);
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    LogUtils.log(TAG_NAME, "onCreate：" + TAG_NAME);
  }

  @Override
  protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    LogUtils.log(TAG_NAME, "onNewIntent：" + TAG_NAME);
  }
}
