/*
 * Shows a one-column topic list driven by a TopicListPresenter. A refresh or load-more asks the
 * presenter, which answers through the ListView methods. onDataLoaded fills the TopicAdapter,
 * onLoadFinished sets the empty view and ends loading, and onLoadError ends refreshing. A
 * user-change ListRefreshEvent clears the list and refreshes, and tapping a row opens
 * TopicDetailsActivity with that topic.
 */
package com.bralatia.game.pixel.cn.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bralatia.game.cn.activity.BaseAppCompatActivity;

import com.bralatia.game.cn.bean.DbWorkPixelModel;
import com.bralatia.game.cn.bean.ImageAttr;
import com.bralatia.game.pixel.cn.R;
import com.bralatia.game.pixel.cn.activity.TopicDetailsActivity;
import com.bralatia.game.pixel.cn.adapter.TopicAdapter;
import com.bralatia.game.pixel.cn.adapter.listener.WorkItemListener;
import com.bralatia.game.pixel.cn.bean.TopicBean;
import com.bralatia.game.pixel.cn.model.ListRefreshEvent;
import com.bralatia.game.pixel.cn.presenter.ListPresenter;
import com.bralatia.game.pixel.cn.presenter.ListView;
import com.bralatia.game.pixel.cn.presenter.TopicListPresenter;
import com.bralatia.game.pixel.prefs.AppPreferences;
import com.bralatia.recyclerviewrefresh.widget.footer.LoadMoreFooterView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * “我的”主题页：我收藏的主题，一行一个横幅，点开看主题详情。
 */
public class TopicItemFragment extends BaseFragment implements ListView, WorkItemListener {
    /**
     * Passed as the second argument of every loadList call.
     */
    private static final int REQUEST_LIST = 100001;

    private TopicAdapter adapter;
    private ListPresenter presenter;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_recycle_view;
    }

    @Override
    protected RecyclerView.ItemDecoration createItemDecoration() {
        return null;
    }

    @Override
    protected void initData() {
        // A single span, so each banner fills a whole row.
        layoutManager.setSpanCount(1);
        adapter = new TopicAdapter(getContext(), true);
        adapter.setItemClickListener(this);
        mIRecyclerView.setIAdapter(adapter);
        // Created after the adapter is attached, so results from it find the adapter ready.
        presenter = new TopicListPresenter(true, this, getContext());
    }

    @Override
    protected void initViews() {
        startRefreshing();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so events reach it for the fragment's
        // whole life.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Assumes initData ran, since the presenter is only set there.
        presenter.onDestroy();
    }

    /**
     * Types 1 and 2 (the user changed): the page drops its list and reloads.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ListRefreshEvent event) {
        // mIRecyclerView is null when the views are not bound, and then the adapter is left alone.
        if ((event.getType() == 1 || event.getType() == 2) && mIRecyclerView != null) {
            adapter.removeAllTopics();
            startRefreshing();
        }
    }

    @Override
    public void onRefresh() {
        // Hides the footer so an old loading or end state does not show under the fresh first
        // page.
        footerView.setStatus(LoadMoreFooterView.Status.GONE);
        presenter.loadList(true, REQUEST_LIST);
    }

    @Override
    public void onLoadMore() {
        // Pages only when the footer allows it and more than ten rows exist; with 7 topics,
        // reaching the end loads nothing more.
        if (footerView.canLoadMore() && adapter.getItemCount() > 10) {
            footerView.setStatus(LoadMoreFooterView.Status.LOADING);
            presenter.loadList(false, REQUEST_LIST);
        }
    }

    @Override
    public void onDataLoaded(boolean isRefresh, Object result) {
        // A missing result or one without a list clears the rows on a refresh and leaves them as
        // they are on a load-more.
        if (result instanceof TopicBean && ((TopicBean) result).getList() != null) {
            adapter.updateTopics(isRefresh, ((TopicBean) result).getList());
        } else if (isRefresh) {
            adapter.removeAllTopics();
        }
    }

    @Override
    public void onLoadError() {
        if (mIRecyclerView != null) {
            finishRefreshing();
        }
    }

    @Override
    public void onAuthExpired() {
        // Only a logged-in user goes through the host's expired-login handling, and the cast
        // expects the host to be a BaseAppCompatActivity.
        if (AppPreferences.isLoggedIn(getContext())) {
            ((BaseAppCompatActivity) getActivity()).handleAuthExpired();
        }
    }

    @Override
    public void onLoadFinished() {
        if (mIRecyclerView != null) {
            // The empty view shows only when no rows remain after the load.
            mRlNoPhoto.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
            finishLoadingMore();
        }
    }

    @Override
    public void onEndReached() {
    }

    @Override
    public void onItemClick(View view, int position) {
        Intent intent = new Intent(getContext(), TopicDetailsActivity.class);
        // The topic of the tapped row rides on the intent under EXTRA_TOPIC.
        intent.putExtra(TopicDetailsActivity.EXTRA_TOPIC, adapter.getTopic(position));
        startActivity(intent);
    }

    @Override
    public void onItemImageClick(View view, int position, ImageAttr attr) {
    }

    @Override
    public void onItemTouchUp() {
    }

    @Override
    public void onWorkSelected(DbWorkPixelModel model) {
    }
}
