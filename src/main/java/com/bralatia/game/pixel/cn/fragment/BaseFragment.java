/*
 * A base for list fragments that show a pull-to-refresh, load-more IRecyclerView in a two-column
 * grid. onCreateView inflates the subclass layout and binds the views with ButterKnife. It then
 * sets up the list and its listeners, and only after that calls the subclass's initData and
 * initViews. The refresh and load-more helpers share the bound list and its footer view, so they
 * rely on initRecyclerView having run first. A finger lift on the list, through onActionUp, hides
 * the host activity's preview; openWorkActivity shows or hides that preview.
 */
package com.bralatia.game.pixel.cn.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bralatia.game.cn.MyApplication;
import com.bralatia.game.pixel.cn.R;
import com.bralatia.game.cn.activity.BaseAppCompatActivity;
import com.bralatia.game.cn.bean.ImageAttr;
import com.bralatia.game.cn.utils.CustomGridayoutManager;
import com.bralatia.recyclerviewrefresh.IRecyclerView;
import com.bralatia.recyclerviewrefresh.OnActionUpListener;
import com.bralatia.recyclerviewrefresh.OnLoadMoreListener;
import com.bralatia.recyclerviewrefresh.OnRefreshListener;
import com.bralatia.recyclerviewrefresh.widget.footer.LoadMoreFooterView;

import me.yokeyword.fragmentation.SupportFragment;

public abstract class BaseFragment extends SupportFragment implements OnRefreshListener, OnLoadMoreListener, OnActionUpListener {

    @Bind(R.id.iRecyclerView)
    public IRecyclerView mIRecyclerView;
    @Bind(R.id.rl_no_photo)
    public RelativeLayout mRlNoPhoto;

    /**
     * Created in initRecyclerView; it is also used to turn scrolling on and off.
     */
    protected CustomGridayoutManager layoutManager;

    protected abstract int getLayoutResId();

    protected abstract RecyclerView.ItemDecoration createItemDecoration();

    protected abstract void initViews();

    protected abstract void initData();

    /**
     * Set from getContext() when the list is set up. The scroll listener later casts it to an
     * Activity.
     */
    public Context context;

    /**
     * The list's load-more footer, taken from the IRecyclerView. The refresh helpers change its
     * status to hide it.
     */
    public LoadMoreFooterView footerView;

    protected void initRecyclerView() {
        context = getContext();
        // A two-column grid. Change animations are switched off on the next line, so item updates
        // redraw without a cross-fade.
        layoutManager = new CustomGridayoutManager(context, 2);

        ((SimpleItemAnimator) mIRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        mIRecyclerView.setLayoutManager(layoutManager);

        RecyclerView.ItemDecoration itemDecoration = createItemDecoration();
        // Subclasses may return null from createItemDecoration to add no spacing at all.
        if (null != itemDecoration) {
            mIRecyclerView.addItemDecoration(itemDecoration);
        }


        // This cast requires the list's load-more footer to be a LoadMoreFooterView.
        footerView = (LoadMoreFooterView) mIRecyclerView.getLoadMoreFooterView();


        // This fragment handles refresh, load-more and finger-lift events. Subclasses override the
        // empty onRefresh and onLoadMore to react to them.
        mIRecyclerView.setOnRefreshListener(this);

        mIRecyclerView.setOnLoadMoreListener(this);

        mIRecyclerView.setOnActionUpListener(this);

        // Pause image loading while scrolling, resume when idle
        mIRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Skips Glide calls once the host activity is finishing.
                if (((Activity) context).isFinishing()) {
                    return;
                }
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    Glide.with(context).resumeRequests();
                } else {
                    Glide.with(context).pauseRequests();
                }
            }
        });

    }

    /**
     * Stop refresh animation.
     */
    public void stopRefreshing() {
        if (null != mIRecyclerView) {
            // Posted to the view's queue so the change runs after pending layout work, not during
            // it.
            mIRecyclerView.post(new Runnable() {
                @Override
                public void run() {
                    mIRecyclerView.setRefreshing(false);
                }
            });
        }
    }

    public void finishRefreshing() {
        // Dereferences footerView and mIRecyclerView without null checks, so it must only be
        // called after onCreateView.
        footerView.setStatus(LoadMoreFooterView.Status.GONE);
        mIRecyclerView.setRefreshing(false);
    }

    public void finishLoadingMore() {
        // Hides the footer only while it shows LOADING; any other footer status is left as it is.
        if (footerView.getStatus() == LoadMoreFooterView.Status.LOADING) {
            footerView.setStatus(LoadMoreFooterView.Status.GONE);
        }
        mIRecyclerView.setRefreshing(false);
    }

    /**
     * Start refresh animation manually.
     */
    public void startRefreshing() {
        if (null != mIRecyclerView) {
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
     * Scroll recyclerview to top and refresh data automatically.
     *
     * @param autoRefreshing whether to start the refresh animation
     */
    public void scrollToTopAndRefresh(boolean autoRefreshing) {
        if (null != mIRecyclerView) {
            // Scrolls to the first position and hides the footer. If autoRefreshing is set, it
            // also starts the refresh indicator on the next view-queue pass.
            mIRecyclerView.smoothScrollToPosition(0);
            footerView.setStatus(LoadMoreFooterView.Status.GONE);
            if (autoRefreshing) {
                mIRecyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        mIRecyclerView.setRefreshing(true);
                    }
                });
            }
        }
    }

    /**
     * Enable refresh.
     *
     * @param enable whether pull-to-refresh is enabled
     */
    public void enableRefresh(boolean enable) {
        if (null != mIRecyclerView) {
            mIRecyclerView.setRefreshEnabled(enable);
        }
    }

    @Override
    public void onActionUp() {
        // With shouldOpen false, openWorkActivity only calls hidePreview, so the zero and null
        // arguments are never read.
        openWorkActivity(0,0,false,null,null,0);
    }

    /**
     * Enable or disable scrolling.
     *
     * @param isCanScroll whether the list can scroll
     */
    public void setScrollEnabled(boolean isCanScroll) {
        if (null != mIRecyclerView) {
            // Checks mIRecyclerView because layoutManager is only set once the list has been set
            // up.
            layoutManager.setScrollEnabled(isCanScroll);
        }
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Inflates with no parent, so the layout root's own layout params are not applied against
        // a container.
        View view = inflater.inflate(getLayoutResId(), null);
        // Binding must come first: initRecyclerView and the subclass hooks read the bound fields,
        // and initData runs before initViews.
        ButterKnife.bind(this, view);
        initRecyclerView();
        initData();
        initViews();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Hands the destroyed fragment to the application's RefWatcher, which reports it if it is
        // still reachable later.
        MyApplication.getInstance().getRefWatcher().watch(this);
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {

    }

    /**
     * open work activity
     */
    protected void openWorkActivity(int pixelId, int workType, boolean shouldOpen, String imagePath, ImageAttr imageAttr, int parentTabId) {
        FragmentActivity activity = getActivity();
        // Does nothing unless the host is a BaseAppCompatActivity.
        if (activity instanceof BaseAppCompatActivity) {
            BaseAppCompatActivity baseAppCompatActivity = (BaseAppCompatActivity) activity;
            if (shouldOpen) {
                // When shouldOpen is true, imageAttr must be non-null. It is changed in place with
                // the id and type before being passed to showPreview.
                imageAttr.setPixelId(pixelId);
                imageAttr.setWorkType(workType);
                baseAppCompatActivity.showPreview(imageAttr, imagePath, parentTabId);
            } else {
                baseAppCompatActivity.hidePreview();
            }
        }
    }
}
