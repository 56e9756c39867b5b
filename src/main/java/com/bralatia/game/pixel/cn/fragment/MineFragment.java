/*
 * Shows a profile header above a four-tab ViewPager inside a collapsing AppBarLayout. The header
 * shows either the stored user's name, id, photo, follow counts and share button, or a login
 * prompt, depending on AppPreferences. It also shows a diamond count from DiamondManager and two
 * animated red-dot badges. onCreate registers on EventBus and onDestroy unregisters; onCreateView
 * inflates, binds views and runs initViews, which builds the pager adapter that most later methods
 * delegate to. ListRefreshEvent posts refresh parts of the header, and each time the fragment
 * becomes visible it requests follow counts if logged in, receiving them in onCompleted.
 */
package com.bralatia.game.pixel.cn.fragment;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.appbar.AppBarLayout;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bralatia.game.pixel.cn.DiamondManager;
import com.bralatia.game.cn.MyApplication;
import com.bralatia.game.pixel.cn.R;
import com.bralatia.game.cn.activity.BaseAppCompatActivity;
import com.bralatia.game.pixel.cn.activity.FollowActivity;
import com.bralatia.game.pixel.cn.activity.HomeActivity;
import com.bralatia.game.pixel.cn.activity.LoginActivity;
import com.bralatia.game.pixel.cn.activity.SettingActivity;
import com.bralatia.game.pixel.cn.activity.TaskActivity;
import com.bralatia.game.pixel.cn.adapter.MineFragmentAdapter;
import com.bralatia.game.pixel.cn.adapter.MineTabAdapter;
import com.bralatia.game.pixel.cn.bean.FollowNumBean;
import com.bralatia.game.pixel.cn.model.ListRefreshEvent;
import com.bralatia.game.pixel.cn.net.ReqParamsJSONUtils;
import com.bralatia.game.pixel.cn.net.RtResultCallbackListener;
import com.bralatia.game.pixel.prefs.AppPreferences;
import com.bralatia.game.pixel.cn.utils.ImageLoader;
import com.bralatia.game.pixel.cn.utils.ShareUtils;
import com.bralatia.game.pixel.cn.views.FontTextView;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineFragment extends SupportFragment implements RtResultCallbackListener {

    private static final String TAG = "MineFragment";
    /**
     * Passed to getFollowNum and checked in onCompleted so only replies to this request update the
     * follow counts.
     */
    private static final int FOLLOW_NUM_REQUEST_CODE = 100001;

    @Bind(R.id.tv_title)
    FontTextView mTvTitle;
    @Bind(R.id.ap_header)
    AppBarLayout mAppBarLayout;
    @Bind(R.id.cl_title)
    View vTitle;
    @Bind(R.id.cl_header)
    ConstraintLayout clHeader;
    @Bind(R.id.vp_fragment)
    ViewPager mVpFragment;
    /**
     * Created in initViews; onTabsResumed, showUploadTab, onDestroy and the update and set
     * delegates all dereference it, so they need onCreateView to have run.
     */
    private MineFragmentAdapter pagerAdapter;
    @Bind(R.id.mi_indicator)
    MagicIndicator mMiIndicator;
    @Bind(R.id.title_diamond)
    FontTextView mTitleDiamond;
    @Bind(R.id.tv_user_name)
    FontTextView mTvUserName;
    @Bind(R.id.tv_user_id)
    FontTextView mTvUserId;
    @Bind(R.id.iv_user_photo)
    ImageView mIvUserPhoto;
    @Bind(R.id.tv_login)
    FontTextView tvLogin;
    /**
     * Copied from stored user info in updateUserInfo and appended to the share link; it keeps its
     * last value, 0 at first, while logged out.
     */
    private int uid;
    @Bind(R.id.iv_red_dot)
    ImageView ivRedDot;
    @Bind(R.id.iv_red_dot_diamond)
    ImageView ivRedDotDiamond;
    @Bind(R.id.tv_following)
    FontTextView tvFollowing;
    @Bind(R.id.tv_followers)
    FontTextView tvFollowers;
    @Bind(R.id.iv_share)
    ImageView ivShare;
    /**
     * Loaded on first use and shared by both red-dot views.
     */
    private Animation redDotAnimation;
    /**
     * Kept so updateFollowCounts can redraw the last fetched numbers; both counts stay 0 until a
     * reply with stat 10000 arrives.
     */
    private int followingCount;
    private int followersCount;
    private MineTabAdapter tabAdapter;


    public static MineFragment newInstance() {

        return new MineFragment();
    }

    private void updateDiamondCount() {
        mTitleDiamond.setText(String.valueOf(DiamondManager.getDiamondCount()));
    }

    private void updateFollowCounts() {
        // Each string resource is used as a format pattern with the count as its only argument.
        tvFollowing.setText(String.format(getString(R.string.user_following_num), followingCount));
        tvFollowers.setText(String.format(getString(R.string.user_followers_num), followersCount));
    }

    /**
     * Switches between two exclusive layouts. When logged in, it shows name, id, photo, follow
     * counts and share, and hides the login prompt. When logged out, it does the reverse and puts
     * home_tab_mine in the title. Called from initViews and for ListRefreshEvent types 1 and 2.
     */
    private void updateUserInfo() {
        if (AppPreferences.isLoggedIn(getContext())) {
            Bundle userInfo = AppPreferences.getUserInfoBundle(getContext());
            mTvTitle.setText(userInfo.getString("userName"));

            mTvUserName.setText(userInfo.getString("userName"));
            uid = userInfo.getInt("uid");
            // Example: a stored uid of 42 shows "ID: 42".
            mTvUserId.setText("ID: "+uid);

            //展示用户页面
            tvLogin.setVisibility(View.GONE);
            mTvUserName.setVisibility(View.VISIBLE);
            mTvUserId.setVisibility(View.VISIBLE);
            mIvUserPhoto.setVisibility(View.VISIBLE);

            tvFollowing.setVisibility(View.VISIBLE);
            tvFollowers.setVisibility(View.VISIBLE);
            ivShare.setVisibility(View.VISIBLE);

            ImageLoader.getInstance().loadImage(getContext(), mIvUserPhoto, userInfo.getString("url"));
        } else {
            mTvTitle.setText(getString(R.string.home_tab_mine));

            //展示登录界面
            tvLogin.setVisibility(View.VISIBLE);
            mTvUserName.setVisibility(View.GONE);
            mTvUserId.setVisibility(View.GONE);
            mIvUserPhoto.setVisibility(View.GONE);

            tvFollowing.setVisibility(View.GONE);
            tvFollowers.setVisibility(View.GONE);
            ivShare.setVisibility(View.GONE);
        }
    }

    /**
     * Opens TaskActivity when logged in, otherwise LoginActivity; used by the iv_task click.
     */
    public void openTaskOrLogin(){
        if (AppPreferences.isLoggedIn(getContext())) {
            getActivity().startActivity(new Intent(getContext(), TaskActivity.class));
        } else {
            getActivity().startActivity(new Intent(getContext(), LoginActivity.class));
        }
    }

    protected void initViews() {
        pagerAdapter = new MineFragmentAdapter(getContext(), mVpFragment,getChildFragmentManager());
        mAppBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset is 0 when fully expanded and negative while collapsing; with
                // clHeader taller than vTitle the denominator is negative, so alpha comes out
                // positive. Example: vTitle 56 px, clHeader 208 px, offset -76 gives -76 / -152 =
                // 0.5.
                vTitle.setAlpha((float) verticalOffset / (vTitle.getHeight() - clHeader.getHeight()));

                // Page refresh is switched on only at offset 0, when the header is fully expanded,
                // and off at every other offset.
                if(verticalOffset == 0) {
                    pagerAdapter.setRefreshEnabled(true);
                } else {
                    pagerAdapter.setRefreshEnabled(false);
                    // The threshold is 56/208 of the header height in integer arithmetic. With
                    // clHeader at 208 px the title bar stays hidden for offsets -1 to -56 and
                    // shows from -57 down.
                    if (verticalOffset >= -clHeader.getHeight()*56 / 208) {
                        vTitle.setVisibility(View.GONE);
                    } else {
                        vTitle.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

        mVpFragment.setAdapter(pagerAdapter);
        // With four pages, a limit of 3 keeps every page alive once created, whichever tab is
        // selected.
        mVpFragment.setOffscreenPageLimit(3);

        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdjustMode(true);
        tabAdapter = new MineTabAdapter(getContext(), mVpFragment,false);
        commonNavigator.setAdapter(tabAdapter);
        // Title order must match the pager's pages; the third title, mine_upload, is index 2,
        // which showUploadTab selects.
        List<String> pageTitles = new ArrayList<>();
        pageTitles.add(getContext().getString(R.string.mine_template));
        pageTitles.add(getContext().getString(R.string.mine_topic));
        pageTitles.add(getContext().getString(R.string.mine_upload));
        pageTitles.add(getContext().getString(R.string.mine_post));
        tabAdapter.setTitles(pageTitles);
        mMiIndicator.setNavigator(commonNavigator);
        // Forwards the pager's scroll and selection changes to the indicator so the highlighted
        // tab follows swipes.
        ViewPagerHelper.bind(mMiIndicator, mVpFragment);

        updateUserInfo();
        updateDiamondCount();

        // The main red dot always starts visible; the diamond dot follows HomeActivity, and this
        // cast requires the host to be a HomeActivity.
        setRedDotVisible(ivRedDot, true);
        setRedDotVisible(ivRedDotDiamond, ((HomeActivity) getActivity()).shouldShowDiamondRedDot());

        updateFollowCounts();
    }

    public void onTabsResumed(){
        pagerAdapter.resumePages();
    }
    public void showUploadTab() {
        // By the time refreshCurrentPage runs, the current page is index 2, so that tab is the one
        // refreshed.
        mVpFragment.setCurrentItem(2);
        pagerAdapter.refreshCurrentPage();
    }

    @OnClick({R.id.iv_setting, R.id.cl_diamond, R.id.tv_login, R.id.iv_task, R.id.tv_following, R.id.tv_followers, R.id.iv_share})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_share:
                // The link uses the uid field, so it reflects the user last read by
                // updateUserInfo.
                ShareUtils.share(getActivity(),"https://interface.pixel.example/painting/v3/share/1113/"+uid+"/user.do");
                break;
            case R.id.tv_followers:
                Intent intentFolllowers = new Intent(getContext(), FollowActivity.class);
                intentFolllowers.putExtra("extra_type", 2);
                startActivity(intentFolllowers);
                break;
            case R.id.tv_following:
                Intent intentFollowing = new Intent(getContext(), FollowActivity.class);
                intentFollowing.putExtra("extra_type", 1);
                startActivity(intentFollowing);
                break;
            case R.id.iv_setting:
                getContext().startActivity(new Intent(getContext(), SettingActivity.class));
                break;
            case R.id.cl_diamond:
                ((HomeActivity)getActivity()).onDiamondClicked();
                break;
            case R.id.iv_task:
                openTaskOrLogin();
                break;
            case R.id.tv_login:
                // The check is repeated here, so a click that lands after login opens nothing.
                if(!AppPreferences.isLoggedIn(getContext()))
                startActivity(new Intent(getContext(), LoginActivity.class));
                break;
        }
    }

    private void loadFollowNum(){
        // Does nothing when logged out, so the counts keep whatever was last fetched;
        // updateUserInfo hides them anyway.
        if(AppPreferences.isLoggedIn(getContext()))
        ReqParamsJSONUtils.getmReqParamsInstance().getFollowNum(getContext(),FOLLOW_NUM_REQUEST_CODE,this);
    }


    /**
     * Failures are ignored; the counts keep their previous values.
     */
    @Override
    public void onErr(int reqCode) {
    }

    @Override
    public void onCompleted(Object data, int reqCode) {
        // Replies can arrive after the activity is gone or finishing; returning here avoids
        // touching views or casting a missing activity.
        if (getActivity() == null || getActivity().isFinishing()) return;

        if(reqCode == FOLLOW_NUM_REQUEST_CODE) {
            FollowNumBean followNumBean = (FollowNumBean)data;
            // Stat 10000 copies both counts and redraws them, stat 10006 passes control to the
            // activity's handleAuthExpired, and any other stat changes nothing.
            if(followNumBean.getStat() == 10000) {
                followingCount = followNumBean.getFollowing();
                followersCount = followNumBean.getFollowers();
                updateFollowCounts();
            } else if(followNumBean.getStat() == 10006) {
                ((BaseAppCompatActivity) getActivity()).handleAuthExpired();
            }
        }
    }


    /**
     * Releases the adapter and the EventBus registration from onCreate, then passes this fragment
     * to the application's ref watcher.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        pagerAdapter.destroy();
        EventBus.getDefault().unregister(this);
        MyApplication.getInstance().getRefWatcher().watch(this);
    }

    /**
     * Delivered on the main thread because every case updates views. Type 0 refreshes the diamond
     * count, 1 refreshes user info, 2 does both and shows the main red dot, 3 hides it, 7 hides
     * the diamond dot, and other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ListRefreshEvent listRefreshEvent) {

        switch (listRefreshEvent.getType()) {
            case 0:
                updateDiamondCount();
                break;
            case 1:
                updateUserInfo();
                break;
            case 2:
                updateUserInfo();
                updateDiamondCount();
                setRedDotVisible(ivRedDot, true);
                break;
            case 3:
                setRedDotVisible(ivRedDot, false);
                break;
            case 7:
                setRedDotVisible(ivRedDotDiamond, false);
                break;
        }
    }


    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mine, null);
        // Views must be bound before initViews, which reads the bound fields.
        ButterKnife.bind(this, view);
        initViews();
        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The registration lasts until onDestroy, so events reach this fragment for its whole
        // lifetime.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Runs each time the fragment becomes visible, so follow counts are refetched on every
        // return to this screen.
        loadFollowNum();
    }

    /**
     * Showing a dot makes it visible and starts the shared animation; hiding it sets GONE and
     * clears the animation so it stops running.
     */
    private void setRedDotVisible(ImageView view, boolean isVisible) {
        if (isVisible) {
            view.setVisibility(View.VISIBLE);
            if (redDotAnimation == null) {
                redDotAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.anim_red_dot);
            }
            view.startAnimation(redDotAnimation);
        } else {
            view.setVisibility(View.GONE);
            view.clearAnimation();
        }
    }

    public void updateAdapterItem(int position,int pixelId,int workType,String url) {
        // This and the following delegates pass straight through to pagerAdapter and need
        // initViews to have run.
        pagerAdapter.updateItem(position,pixelId,workType,url);
    }
    public void updateAdapterItemImage(boolean all,String url){
        pagerAdapter.updateItemImage(all,url);
    }
    public void setScrollEnabled(boolean enabled){
        pagerAdapter.setScrollEnabled(enabled);
    }
    public void setAdapterItemFlag(int position,boolean needRefresh){
        pagerAdapter.setItemFlag(position,needRefresh);
    }
}
