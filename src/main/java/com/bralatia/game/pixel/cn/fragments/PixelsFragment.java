/*
 * Shows recommended pictures in mode 0 with filter chips for a stored tag and grade. Every refresh
 * or load-more first increments pageNo, so each request sends a new page number. The loader
 * answers through onDataLoaded and the finish callbacks. resetOnLoad records whether a reload was
 * asked for, and updateTags uses it to choose between calling onRefresh and only showing the
 * spinner. Tapping a picture opens EditPixelActivity, and tapping an ad row opens another app and
 * removes that row. Ads from onAdLoaded are inserted into the grid.
 */
package com.bralatia.game.pixel.cn.fragments;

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
import com.bralatia.game.pixel.cn.R;
import com.bralatia.game.cn.activity.EditPixelActivity;
import com.bralatia.game.pixel.cn.activity.MainActivity;
import com.bralatia.game.pixel.cn.adapter.PixelDotAdapter;
import com.bralatia.game.pixel.cn.adapter.listener.ItemListener;
import com.bralatia.game.cn.ad.NativeAdListener;
import com.bralatia.game.pixel.cn.analytics.EventTracker;
import com.bralatia.game.cn.bean.DbWorkPixelModel;
import com.bralatia.game.cn.bean.ImageAttr;
import com.bralatia.game.pixel.cn.data.loader.PixelDataLoader;
import com.bralatia.game.pixel.cn.data.loader.PixelDataSource;
import com.bralatia.game.pixel.cn.data.loader.PixelListCallback;
import com.bralatia.game.pixel.cn.net.ReqParamsJSONUtils;
import com.bralatia.game.pixel.prefs.AppPreferences;
import com.bralatia.recyclerviewrefresh.widget.footer.LoadMoreFooterView;
import com.bralatia.stappsdk.util.AppLinkUtils;

import java.util.List;

/**
 * desc  : 像素推荐图
 */
public class PixelsFragment extends BaseFragment implements PixelListCallback, ItemListener, NativeAdListener {
    /**
     * Set when a refresh starts or a chip is cleared. Cleared by both finish callbacks, by a
     * load-more and by a blocked refresh.
     */
    private boolean resetOnLoad;
    /**
     * Incremented before every request, so the first refresh sends 120001 and a following
     * load-more sends 120002.
     */
    private int pageNo = 120000;
    private int currentPosition;
    private int requestCode = 11000;

    private PixelDataSource dataLoader;
    private PixelDotAdapter adapter;

    @Bind(R.id.rl_no_search_result)
    RelativeLayout mRlNoSearchResult;

    @Bind(R.id.tag_flow_layout)
    LinearLayout mTagFlowLayout;
    @Bind(R.id.rg_tag1)
    LinearLayout mRgTag1;
    @Bind(R.id.rg_tag2)
    LinearLayout mRgTag2;
    @Bind(R.id.tv_tag1)
    TextView mTvTag1;
    @Bind(R.id.tv_tag2)
    TextView mTvTag2;

    public static Fragment newInstance() {
        return new PixelsFragment();
    }

    @Override
    protected void initAdapter() {
        // Set again here, to the same getContext value as in setupRecyclerView.
        context = getContext();
        adapter = new PixelDotAdapter(0, context);
        mIRecyclerView.setIAdapter(adapter);
        adapter.setListener(this);
        // Unlike the saved-works screen, nothing is loaded here, so the first rows come from a
        // request.
        dataLoader = new PixelDataLoader(0, this, context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mywork;
    }

    @Override
    protected void afterViews() {
        // Shows the chips of the stored tags and the spinner; no load call is made directly.
        updateTags(AppPreferences.getFilterTag(context), AppPreferences.getFilterGrade(context));
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDataLoaded(boolean isRefresh, List<DbWorkPixelModel> list) {
        if (isRefresh) {
            // Each refresh result also asks the host to show its guide if needed.
            if (getActivity() instanceof MainActivity) {
                ((MainActivity) getActivity()).showGuideIfNeeded();
            }
            mRlNoSearchResult.setVisibility(View.GONE);
            // hasMore is false only in tag mode 1. The no-result view is therefore shown only for
            // an empty result in other modes. For example, mode 1 with an empty list replaces the
            // rows and shows no empty view.
            boolean hasMore = (dataLoader.getTagMode() == 1) ? false : true;
            if ((list == null || list.isEmpty()) && hasMore) {
                mRlNoSearchResult.setVisibility(View.VISIBLE);
            }
            adapter.replaceItems(list, hasMore);
        } else {
            boolean hasMore = (dataLoader.getTagMode() == 1) ? false : true;
            // Load-more results use the same tag-mode rule for hasMore as a refresh.
            adapter.appendItems(list, hasMore);
        }
    }

    @Override
    public void onRefreshFinished() {
        resetOnLoad = false;
        // The flag is cleared first so that a later updateTags only shows the spinner.
        finishRefresh();
    }

    @Override
    public void onLoadMoreFinished() {
        resetOnLoad = false;
        finishLoadMore();
    }

    /**
     * 刷新
     */
    @Override
    public void onRefresh() {
        // While a load-more runs, a pull to refresh is cancelled instead of sent.
        if (footerView.getStatus() != LoadMoreFooterView.Status.LOADING) {
            resetOnLoad = true;
            footerView.setStatus(LoadMoreFooterView.Status.GONE);
            // The page number advances on a refresh too, so a refresh never repeats an earlier
            // page number.
            pageNo = pageNo + 1;
            dataLoader.requestData(true, pageNo);
        } else {
            resetOnLoad = false;
            stopRefreshing();
        }
    }

    /**
     * 加载更多
     */
    @Override
    public void onLoadMore() {
        // As on the saved-works screen, more pages are requested only past 10 rows.
        if (footerView.canLoadMore() && adapter.getItemCount() > 10) {
            resetOnLoad = false;
            footerView.setStatus(LoadMoreFooterView.Status.LOADING);
            pageNo = pageNo + 1;
            dataLoader.requestData(false, pageNo);
        }
    }

    /**
     * 预览编辑
     *
     * @param view
     * @param position
     */
    @Override
    public void onItemClick(View view, int position) {
        if (adapter != null) {
            DbWorkPixelModel pixelModel = adapter.getItem(position);
            // Only these two item types react to a tap, and other types are ignored.
            if (pixelModel.getType() == DbWorkPixelModel.Type.COMPANY_AD) {
                AppLinkUtils.openApp(getContext(), "com.qualarel.nocroppics");
                AppPreferences.markNcpiAdShown(getContext());
                // After the tap, the ad is marked as shown and its row is removed from the grid.
                adapter.removeItem(position);
            } else if (pixelModel.getType() == DbWorkPixelModel.Type.PIXEL_MODEL) {
                currentPosition = position;
                // The click is reported with the picture id before the editor opens.
                ReqParamsJSONUtils.getmReqParamsInstance().setPixelClick(pixelModel.getPixelsId(), 1);
                Intent intent = new Intent(context, EditPixelActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("pixel_message", pixelModel);
                intent.putExtras(bundle);
                // Request code 10001 goes to the activity, which tells these results apart from
                // the saved-works code 10002.
                getActivity().startActivityForResult(intent, 10001);
                EventTracker.ColorEvents.logColorClick(getActivity());
            }
        }
    }

    /**
     * 预览
     *
     * @param view
     * @param position
     * @param imageAttr
     */
    @Override
    public void onItemPreview(View view, int position, ImageAttr imageAttr) {
        if (adapter != null) {
            DbWorkPixelModel model = adapter.getItem(position);
            // Items whose id is 0 or less get no preview.
            if (model.getPixelsId() > 0) {
                openPixelEditor(model.getPixelsId(), model.getWorkType(), true, model.getPicUrl(), model.getPicMiniUrl(), imageAttr, model.getWidth());
            }
        }
    }


    /**
     * 预览关闭
     */
    @Override
    public void onPreviewClose() {
        openPixelEditor(0, 0, false, null, null, null, 0);
    }

    @Override
    public void onItemChanged(DbWorkPixelModel model) {

    }

    /**
     * Uses the row stored by the last picture tap in onItemClick.
     */
    public void updateItemName(String path) {
        if (adapter != null) {
            adapter.setItemDownloadUrl(currentPosition, path);
        }
    }

    public void updateItem(int pixelId, String localPixelPath) {
        if (adapter != null) {
            // Work type 1 is fixed, so only rows of that type with this id are matched.
            adapter.updateDownloadUrl(pixelId, 1, localPixelPath);
        }
    }

    private void updateTags(String resetTag1, String resetTag2) {
        // Mode 1 hides the whole chip row. Mode 2 shows only the grade chip, mode 3 only the tag
        // chip, and any other mode shows both. Every branch then hides the footer, reloads or
        // shows the spinner, and scrolls to the top when rows exist.
        if (dataLoader.getTagMode() == 1) {
            mTagFlowLayout.setVisibility(View.GONE);
            footerView.setStatus(LoadMoreFooterView.Status.GONE);
            if (resetOnLoad) {
                onRefresh();
            } else {
                startRefreshing();
            }
            if (adapter.getItemCount() > 0) {
                mIRecyclerView.scrollToPosition(0);
            }
        } else {
            mTagFlowLayout.setVisibility(View.VISIBLE);
            if (dataLoader.getTagMode() == 2) {
                mTvTag2.setText(resetTag2);
                mRgTag1.setVisibility(View.GONE);
                mRgTag2.setVisibility(View.VISIBLE);
            } else if (dataLoader.getTagMode() == 3) {
                mTvTag1.setText(resetTag1);
                mRgTag1.setVisibility(View.VISIBLE);
                mRgTag2.setVisibility(View.GONE);
            } else {
                mTvTag1.setText(resetTag1);
                mTvTag2.setText(resetTag2);
                mRgTag1.setVisibility(View.VISIBLE);
                mRgTag2.setVisibility(View.VISIBLE);
            }
            footerView.setStatus(LoadMoreFooterView.Status.GONE);
            // Called from afterViews with resetOnLoad false, so the spinner is only shown. From
            // onClick, the value from before the click is used.
            if (resetOnLoad) {
                onRefresh();
            } else {
                startRefreshing();
            }
            if (adapter.getItemCount() > 0) {
                mIRecyclerView.scrollToPosition(0);
            }
        }
    }

    /**
     * The first case clears the stored tag and the second clears the stored grade. Each also
     * clears it in the loader and redraws the chips with that text empty. resetOnLoad is set after
     * updateTags, so it affects only the next call.
     */
    @OnClick({R.id.rg_tag1, R.id.rg_tag2})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_tag1:
                AppPreferences.clearFilterTag(context);
                dataLoader.clearTag(false);
                updateTags("", AppPreferences.getFilterGrade(context));
                resetOnLoad = true;
                break;
            case R.id.rl_tag2:
                AppPreferences.clearFilterGrade(context);
                dataLoader.clearTag(true);
                updateTags(AppPreferences.getFilterTag(context), "");
                resetOnLoad = true;
                break;
        }
    }

    @Override
    public void onAdLoaded(NativeExpressADView ad) {
        // The ad is inserted at adapter position 6.
        adapter.insertAd(ad, 6);
    }

}
