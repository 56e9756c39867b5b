/*
 * Drives the template tab of the home screen: a collapsing header holds a banner pager and a
 * category indicator above a pager with one page per category. onCreate registers on the EventBus
 * and onDestroy unregisters. onCreateView binds the views, sizes and wires them in initViews, then
 * asks a TemplateListPresenter for data. The presenter answers through onDataLoaded, onLoadError
 * and onLoadFinished, which fill the banner adapter, the tab titles and the page adapter from one
 * TemplateBean. The categoryAdded flag is shared by those callbacks, and bus events refresh the
 * diamond count, toggle the two red dots or reload the list.
 */
package com.bralatia.game.pixel.cn.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import androidx.annotation.Nullable;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bralatia.game.pixel.cn.DiamondManager;
import com.bralatia.game.cn.MyApplication;
import com.bralatia.game.pixel.cn.R;
import com.bralatia.game.cn.activity.BaseAppCompatActivity;
import com.bralatia.game.pixel.cn.activity.HomeActivity;
import com.bralatia.game.pixel.cn.activity.LoginActivity;
import com.bralatia.game.pixel.cn.activity.TaskActivity;
import com.bralatia.game.pixel.cn.activity.TopicDetailsActivity;
import com.bralatia.game.pixel.cn.adapter.BannerAdapter;
import com.bralatia.game.pixel.cn.adapter.MineTabAdapter;
import com.bralatia.game.pixel.cn.adapter.TemplateFragmentAdapter;
import com.bralatia.game.pixel.cn.analytics.EventTracker;
import com.bralatia.game.pixel.cn.bean.CategoryBean;
import com.bralatia.game.pixel.cn.bean.TemplateBean;
import com.bralatia.game.pixel.cn.bean.TopicDetailsBean;
import com.bralatia.game.pixel.cn.bean.UploadBean;
import com.bralatia.game.pixel.cn.model.ListRefreshEvent;
import com.bralatia.game.pixel.prefs.AppPreferences;
import com.bralatia.game.pixel.cn.presenter.ListPresenter;
import com.bralatia.game.pixel.cn.presenter.ListView;
import com.bralatia.game.pixel.cn.presenter.TemplateListPresenter;
import com.bralatia.game.pixel.cn.transformer.BannerTransformer;
import com.bralatia.game.pixel.cn.views.FontTextView;
import com.bralatia.stappsdk.utils.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TemplateFragment extends SupportFragment implements ListView, BannerAdapter.BannerClickListener {
    private static final String TAG = "TemplateFragment";
    @Bind(R.id.vp_fragment)
    ViewPager mVpFragment;
    @Bind(R.id.vp_banner)
    ViewPager mVpBanner;
    @Bind(R.id.mi_indicator)
    MagicIndicator mMiIndicator;
    @Bind(R.id.ap_header)
    AppBarLayout mAppBarLayout;
    @Bind(R.id.tv_title)
    FontTextView mTvTitle;
    @Bind(R.id.ct_header)
    CollapsingToolbarLayout ctHeader;
    @Bind(R.id.title_diamond)
    FontTextView mTitleDiamond;
    @Bind(R.id.iv_red_dot)
    ImageView ivRedDot;
    @Bind(R.id.iv_red_dot_diamond)
    ImageView ivRedDotDiamond;
    private BannerAdapter bannerAdapter;
    private TemplateFragmentAdapter adapter;
    private MineTabAdapter titleAdapter;
    /**
     * Becomes true once categories have been handed to the page adapter, from loaded data or from
     * the fallback. onLoadError reads it to choose between only ending the first page's refresh
     * and building the fallback.
     */
    private boolean categoryAdded;
    private ListPresenter dataLoader;

    /**
     * Loaded once on first use and then shared by both red-dot views.
     */
    private Animation redDotAnimation;

    /**
     * The first call creates the presenter and shows the activity's loading dialog. Later calls,
     * such as those from event type 5, reuse the presenter and show no dialog.
     */
    private void loadData() {
        if (dataLoader == null) {
            dataLoader = new TemplateListPresenter(0, this, getContext(), 1);
            ((HomeActivity) getActivity()).showLoadingDialog();
        }
        dataLoader.loadList(true, 0);
    }

    /**
     * Must run after mVpFragment has its adapter. ViewPagerHelper.bind keeps the indicator in step
     * with the pager's scrolling. The titles arrive later through setTitles.
     */
    private void initIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        titleAdapter = new MineTabAdapter(getContext(), mVpFragment, true);
        commonNavigator.setAdapter(titleAdapter);
        mMiIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(mMiIndicator, mVpFragment);
    }

    private void initViews() {
        updateDiamondCount();
        mTvTitle.setText(getString(R.string.home_tab_template));
        int width = DisplayUtils.getScreenWidth(getContext());
        // Sizes scale with screen width against a 360 reference. For example, a 1080 px wide
        // screen gives a side margin of 23*1080/360 = 69 and a header height of 187*1080/360 =
        // 561.
        int marginStart = (int) (23F * width / 360F);
        // The cast requires the header's parent to be an AppBarLayout. The params are changed in
        // place before the first layout pass, so no extra request is made.
        AppBarLayout.LayoutParams lp = (AppBarLayout.LayoutParams) ctHeader.getLayoutParams();
        lp.width = width;
        lp.height = (int) (187F * width / 360F);
        FrameLayout.LayoutParams flp = (FrameLayout.LayoutParams) mVpBanner.getLayoutParams();
        flp.setMargins(marginStart, 0, marginStart, 0);
        mVpBanner.setOffscreenPageLimit(4);
        mVpBanner.setPageTransformer(true, new BannerTransformer());
        bannerAdapter = new BannerAdapter(getContext(), mVpBanner);
        bannerAdapter.setBannerClickListener(this);
        // Child pages are kept by the child fragment manager, so they belong to this fragment's
        // lifecycle.
        adapter = new TemplateFragmentAdapter(getChildFragmentManager(), true);
        mVpFragment.setAdapter(adapter);
        initIndicator();
        mAppBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {


            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Only a fully expanded header lets the current page react
                if (verticalOffset == 0) {
                    adapter.setCurrentFragmentEnabled(true);
                } else {
                    adapter.setCurrentFragmentEnabled(false);
                }
            }


        });
        // The task dot is always shown when the view is built. The diamond dot depends on the
        // activity's own check.
        setRedDotVisible(ivRedDot, true);
        setRedDotVisible(ivRedDotDiamond, ((HomeActivity) getActivity()).shouldShowDiamondRedDot());
    }

    public static TemplateFragment newInstance() {
        return new TemplateFragment();
    }

    private void updateDiamondCount() {
        mTitleDiamond.setText(String.valueOf(DiamondManager.getDiamondCount()));
    }

    /**
     * Both taps and banners without a link go through the same check: logged-out users are sent to
     * login instead.
     */
    public void openTask() {
        if (AppPreferences.isLoggedIn(getContext())) {
            getActivity().startActivity(new Intent(getContext(), TaskActivity.class));
        } else {
            getActivity().startActivity(new Intent(getContext(), LoginActivity.class));
        }
    }

    /**
     * Unlike the methods below, this has no null check, so it may only be called after
     * onCreateView has created the adapter.
     */
    public void refresh() {
        adapter.refreshCurrentFragment();
    }

    public void updateItemImage(String url) {
        if (adapter != null) {
            adapter.updateItemImage(url);
        }
    }

    @Override
    public void onLoadError() {
        // Presenter callbacks can arrive after the activity has gone, so each callback checks it
        // first.
        if (getActivity() != null && !getActivity().isFinishing()) {
            if (categoryAdded) {
                adapter.finishFirstFragmentRefreshing();
            } else {
                // Fall back to a single "new" category and a placeholder banner
                ((HomeActivity) getActivity()).dismissLoadingDialog();
                // The fallback builds a bean whose only category has id 0 and the same "new" title
                // that onDataLoaded would insert, so the screen still shows one page and one tab.
                UploadBean bean = new TemplateBean();
                List<CategoryBean> categoryBeans = new ArrayList<>();
                String newStr = getContext().getString(R.string.category_new);
                categoryBeans.add(new CategoryBean(0, newStr));
                bean.setCategoryList(categoryBeans);
                List<String> titles = new ArrayList<>();
                titles.add(newStr);
                titleAdapter.setTitles(titles);
                bannerAdapter.addBanner(new TopicDetailsBean(2));
                adapter.setUploadBean(bean);
                // Set here so that later errors end the refresh instead of adding a second
                // fallback.
                categoryAdded = true;
            }
        }
    }

    @Override
    public void onAuthExpired() {
        ((BaseAppCompatActivity) getActivity()).handleAuthExpired();
    }

    @Override
    public void onLoadFinished() {
        if (getActivity() != null && !getActivity().isFinishing()) {
            ((HomeActivity) getActivity()).dismissLoadingDialog();
        }
    }

    @OnClick({R.id.cl_diamond, R.id.iv_task})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cl_diamond:
                ((HomeActivity) getActivity()).onDiamondClicked();
                break;
            case R.id.iv_task:
                openTask();
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here is paired with the unregistration in onDestroy. Handlers that touch
        // views must therefore cope with the bound view fields.
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_template, container, false);
        // Binding must come before initViews, which reads every bound field.
        ButterKnife.bind(this, view);
        initViews();
        loadData();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Hands the destroyed fragment to the application's RefWatcher.
        MyApplication.getInstance().getRefWatcher().watch(this);
    }

    /**
     * Runs on the main thread because every branch changes views. Types 0 and 2 refresh the
     * diamond count, 2 and 3 show or hide the task dot, 5 reloads, 7 hides the diamond dot, and
     * any other type is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ListRefreshEvent event) {
        switch (event.getType()) {
            case 0:
                updateDiamondCount();
                break;
            case 2:
                setRedDotVisible(ivRedDot, true);
                updateDiamondCount();
                break;
            case 3:
                setRedDotVisible(ivRedDot, false);
                break;
            case 5:
                loadData();
                break;
            case 7:
                setRedDotVisible(ivRedDotDiamond, false);
                break;
        }
    }

    /**
     * The parameter shadows the field of the same name, so the view passed in is the one changed.
     * Showing a dot restarts the shared animation; hiding it clears the animation.
     */
    private void setRedDotVisible(ImageView ivRedDot, boolean visible) {
        if (visible) {
            ivRedDot.setVisibility(View.VISIBLE);
            if (redDotAnimation == null) {
                redDotAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.anim_red_dot);
            }
            ivRedDot.startAnimation(redDotAnimation);
        } else {
            ivRedDot.setVisibility(View.GONE);
            ivRedDot.clearAnimation();
        }

    }

    @Override
    public void onDataLoaded(boolean first, Object result) {
        if (getActivity() != null && !getActivity().isFinishing()) {
            if (result instanceof TemplateBean) {
                TemplateBean bean = (TemplateBean) result;
                // DiamondManager gets a copy taken before the "new" category is inserted, so it
                // holds only the categories that were loaded.
                DiamondManager.setCategories(new ArrayList<>(bean.getCategoryList()));
                // The entry inserted at index 0 becomes the first tab and page. The titles are
                // then built from this same list, so tabs and pages match one to one. For example,
                // loaded categories [A, B] give the titles [new, A, B].
                bean.getCategoryList().add(0, new CategoryBean(0, getContext().getString(R.string.category_new)));
                List<TopicDetailsBean> banners = bean.getTopList();
                bannerAdapter.setData(banners);
                List<String> titles = new ArrayList<>();
                for (CategoryBean category : bean.getCategoryList()) {
                    titles.add(category.getTitle());
                }
                titleAdapter.setTitles(titles);
                adapter.setUploadBean(bean);
                categoryAdded = true;
            }
        }
    }

    @Override
    public void onTopicClick(TopicDetailsBean bean) {
        // Type -1 banners carry a link in their title
        if (bean.getType() == -1) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(bean.getTitle())));
            EventTracker.EventLogger.logEvent(getContext(), "lego_click");
        } else {
            if (AppPreferences.isLoggedIn(getContext())) {
                Intent intent = new Intent(getContext(), TopicDetailsActivity.class);
                intent.putExtra("extra_topic", bean);
                startActivity(intent);
            } else {
                startActivity(new Intent(getContext(), LoginActivity.class));
            }
        }
    }

    /**
     * Called from outside, possibly before the view exists, hence the null check on the adapter.
     */
    public void setScrollEnabled(boolean enabled) {
        if (adapter != null) adapter.setCurrentScrollEnabled(enabled);
    }

    public void updateItem(int pixelId, int workType, String url) {
        if (adapter != null) adapter.updateDownloadUrl(pixelId, workType, url);
    }

    /**
     * Reaching the end of a list starts no further loading from this fragment.
     */
    @Override
    public void onEndReached() {

    }
}
