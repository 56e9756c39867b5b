/*
 * Lists pixel works with pull-to-refresh and load-more, using mode 2 for both the loader and the
 * adapter. Unlike PixelsFragment it has no tag filter, sends the same fixed number with every
 * load, and shows a no-network panel when a load fails while the list is empty. Tapping an item
 * opens EditPixelActivity and stores its position; the public update methods let the host patch a
 * row's download URL or remove a work by id.
 */
package com.bralatia.game.cn.fragments;

import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Bind;

import com.bralatia.game.cn.data.loader.DefaultPixelLoader;
import com.bralatia.game.cn.data.loader.PixelLoadListener;
import com.bralatia.game.cn.data.loader.PixelLoader;
import com.bralatia.game.cn.activity.EditPixelActivity;
import com.bralatia.game.cn.adapter.PixelDotAdapter;
import com.bralatia.game.cn.adapter.listener.PixelItemListener;
import com.bralatia.game.cn.bean.DbWorkPixelModel;
import com.bralatia.game.cn.bean.ImageAttr;
import com.bralatia.game.pixel.cn.analytics.EventTracker;
import com.bralatia.game.pixel.cn.net.ReqParamsJSONUtils;
import com.bralatia.game.pixel.cn.R;
import com.bralatia.recyclerviewrefresh.widget.footer.LoadMoreFooterView;

import java.util.List;

public class UsersFragment extends BaseFragment implements PixelLoadListener, PixelItemListener {

    @Bind(R.id.rl_no_network)
    RelativeLayout mRlNetWorkErr;

    private PixelLoader mQuery;
    /**
     * Passed unchanged to every load call; the edit screen is started with 10003, not this value.
     */
    private int mRequestCode = 10002;

    private int mClickedPosition;
    private PixelDotAdapter mAdapter;

    public static Fragment newInstance() {
        return new UsersFragment();
    }

    @Override
    protected void initData() {
        context = getContext();
        mAdapter = new PixelDotAdapter(2, context);
        mIRecyclerView.setIAdapter(mAdapter);
        mAdapter.setPixelListener(this);
        mQuery = new DefaultPixelLoader(2, this, context);
        // Posted so the refresh indicator is switched on after the current pass on the UI thread,
        // once the view is attached.
        mIRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                mIRecyclerView.setRefreshing(true);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mywork;
    }

    @Override
    protected void loadInitialData() {

    }

    @Override
    public void onItemClick(View view, int position) {
        if (mAdapter == null) return;
        // Stored for every tapped item, with no check of its type.
        mClickedPosition = position;
        DbWorkPixelModel model = mAdapter.getItem(position);
        // Reports the click with the value 2; PixelsFragment uses 1.
        ReqParamsJSONUtils.getmReqParamsInstance().setPixelClick(model.getPixelsId(), 2);
        Intent intent = new Intent(context, EditPixelActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("pixel_message", model);
        intent.putExtras(bundle);
        getActivity().startActivityForResult(intent, 10003);
        EventTracker.ColorEvents.logColorClick(getActivity());
    }

    @Override
    public void onItemImageClick(View view, int position, ImageAttr attr) {
        if (mAdapter == null) return;
        DbWorkPixelModel model = mAdapter.getItem(position);
        // No id check here, unlike PixelsFragment, so an item with id 0 still opens a work.
        openWork(model.getPixelsId(), model.getWorkType(), true, model.getPicUrl(),
                model.getPicMiniUrl(), attr, model.getWidth());
    }

    @Override
    public void loadDefault() {
        openWork(0, 0, false, null, null, null, 0);
    }

    @Override
    public void onItemUpdated(DbWorkPixelModel model) {

    }

    @Override
    public void onRefresh() {
        // The same guard as PixelsFragment: a refresh is skipped and its indicator stopped while
        // load-more is running.
        if (loadMoreFooterView.getStatus() != LoadMoreFooterView.Status.LOADING) {
            loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
            mQuery.load(true, mRequestCode);
        } else
            stopRefreshDelayed();
    }

    @Override
    public void onLoadMore() {
        if (!loadMoreFooterView.canLoadMore()) return;
        // Paging starts only once the list holds more than 10 items.
        if (mAdapter.getItemCount() > 10) {
            loadMoreFooterView.setStatus(LoadMoreFooterView.Status.LOADING);
            mQuery.load(false, mRequestCode);
        }
    }


    @Override
    public void onRefreshFinished() {
        // Any finished refresh hides the no-network panel, even one that brought no items.
        mRlNetWorkErr.setVisibility(View.GONE);
        finishRefresh();
    }

    @Override
    public void onLoadFailed() {
        finishLoadMore();
        // The panel appears only when there is nothing to show; a failed load-more over existing
        // items keeps the list visible.
        if (mAdapter != null && mAdapter.getItemCount() == 0)
            mRlNetWorkErr.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDataLoaded(boolean refresh, List<DbWorkPixelModel> items) {
        // False is always passed as the tag flag, since this list has no filter.
        if (refresh)
            mAdapter.updateItems(items, false);
        else
            mAdapter.appendItems(items, false);
    }

    public void updateCurrentItem(String downloadUrl) {
        if (null != mAdapter) {
            mAdapter.setDownloadUrlAt(mClickedPosition, downloadUrl);
        }
    }

    public void updateWorkItem(int pixelId, String downloadUrl) {
        if (null != mAdapter) {
            // Passes 2, the same value this fragment uses when it reports clicks.
            mAdapter.updateDownloadUrl(pixelId, 2, downloadUrl);
        }
    }

    public void updateItemState(int itemId, int status) {
        if (null != mAdapter) {
            mAdapter.removeWork(itemId, status);
        }
    }
}
