/*
 * Shows a paged, refreshable list of pixel works that can be narrowed by up to two stored filter
 * tags. initData must run first: it creates the adapter and a mode-0 loader, then calls
 * updateTagViews to draw the tag bar and start the first load. The loader reports back through
 * onDataLoaded, onRefreshFinished and onLoadFailed, which fill the adapter and end the refresh or
 * load-more state. Tapping a pixel item opens EditPixelActivity and remembers its position so a
 * later updateCurrentItem call patches that row. Tapping a tag row clears that filter and reloads
 * through updateTagViews.
 */
package com.bralatia.game.cn.fragments;

import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.qq.e.ads.nativ.NativeExpressADView;
import com.bralatia.game.cn.data.loader.DefaultPixelLoader;
import com.bralatia.game.cn.data.loader.PixelLoadListener;
import com.bralatia.game.cn.data.loader.PixelLoader;
import com.bralatia.game.cn.activity.EditPixelActivity;
import com.bralatia.game.cn.activity.MainActivity;
import com.bralatia.game.cn.adapter.PixelDotAdapter;
import com.bralatia.game.cn.adapter.listener.PixelItemListener;
import com.bralatia.game.cn.ad.NativeAdListener;
import com.bralatia.game.cn.bean.DbWorkPixelModel;
import com.bralatia.game.cn.bean.ImageAttr;
import com.bralatia.game.pixel.cn.analytics.EventTracker;
import com.bralatia.game.pixel.cn.net.ReqParamsJSONUtils;
import com.bralatia.game.pixel.prefs.AppPreferences;
import com.bralatia.game.pixel.cn.R;
import com.bralatia.recyclerviewrefresh.widget.footer.LoadMoreFooterView;
import com.bralatia.stappsdk.util.ActionUtils;

import java.util.List;

public class PixelsFragment extends BaseFragment implements PixelLoadListener, PixelItemListener, NativeAdListener {

    @Bind(R.id.line_tag_recycler)
    LinearLayout mTagFlowLayout;
    @Bind(R.id.rl_tag1)
    LinearLayout mRgTag1;
    @Bind(R.id.rl_tag2)
    LinearLayout mRgTag2;
    @Bind(R.id.tv_tag_select1)
    TextView mTvTag1;
    @Bind(R.id.tv_tag_select2)
    TextView mTvTag2;

    @Bind(R.id.rl_no_search_noresult)
    RelativeLayout mRlNoSearchResult;

    /**
     * Loader built in initData with this fragment as its listener; its tag mode decides both the
     * tag bar layout and the hasTag flag given to the adapter.
     */
    private PixelLoader mQuery;
    /**
     * Pre-incremented before each load call, so the first request sends 120001 and the next
     * 120002, whether it is a refresh or a load-more; nothing here resets it.
     */
    private int mPageNumber = 120000;
    private int mBaseRequestCode = 11000;

    /**
     * Written only when a pixel item is tapped, and read by updateCurrentItem.
     */
    private int mClickedPosition;
    private PixelDotAdapter mAdapter;

    /**
     * Set while a refresh started here is pending and after a tag click; updateTagViews reads it
     * to choose between calling onRefresh at once and startRefreshDelayed.
     */
    private boolean mRefreshing;

    public static Fragment newInstance() {
        return new PixelsFragment();
    }

    @Override
    protected void initData() {
        context = getContext();
        // Adapter and loader both use mode 0 here, where UsersFragment uses 2 for both.
        mAdapter = new PixelDotAdapter(0, context);
        mIRecyclerView.setIAdapter(mAdapter);
        mAdapter.setPixelListener(this);
        mQuery = new DefaultPixelLoader(0, this, context);
        // Shows the stored tags (if any) and starts the first load.
        updateTagViews(AppPreferences.getFilterTag(context), AppPreferences.getFilterGrade(context));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mywork;
    }

    @Override
    protected void loadInitialData() {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDataLoaded(boolean refresh, List<DbWorkPixelModel> items) {
        // A refresh replaces the whole list; any other load appends to it.
        if (refresh) {
            if (getActivity() instanceof MainActivity) {
                ((MainActivity) getActivity()).showGuideIfNeeded();
            }
            // Hidden first so a no-result panel from an earlier filter disappears when a new
            // refresh brings items.
            mRlNoSearchResult.setVisibility(View.GONE);
            // Tag mode 1 means no filter, so hasTag is true for modes 2, 3 and any other value.
            boolean hasTag = mQuery.getTagMode() != 1;
            // The no-result panel appears for a null or empty list under a tag filter.
            if ((items == null || items.isEmpty()) && hasTag) {
                mRlNoSearchResult.setVisibility(View.VISIBLE);
            }
            mAdapter.updateItems(items, hasTag);
        } else {
            boolean hasTag = mQuery.getTagMode() != 1;
            mAdapter.appendItems(items, hasTag);
        }
    }

    @Override
    public void onRefreshFinished() {
        // Clearing the flag makes the next tag change go through startRefreshDelayed instead of
        // calling onRefresh directly.
        mRefreshing = false;
        finishRefresh();
    }

    @Override
    public void onLoadFailed() {
        mRefreshing = false;
        finishLoadMore();
    }

    @Override
    public void onRefresh() {
        // A refresh is refused while load-more is running: the flag is cleared and the pull
        // indicator stopped, so the two loads never run together.
        if (loadMoreFooterView.getStatus() != LoadMoreFooterView.Status.LOADING) {
            mRefreshing = true;
            loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
            mQuery.load(true, ++mPageNumber);
        } else {
            mRefreshing = false;
            stopRefreshDelayed();
        }
    }

    @Override
    public void onLoadMore() {
        if (!loadMoreFooterView.canLoadMore()) return;
        // With 10 items or fewer nothing is requested; for example, a filtered refresh that
        // returns 8 items never pages further.
        if (mAdapter.getItemCount() > 10) {
            mRefreshing = false;
            loadMoreFooterView.setStatus(LoadMoreFooterView.Status.LOADING);
            mQuery.load(false, ++mPageNumber);
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        if (mAdapter == null) return;
        final DbWorkPixelModel model = mAdapter.getItem(position);
        // The promo entry opens another app, records that it was shown, and removes itself from
        // the list.
        if (model.getType() == DbWorkPixelModel.Type.COMPANY_AD) {
            ActionUtils.openApp(getContext(), "com.qualarel.nocroppics");
            AppPreferences.markNcpiAdShown(getContext());
            mAdapter.removeItem(position);
        } else if (model.getType() == DbWorkPixelModel.Type.PIXEL_MODEL) {
            // Remembered so updateCurrentItem can later update this same item.
            mClickedPosition = position;
            // Reports the click with the value 1; UsersFragment reports its clicks with 2.
            ReqParamsJSONUtils.getmReqParamsInstance().setPixelClick(model.getPixelsId(), 1);
            Intent intent = new Intent(context, EditPixelActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("pixel_message", model);
            intent.putExtras(bundle);
            // Started from the activity, so the result goes to the activity's onActivityResult
            // with request code 10001, not to this fragment.
            getActivity().startActivityForResult(intent, 10001);
            EventTracker.ColorEvents.logColorClick(getActivity());
        }
    }

    @Override
    public void onItemImageClick(View view, int position, ImageAttr attr) {
        if (mAdapter == null) return;
        DbWorkPixelModel model = mAdapter.getItem(position);
        // Items whose id is 0 or less do not open a work.
        if (model.getPixelsId() > 0)
            openWork(model.getPixelsId(), model.getWorkType(), true,
                    model.getPicUrl(), model.getPicMiniUrl(), attr, model.getWidth());
    }

    @Override
    public void loadDefault() {
        // Opens the work view with a zero id and no image data.
        openWork(0, 0, false, null, null, null, 0);
    }

    @Override
    public void onItemUpdated(DbWorkPixelModel model) {

    }

    /**
     * Finds the row by the position stored at the last pixel click; updateWorkItem finds it by id
     * instead.
     */
    public void updateCurrentItem(String downloadUrl) {
        if (null != mAdapter) {
            mAdapter.setDownloadUrlAt(mClickedPosition, downloadUrl);
        }
    }

    /**
     * Passes 1, the same value this fragment uses when it reports clicks.
     */
    public void updateWorkItem(int pixelId, String downloadUrl) {
        if (null != mAdapter) {
            mAdapter.updateDownloadUrl(pixelId, 1, downloadUrl);
        }
    }

    /**
     * 更新当前选中的标签并重新加载（标签模式 1 表示无标签）
     *
     * @param workTag    第一个标签的文字
     * @param gradeTag   第二个标签的文字
     */
    private void updateTagViews(String workTag, String gradeTag) {
        // Mode 1 hides the tag bar; mode 2 shows only the grade row, mode 3 only the work-tag row,
        // and any other mode shows both rows with their texts.
        if (mQuery.getTagMode() == 1) {
            mTagFlowLayout.setVisibility(View.GONE);
            loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
            // When called from onClick, this reads the flag from before the tap, because onClick
            // sets it only after this method returns.
            if (mRefreshing)
                onRefresh();
            else
                startRefreshDelayed();
            // Reloaded results start at the top; an empty list needs no scroll.
            if (mAdapter.getItemCount() > 0)
                mIRecyclerView.scrollToPosition(0);
        } else {
            mTagFlowLayout.setVisibility(View.VISIBLE);
            if (mQuery.getTagMode() == 2) {
                mTvTag2.setText(gradeTag);
                mRgTag1.setVisibility(View.GONE);
                mRgTag2.setVisibility(View.VISIBLE);
            } else if (mQuery.getTagMode() == 3) {
                mTvTag1.setText(workTag);
                mRgTag1.setVisibility(View.VISIBLE);
                mRgTag2.setVisibility(View.GONE);
            } else {
                mTvTag1.setText(workTag);
                mTvTag2.setText(gradeTag);
                mRgTag1.setVisibility(View.VISIBLE);
                mRgTag2.setVisibility(View.VISIBLE);
            }
            loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
            if (mRefreshing)
                onRefresh();
            else
                startRefreshDelayed();
            if (mAdapter.getItemCount() > 0)
                mIRecyclerView.scrollToPosition(0);
        }
    }

    @OnClick({R.id.rl_tag1, R.id.rl_tag2})
    public void onClick(View view) {
        // Each row clears its own filter both in stored preferences and in the loader, then
        // redraws with that tag blank, and the loader's new mode picks which rows stay visible.
        switch (view.getId()) {
            case R.id.rl_tag1:
                //重置标签
                AppPreferences.clearFilterTag(context);
                mQuery.clearTag(false);
                updateTagViews("", AppPreferences.getFilterGrade(context));
                // Set after the redraw, so it affects the next tag change rather than this one.
                mRefreshing = true;
                break;
            case R.id.rl_tag2:
                //重置标签
                AppPreferences.clearFilterGrade(context);
                mQuery.clearTag(true);
                updateTagViews(AppPreferences.getFilterTag(context), "");
                mRefreshing = true;
                break;
        }
    }

    @Override
    public void onAdLoaded(NativeExpressADView adView) {
        // Places the loaded ad view in the list, with 6 as the adapter's placement argument.
        mAdapter.addAdView(adView, 6);
    }
}
