// Stand-in for the refresh list library: a RecyclerView with a pull-to-refresh header
// (ClassicRefreshHeaderView), optional header views and a load-more footer (LoadMoreFooterView).
// The list shown is [refresh header, header views, the adapter's items, footer]; in a grid the
// three extra rows take the full width and the grid's span lookup sees the adapter's positions.
package com.bralatia.recyclerviewrefresh;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bralatia.recyclerviewrefresh.widget.footer.LoadMoreFooterView;
import com.qualarel.recyclerviewrefresh.widget.header.ClassicRefreshHeaderView;

public class IRecyclerView extends RecyclerView {
    /** Rows before the adapter's items: the refresh header and the header views. */
    private static final int TOP_ROWS = 2;
    /** How long the "complete" state stays before the header closes. */
    private static final int COMPLETE_DELAY_MS = 400;

    private final FrameLayout refreshContainer;
    private final ClassicRefreshHeaderView refreshHeader;
    private final LinearLayout headerContainer;
    private final LoadMoreFooterView loadMoreFooterView;
    private final int headerHeight;
    private ConcatAdapter wrapper;

    private OnRefreshListener onRefreshListener;
    private OnLoadMoreListener onLoadMoreListener;
    private OnActionUpListener onActionUpListener;
    private boolean refreshEnabled = true;
    private boolean loadMoreEnabled = true;
    private boolean refreshing;
    private boolean pulling;
    private float pulled;
    private float lastY;
    private float moveDy;
    private ValueAnimator closeAnimator;

    private final Runnable closeHeader = new Runnable() {
        @Override
        public void run() {
            closeAnimator = ValueAnimator.ofInt((int) pulled, 0);
            closeAnimator.setDuration(200);
            closeAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    setPulled((Integer) animation.getAnimatedValue());
                }
            });
            closeAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    if (!refreshing && !pulling) {
                        refreshHeader.onReset();
                    }
                }
            });
            closeAnimator.start();
        }
    };

    public IRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        refreshHeader = new ClassicRefreshHeaderView(context);
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        refreshHeader.measure(unspecified, unspecified);
        headerHeight = refreshHeader.getMeasuredHeight();
        refreshContainer = new FrameLayout(context);
        refreshContainer.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, 0));
        refreshContainer.addView(refreshHeader, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, headerHeight, Gravity.BOTTOM));
        headerContainer = new LinearLayout(context);
        headerContainer.setOrientation(LinearLayout.VERTICAL);
        headerContainer.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        loadMoreFooterView = new LoadMoreFooterView(context);
        loadMoreFooterView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setIAdapter(Adapter adapter) {
        // Shared view types: the adapter's holders keep its own getItemViewType() values.
        wrapper = new ConcatAdapter(new ConcatAdapter.Config.Builder().setIsolateViewTypes(false).build(),
                new FixedViewAdapter(-1, refreshContainer, headerContainer), adapter,
                new FixedViewAdapter(-3, loadMoreFooterView));
        setAdapter(wrapper);
    }

    public void addHeaderView(View view) {
        headerContainer.addView(view);
    }

    public View getLoadMoreFooterView() {
        return loadMoreFooterView;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        onRefreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        onLoadMoreListener = listener;
    }

    public void setOnActionUpListener(OnActionUpListener listener) {
        onActionUpListener = listener;
    }

    /** Turns the pull gesture on or off; setRefreshing still works. */
    public void setRefreshEnabled(boolean enabled) {
        refreshEnabled = enabled;
    }

    public void setLoadMoreEnabled(boolean enabled) {
        loadMoreEnabled = enabled;
    }

    /** true opens the header and calls onRefresh; false shows "complete" and closes it. */
    public void setRefreshing(boolean refreshing) {
        if (refreshing && !this.refreshing) {
            refreshHeader.onStart(true, headerHeight, headerHeight);
            startRefresh();
        } else if (!refreshing && this.refreshing) {
            this.refreshing = false;
            refreshHeader.onComplete();
            postDelayed(closeHeader, COMPLETE_DELAY_MS);
        }
    }

    private void startRefresh() {
        removeCallbacks(closeHeader);
        if (closeAnimator != null) {
            closeAnimator.cancel();
        }
        refreshing = true;
        setPulled(headerHeight);
        refreshHeader.onRefresh();
        if (onRefreshListener != null) {
            onRefreshListener.onRefresh();
        }
    }

    private void setPulled(float height) {
        pulled = height;
        refreshContainer.getLayoutParams().height = (int) height;
        refreshContainer.requestLayout();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        int action = e.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            lastY = e.getY();
        } else if (action == MotionEvent.ACTION_MOVE) {
            moveDy = e.getY() - lastY;
            lastY = e.getY();
        }
        boolean handled = super.dispatchTouchEvent(e);
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            if (pulling) {
                pulling = false;
                if (pulled > headerHeight) {
                    refreshHeader.onRelease();
                    startRefresh();
                } else {
                    closeHeader.run();
                }
            }
            if (action == MotionEvent.ACTION_UP && onActionUpListener != null) {
                onActionUpListener.onActionUp();
            }
        }
        return handled;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // With the (closed) refresh header at the top, a downward drag pulls it open at half the
        // finger's speed.
        if (e.getActionMasked() == MotionEvent.ACTION_MOVE && refreshEnabled && !refreshing
                && (pulling || (moveDy > 0 && refreshContainer.getParent() == this
                && refreshContainer.getTop() >= getPaddingTop()))) {
            if (!pulling) {
                pulling = true;
                if (closeAnimator != null) {
                    closeAnimator.cancel();
                }
                refreshHeader.onStart(false, headerHeight, headerHeight);
            }
            setPulled(Math.max(0, pulled + moveDy / 2));
            refreshHeader.onMove(false, false, (int) pulled);
            return true;
        }
        return super.onTouchEvent(e);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == SCROLL_STATE_IDLE && loadMoreEnabled && onLoadMoreListener != null && !refreshing
                && !pulling && loadMoreFooterView.canLoadMore() && loadMoreFooterView.getParent() == this) {
            onLoadMoreListener.onLoadMore();
        }
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        wrapSpanSizeLookup();
        super.onMeasure(widthSpec, heightSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        wrapSpanSizeLookup();
        super.onLayout(changed, l, t, r, b);
    }

    /** In a grid, the extra rows take every span and the grid's own lookup gets item positions. */
    private void wrapSpanSizeLookup() {
        if (!(getLayoutManager() instanceof GridLayoutManager) || wrapper == null) {
            return;
        }
        final GridLayoutManager grid = (GridLayoutManager) getLayoutManager();
        final GridLayoutManager.SpanSizeLookup items = grid.getSpanSizeLookup();
        if (items instanceof FullRowLookup) {
            return;
        }
        grid.setSpanSizeLookup(new FullRowLookup() {
            @Override
            public int getSpanSize(int position) {
                if (position < TOP_ROWS || position == wrapper.getItemCount() - 1) {
                    return grid.getSpanCount();
                }
                return items.getSpanSize(position - TOP_ROWS);
            }
        });
    }

    private abstract static class FullRowLookup extends GridLayoutManager.SpanSizeLookup {
    }

    /** One row per view, each view its own (negative) view type: firstType, firstType - 1, ... */
    private static class FixedViewAdapter extends Adapter<ViewHolder> {
        private final int firstType;
        private final View[] views;

        FixedViewAdapter(int firstType, View... views) {
            this.firstType = firstType;
            this.views = views;
        }

        @Override
        public int getItemCount() {
            return views.length;
        }

        @Override
        public int getItemViewType(int position) {
            return firstType - position;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(views[firstType - viewType]) {
            };
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
        }
    }
}
