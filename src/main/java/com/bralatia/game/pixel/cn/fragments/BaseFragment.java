/*
 * Abstract base for the grid screens. onCreateView inflates the subclass layout, binds its views,
 * and sets up the refreshable recycler view as a two-column grid with this fragment as its
 * refresh, load-more and finger-up listener. It then calls initAdapter and afterViews, in that
 * order. Subclasses share the fields context, mIRecyclerView and footerView, and use
 * finishRefresh, finishLoadMore, startRefreshing and stopRefreshing to drive the spinner and
 * footer. openPixelEditor shows or hides a preview through the host MainActivity.
 */
package com.bralatia.game.pixel.cn.fragments;

import android.content.Context;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bralatia.game.pixel.cn.R;
import com.bralatia.game.pixel.cn.activity.MainActivity;
import com.bralatia.game.cn.bean.ImageAttr;
import com.bralatia.game.cn.utils.CustomGridayoutManager;
import com.bralatia.game.pixel.cn.utils.LocalFileCache;
import com.bralatia.recyclerviewrefresh.IRecyclerView;
import com.bralatia.recyclerviewrefresh.OnActionUpListener;
import com.bralatia.recyclerviewrefresh.OnLoadMoreListener;
import com.bralatia.recyclerviewrefresh.OnRefreshListener;
import com.bralatia.recyclerviewrefresh.widget.footer.LoadMoreFooterView;

/**
 * desc  : Fragment基类
 */
public abstract class BaseFragment extends Fragment implements OnRefreshListener, OnLoadMoreListener, OnActionUpListener {
    /**
     * Set only in setupRecyclerView and kept so that setScrollEnabled can switch grid scrolling on
     * and off later.
     */
    private CustomGridayoutManager layoutManager;
    /**
     * Assigned from getContext in setupRecyclerView, which runs before initAdapter, so subclasses
     * can use it there.
     */
    public Context context;
    /**
     * The layout must contain views with the ids bound below, because the bound fields are used
     * right after binding.
     */
    protected abstract int getLayoutId();
    /**
     * Called last in onCreateView, after the adapter has been set up.
     */
    protected abstract void afterViews();
    /**
     * Called after setupRecyclerView, so the recycler view, its layout manager and context are
     * ready.
     */
    protected abstract void initAdapter();

    @Bind(R.id.mIRecyclerView)
    public IRecyclerView mIRecyclerView;
    @Bind(R.id.mRlNoPhoto)
    public RelativeLayout mRlNoPhoto;
    /**
     * Subclasses check its status to decide whether a refresh or a load-more may start.
     */
    public LoadMoreFooterView footerView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so the layout is not attached to the container here.
        View view = inflater.inflate(getLayoutId(), null);
        // Binding must come first, because setupRecyclerView dereferences mIRecyclerView straight
        // away.
        ButterKnife.bind(this, view);
        setupRecyclerView();
        initAdapter();
        afterViews();
        return view;
    }

    private void setupRecyclerView() {
        context = getContext();
        layoutManager = new CustomGridayoutManager(context, 2);
        ((SimpleItemAnimator) mIRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        mIRecyclerView.setLayoutManager(layoutManager);
        footerView = (LoadMoreFooterView) mIRecyclerView.getLoadMoreFooterView();
        mIRecyclerView.setOnRefreshListener(this);
        mIRecyclerView.setOnLoadMoreListener(this);
        mIRecyclerView.setOnActionUpListener(this);
        // Pauses Glide loads while the list moves and resumes them once scrolling is idle, which
        // saves image work during flings.
        mIRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // The cast assumes the host is MainActivity. No Glide call is made once that
                // activity is finishing.
                if (!((MainActivity) context).isFinishing()) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        Glide.with(context).resumeRequests();
                    } else {
                        Glide.with(context).pauseRequests();
                    }
                }
            }
        });
    }

    /**
     * finish refreshing.
     */
    public void finishRefresh() {
        // Unlike finishLoadMore, this hides the footer whatever its status.
        footerView.setStatus(LoadMoreFooterView.Status.GONE);
        mIRecyclerView.setRefreshing(false);
    }

    public void finishLoadMore() {
        // Only a LOADING footer is hidden, and any other status is left as it is, so an
        // end-of-list state survives.
        if (footerView.getStatus() == LoadMoreFooterView.Status.LOADING) {
            footerView.setStatus(LoadMoreFooterView.Status.GONE);
        }
        mIRecyclerView.setRefreshing(false);
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {

    }

    /**
     * 加载更多
     */
    @Override
    public void onLoadMore() {

    }

    /**
     * 手指抬起时关闭预览
     */
    @Override
    public void onActionUp() {
        // Lifting the finger takes the hide path of openPixelEditor, where the other arguments are
        // ignored.
        openPixelEditor(0, 0, false, null, null, null, 0);
    }

    public void stopRefreshing() {
        if (mIRecyclerView != null) {
            // Posted so the change runs later on the UI thread, after the current frame.
            mIRecyclerView.post(new Runnable() {
                @Override
                public void run() {
                    mIRecyclerView.setRefreshing(false);
                }
            });
        }
    }

    public void startRefreshing() {
        if (mIRecyclerView != null) {
            // The footer is hidden at once, while the spinner turns on only when the posted task
            // runs.
            footerView.setStatus(LoadMoreFooterView.Status.GONE);
            mIRecyclerView.post(new Runnable() {
                @Override
                public void run() {
                    mIRecyclerView.setRefreshing(true);
                }
            });
        }
    }

    /**
     * When show is true, imageAttr must be non-null because it is given the id and work type. A
     * cached local file for that work is preferred over pixelUrl. Nothing happens if the host is
     * not MainActivity.
     */
    protected void openPixelEditor(int pixelId, int workType, boolean show, String pixelUrl, String pixelPicMini, ImageAttr imageAttr, int wh) {
        if (getActivity() instanceof MainActivity) {
            MainActivity activity = (MainActivity) getActivity();
            if (show) {
                imageAttr.setPixelId(pixelId);
                imageAttr.setWorkType(workType);
                if (LocalFileCache.getInstance().hasWorkFile(pixelId, workType)) {
                    activity.showPreview(imageAttr, LocalFileCache.getInstance().getWorkFilePath(pixelId, workType), pixelPicMini, wh);
                } else {
                    activity.showPreview(imageAttr, pixelUrl, pixelPicMini, wh);
                }
            } else {
                activity.hidePreview();
            }
        }
    }

    public void setScrollEnabled(boolean enable) {
        // Guards against calls before onCreateView, since layoutManager is set in the same step as
        // the bound views.
        if (mIRecyclerView != null) {
            layoutManager.setScrollEnabled(enable);
        }
    }

}
