/*
 * Shows a paged list of users from FollowListPresenter and lets each row toggle follow. The
 * presenter calls back into onDataLoaded, onLoadError, onLoadFinished and onEndReached, and the
 * activity owns the users list that the adapter reads. A follow tap sends one request and
 * remembers its uid in pendingUid. On success, the new state is written into the followed
 * overrides, which win over each user's server isFollow until the next refresh clears them.
 */
package com.bralatia.game.pixel.cn.activity;

import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bralatia.game.cn.activity.BaseAppCompatActivity;
import com.bralatia.game.cn.utils.ToastUtils;
import com.bralatia.game.pixel.cn.R;
import com.bralatia.game.pixel.cn.bean.BaseResponseBean;
import com.bralatia.game.pixel.cn.bean.FollowBean;
import com.bralatia.game.pixel.cn.bean.FollowListBean;
import com.bralatia.game.pixel.cn.databinding.ActivityFollowBinding;
import com.bralatia.game.pixel.cn.databinding.ItemFollowBinding;
import com.bralatia.game.pixel.cn.net.ReqParamsJSONUtils;
import com.bralatia.game.pixel.cn.net.RtResultCallbackListener;
import com.bralatia.game.pixel.cn.presenter.FollowListPresenter;
import com.bralatia.game.pixel.cn.presenter.ListView;
import com.bralatia.game.pixel.cn.utils.ImageLoader;
import com.bralatia.recyclerviewrefresh.IRecyclerView;
import com.bralatia.recyclerviewrefresh.OnLoadMoreListener;
import com.bralatia.recyclerviewrefresh.OnRefreshListener;
import com.bralatia.recyclerviewrefresh.widget.footer.LoadMoreFooterView;

import java.util.ArrayList;
import java.util.List;

/**
 * 关注 / 粉丝列表（extra_type 1 关注，2 粉丝），可在列表里关注或取消关注。
 */
public class FollowActivity extends BaseAppCompatActivity implements ListView<FollowListBean>, OnRefreshListener,
        OnLoadMoreListener, RtResultCallbackListener {
    private static final int REQUEST_FOLLOW = 100002;

    private ActivityFollowBinding binding;
    private IRecyclerView recyclerView;
    private FollowListPresenter presenter;
    private final List<FollowBean> users = new ArrayList<>();
    /** Follow states changed here, by uid; the others are the list's isFollow. */
    private final SparseBooleanArray followed = new SparseBooleanArray();
    /**
     * Uid of the last follow request sent. onCompleted reads it back to find the row to flip, and
     * a second tap before the reply replaces it.
     */
    private int pendingUid;
    private final FollowAdapter adapter = new FollowAdapter();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_follow;
    }

    @Override
    protected void initViews() {
        binding = ActivityFollowBinding.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        // Defaults to 1 when the extra is absent. Any value other than 2 gets the following title,
        // and the same value goes to the presenter.
        int type = getIntent().getIntExtra("extra_type", 1);
        binding.tvTitle.setText(type == 2 ? R.string.follow_list_followers : R.string.follow_list_following);
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        recyclerView = binding.includeRecycleView.recyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setIAdapter(adapter);
        recyclerView.setOnRefreshListener(this);
        recyclerView.setOnLoadMoreListener(this);
        presenter = new FollowListPresenter(type, this, this);
    }

    @Override
    protected void initData() {
        presenter.loadList(true, 0);
    }

    @Override
    public void onRefresh() {
        // Re-enabled here because onEndReached turns load-more off once the last page arrives.
        recyclerView.setLoadMoreEnabled(true);
        presenter.loadList(true, 0);
    }

    @Override
    public void onLoadMore() {
        ((LoadMoreFooterView) recyclerView.getLoadMoreFooterView()).setStatus(LoadMoreFooterView.Status.LOADING);
        // false appends, so onDataLoaded adds to users without clearing them. The LOADING footer
        // status set just above is cleared in onLoadFinished.
        presenter.loadList(false, 0);
    }

    @Override
    public void onDataLoaded(boolean isRefresh, FollowListBean result) {
        binding.includeNoNetwork.getRoot().setVisibility(View.GONE);
        // A refresh drops both the rows and the local overrides, so follow states come from the
        // server's isFollow again.
        if (isRefresh) {
            users.clear();
            followed.clear();
        }
        // A null result or list still notifies the adapter, so a refresh that brings no data
        // empties the screen.
        if (result != null && result.getList() != null) {
            users.addAll(result.getList());
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadError() {
        // The no-network view only covers an empty screen; when rows are present, a failed page
        // leaves them shown.
        if (users.isEmpty()) {
            binding.includeNoNetwork.getRoot().setVisibility(View.VISIBLE);
        }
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
        recyclerView.setLoadMoreEnabled(false);
    }

    private boolean isFollowed(FollowBean user) {
        // SparseBooleanArray.get returns the default when the uid is absent. A user with isFollow
        // 1 and no override therefore counts as followed.
        return followed.get(user.getUid(), user.getIsFollow() == 1);
    }

    private void toggleFollow(FollowBean user) {
        // Stored before the request so that onCompleted knows which row the reply belongs to.
        pendingUid = user.getUid();
        showLoadingDialog();
        // type 1 follows, 2 unfollows.
        ReqParamsJSONUtils.getmReqParamsInstance().follow(this, isFollowed(user) ? 2 : 1, pendingUid, REQUEST_FOLLOW, this);
    }

    @Override
    public void onCompleted(Object result, int requestCode) {
        dismissLoadingDialog();
        BaseResponseBean bean = (BaseResponseBean) result;
        // Only stat 10000 flips state. 10006 goes to handleAuthExpired, and any other stat leaves
        // the list as it is, with the loading dialog already gone.
        if (bean.getStat() == 10000) {
            for (FollowBean user : users) {
                if (user.getUid() == pendingUid) {
                    // Flips the current effective state. For example, isFollow 1 with no override
                    // becomes override false, which shows the follow button. Every row with that
                    // uid is updated.
                    followed.put(pendingUid, !isFollowed(user));
                }
            }
            adapter.notifyDataSetChanged();
        } else if (bean.getStat() == 10006) {
            handleAuthExpired();
        }
    }

    @Override
    public void onErr(int requestCode) {
        dismissLoadingDialog();
        ToastUtils.show(this, R.string.screens_net_error);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }

    class FollowAdapter extends RecyclerView.Adapter<FollowAdapter.Holder> {
        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new Holder(ItemFollowBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            // Declared final so the listener can capture it; each bind installs a new listener for
            // the row's current user.
            final FollowBean user = users.get(position);
            ImageLoader.getInstance().loadImage(FollowActivity.this, holder.item.ivUserPhoto, user.getUserPic());
            holder.item.tvUserName.setText(user.getUserName());
            boolean isFollowed = isFollowed(user);
            // Exactly one of the two buttons is visible. Both share the toggle, so tapping either
            // one flips the current state.
            holder.item.tvFollow.setVisibility(isFollowed ? View.GONE : View.VISIBLE);
            holder.item.tvFollowing.setVisibility(isFollowed ? View.VISIBLE : View.GONE);
            View.OnClickListener toggle = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toggleFollow(user);
                }
            };
            holder.item.tvFollow.setOnClickListener(toggle);
            holder.item.tvFollowing.setOnClickListener(toggle);
        }

        @Override
        public int getItemCount() {
            return users.size();
        }

        class Holder extends RecyclerView.ViewHolder {
            final ItemFollowBinding item;

            Holder(ItemFollowBinding item) {
                super(item.getRoot());
                this.item = item;
            }
        }
    }
}
