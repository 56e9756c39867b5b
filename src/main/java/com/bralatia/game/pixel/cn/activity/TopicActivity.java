/*
 * Lists every topic in a list with pull-to-refresh and load-more, and opens a topic's details when
 * it is tapped. The presenter does the paging and calls back through the ListView methods. It
 * calls onDataLoaded with each page, onLoadFinished to stop the spinners, onEndReached when no
 * pages remain and onAuthExpired for an expired session. A refresh turns load-more back on, so a
 * list that reached its end can page again after a pull. The presenter is released in onDestroy.
 */
package com.bralatia.game.pixel.cn.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bralatia.game.cn.activity.BaseAppCompatActivity;
import com.bralatia.game.cn.bean.DbWorkPixelModel;
import com.bralatia.game.cn.bean.ImageAttr;
import com.bralatia.game.pixel.cn.R;
import com.bralatia.game.pixel.cn.adapter.TopicAdapter;
import com.bralatia.game.pixel.cn.adapter.listener.WorkItemListener;
import com.bralatia.game.pixel.cn.bean.TopicBean;
import com.bralatia.game.pixel.cn.presenter.ListView;
import com.bralatia.game.pixel.cn.presenter.TopicListPresenter;
import com.bralatia.recyclerviewrefresh.IRecyclerView;
import com.bralatia.recyclerviewrefresh.OnLoadMoreListener;
import com.bralatia.recyclerviewrefresh.OnRefreshListener;
import com.bralatia.recyclerviewrefresh.widget.footer.LoadMoreFooterView;

/**
 * 全部主题列表，点击主题打开主题详情。
 */
public class TopicActivity extends BaseAppCompatActivity implements ListView<TopicBean>, WorkItemListener,
        OnRefreshListener, OnLoadMoreListener {
    /**
     * This request code is passed through the presenter with every load of this list.
     */
    private static final int REQUEST_TOPICS = 10002;

    private IRecyclerView recyclerView;
    private TopicAdapter adapter;
    private TopicListPresenter presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_topic;
    }

    @Override
    protected void initViews() {
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        adapter = new TopicAdapter(this, false);
        adapter.setItemClickListener(this);
        recyclerView = (IRecyclerView) findViewById(R.id.iRecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setIAdapter(adapter);
        recyclerView.setOnRefreshListener(this);
        recyclerView.setOnLoadMoreListener(this);
        // false: every topic (the Mine tab's page lists the user's own with true).
        presenter = new TopicListPresenter(false, this, this);
    }

    @Override
    protected void initData() {
        // true asks for the first page, the same as a pull refresh.
        presenter.loadList(true, REQUEST_TOPICS);
    }

    @Override
    public void onRefresh() {
        // Load-more is re-enabled because onEndReached may have turned it off during an earlier
        // pass.
        recyclerView.setLoadMoreEnabled(true);
        presenter.loadList(true, REQUEST_TOPICS);
    }

    @Override
    public void onLoadMore() {
        ((LoadMoreFooterView) recyclerView.getLoadMoreFooterView()).setStatus(LoadMoreFooterView.Status.LOADING);
        // false asks for the page after the topics already shown.
        presenter.loadList(false, REQUEST_TOPICS);
    }

    @Override
    public void onDataLoaded(boolean isRefresh, TopicBean result) {
        // An empty reply clears the list only on a refresh; an empty later page leaves the shown
        // topics alone.
        if (result == null || result.getList() == null) {
            if (isRefresh) adapter.removeAllTopics();
        } else {
            adapter.updateTopics(isRefresh, result.getList());
        }
    }

    @Override
    public void onLoadError() {
        // A failed load only stops the spinners, and the topics already shown stay.
        onLoadFinished();
    }

    @Override
    public void onAuthExpired() {
        handleAuthExpired();
    }

    @Override
    public void onLoadFinished() {
        recyclerView.setRefreshing(false);
        ((LoadMoreFooterView) recyclerView.getLoadMoreFooterView()).setStatus(LoadMoreFooterView.Status.GONE);
    }

    @Override
    public void onEndReached() {
        // Load-more stays off until the next onRefresh turns it back on.
        recyclerView.setLoadMoreEnabled(false);
    }

    @Override
    public void onItemClick(View view, int position) {
        Intent intent = new Intent(this, TopicDetailsActivity.class);
        // The details screen gets the topic at the tapped position under "extra_topic".
        intent.putExtra("extra_topic", adapter.getTopic(position));
        startActivity(intent);
    }

    /**
     * Image taps, touch-up and work selection from WorkItemListener do nothing on this list.
     */
    @Override
    public void onItemImageClick(View view, int position, ImageAttr attr) {
    }

    @Override
    public void onItemTouchUp() {
    }

    @Override
    public void onWorkSelected(DbWorkPixelModel fillModel) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is released after the activity's own teardown has run.
        presenter.onDestroy();
    }
}
