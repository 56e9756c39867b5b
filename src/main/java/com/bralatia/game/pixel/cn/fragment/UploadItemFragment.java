/*
 * One grid page of works, whose source comes from its arguments. EXTRA_POST_TYPE selects a
 * PostListPresenter, a category or user id selects a TemplateListPresenter, and EXTRA_LOCAL reads
 * the local database. Every source ends in onDataLoaded, which adjusts the works and then replaces
 * or extends the TemplateAdapter. A ListBean passed in EXTRA_DATA_BEAN is shown at once instead of
 * loading. Each refresh builds a new presenter, and user-change events clear the grid and refresh
 * it.
 */
package com.bralatia.game.pixel.cn.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bralatia.game.cn.activity.EditPixelActivity;
import com.bralatia.game.cn.bean.DbWorkPixelModel;
import com.bralatia.game.cn.bean.ImageAttr;
import com.bralatia.game.cn.db.DbManager;
import com.bralatia.game.pixel.cn.R;
import com.bralatia.game.pixel.cn.activity.UserHomeActivity;
import com.bralatia.game.pixel.cn.adapter.TemplateAdapter;
import com.bralatia.game.pixel.cn.adapter.listener.WorkItemListener;
import com.bralatia.game.pixel.cn.bean.ListBean;
import com.bralatia.game.pixel.cn.bean.OtherUploadBean;
import com.bralatia.game.pixel.cn.bean.PostType;
import com.bralatia.game.pixel.cn.model.ListRefreshEvent;
import com.bralatia.game.pixel.cn.other.ListItemDecoration;
import com.bralatia.game.pixel.cn.presenter.ListPresenter;
import com.bralatia.game.pixel.cn.presenter.ListView;
import com.bralatia.game.pixel.cn.presenter.PostListPresenter;
import com.bralatia.game.pixel.cn.presenter.TemplateListPresenter;
import com.bralatia.game.pixel.prefs.AppPreferences;
import com.bralatia.recyclerviewrefresh.widget.footer.LoadMoreFooterView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

/**
 * 作品网格的一页：某分类的上传（type 2）、某用户的上传（type 3，id 为 MINE 时是自己）、
 * 某 PostType 的帖子，或本机涂过的作品（EXTRA_LOCAL）。点作品进入涂色，长按预览。
 */
public class UploadItemFragment extends BaseFragment implements ListView, WorkItemListener {
    public static final String EXTRA_CATEGORY_OR_USER_ID = "extra_category_or_user_id";
    public static final String EXTRA_DATA_BEAN = "extra_data_bean";
    public static final String EXTRA_TYPE = "extra_type";
    public static final String EXTRA_POST_TYPE = "extra_post_type";
    public static final String EXTRA_LOCAL = "extra_local";
    /** EXTRA_CATEGORY_OR_USER_ID of the signed-in user's own page. */
    public static final int MINE = -1;
    private static final int REQUEST_LIST = 100001;

    private TemplateAdapter adapter;
    private ListPresenter presenter;
    /**
     * Only stored and read back here; setting it triggers no reload by itself.
     */
    private boolean needRefresh;
    /**
     * Row last opened for colouring; updateItemImage writes the new download url at this index.
     */
    private int selectedPosition;

    public static UploadItemFragment newInstance(Bundle args) {
        UploadItemFragment fragment = new UploadItemFragment();
        // Arguments must be set, since isLocal, isPosts and createPresenter read them without a
        // null check.
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_recycle_view;
    }

    @Override
    protected RecyclerView.ItemDecoration createItemDecoration() {
        ListItemDecoration itemDecoration = new ListItemDecoration(getContext(), 2);
        itemDecoration.setSpacing(6);
        return itemDecoration;
    }

    @Override
    protected void initData() {
        adapter = new TemplateAdapter(getContext());
        adapter.setItemClickListener(this);
        mIRecyclerView.setIAdapter(adapter);
    }

    @Override
    protected void initViews() {
        // Shows the bean's page at once; with no bean, or a bean without a list, the page loads
        // through a refresh instead.
        ListBean bean = (ListBean) getArguments().getSerializable(EXTRA_DATA_BEAN);
        if (bean != null && bean.getList() != null) {
            presenter = createPresenter();
            // No refresh has built a presenter yet, so one is made here; it takes the page's min
            // id before the page is shown.
            presenter.setMinId(bean.getMinId());
            onDataLoaded(true, bean);
        } else {
            startRefreshing();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Null for a local page or one that never refreshed.
        if (presenter != null) {
            presenter.onDestroy();
        }
    }

    private boolean isLocal() {
        return getArguments().getBoolean(EXTRA_LOCAL);
    }

    private boolean isPosts() {
        return getArguments().getSerializable(EXTRA_POST_TYPE) != null;
    }

    private ListPresenter createPresenter() {
        Bundle args = getArguments();
        // A post type wins over the id and type arguments.
        if (isPosts()) {
            return new PostListPresenter((PostType) args.getSerializable(EXTRA_POST_TYPE), this, getContext());
        }
        int id = args.getInt(EXTRA_CATEGORY_OR_USER_ID);
        if (id == MINE) {
            // MINE is replaced by the uid in the stored login bundle, read again on each call.
            id = AppPreferences.getLoginBundle(getContext()).getInt("uid");
        }
        // EXTRA_TYPE falls back to 2 when the arguments lack it.
        return new TemplateListPresenter(id, this, getContext(), args.getInt(EXTRA_TYPE, 2));
    }

    @Override
    public void onRefresh() {
        // A load-more in progress cancels this refresh, so the two never run together.
        if (footerView.getStatus() == LoadMoreFooterView.Status.LOADING) {
            stopRefreshing();
            return;
        }
        footerView.setStatus(LoadMoreFooterView.Status.GONE);
        if (isLocal()) {
            // Local works come straight from the database; onLoadFinished is called here because
            // no presenter reports back.
            onDataLoaded(true, DbManager.getInstance().getMyWorkNewPixelOrder20Cate(true, REQUEST_LIST));
            onLoadFinished();
            return;
        }
        // The signed-in user may have changed since the last load (MINE pages).
        if (presenter != null) {
            // The old presenter is released before a new one is built from the current arguments.
            presenter.onDestroy();
        }
        presenter = createPresenter();
        presenter.loadList(true, REQUEST_LIST);
    }

    @Override
    public void onLoadMore() {
        // The same guard as the topic list: 9 works never page, while 11 can.
        if (!footerView.canLoadMore() || adapter.getItemCount() <= 10) {
            return;
        }
        footerView.setStatus(LoadMoreFooterView.Status.LOADING);
        if (isLocal()) {
            // A local load-more reads the next rows synchronously in the same way.
            onDataLoaded(false, DbManager.getInstance().getMyWorkNewPixelOrder20Cate(false, REQUEST_LIST));
            onLoadFinished();
        } else if (presenter != null) {
            presenter.loadList(false, REQUEST_LIST);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onDataLoaded(boolean isRefresh, Object result) {
        // Results that arrive after the activity is gone or finishing are dropped.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (result == null) {
            // A null refresh empties the grid; a null load-more changes nothing.
            if (isRefresh) {
                adapter.setData(null);
            }
            return;
        }
        List<DbWorkPixelModel> list;
        if (result instanceof List) {
            list = (List<DbWorkPixelModel>) result;
            // Database rows are reversed in place, so the screen shows them in the opposite order
            // to the query.
            java.util.Collections.reverse(list);
        } else {
            list = ((ListBean) result).getList();
            // On a user's page, the reply's user info is also handed to
            // UserHomeActivity.showUserInfo.
            if (result instanceof OtherUploadBean && getActivity() instanceof UserHomeActivity) {
                ((UserHomeActivity) getActivity()).showUserInfo((OtherUploadBean) result);
            }
            if (list != null && !isPosts()) {
                for (DbWorkPixelModel model : list) {
                    // Every non-post work gets work type 2, which the later preview and editor
                    // calls read from the model.
                    model.setWorkType(2);
                }
            } else if (list != null) {
                // Posts carry their picture only as previewUrl.
                for (DbWorkPixelModel model : list) {
                    model.setPreviewMiniUrl(model.getPreviewUrl());
                }
            }
        }
        if (isRefresh) {
            adapter.setData(list);
        } else {
            adapter.addData(list);
        }
    }

    @Override
    public void onLoadError() {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        finishRefreshing();
    }

    @Override
    public void onAuthExpired() {
    }

    @Override
    public void onLoadFinished() {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        // The empty view shows only when the grid holds no items after the load.
        mRlNoPhoto.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
        finishLoadingMore();
    }

    @Override
    public void onEndReached() {
    }

    @Override
    public void onItemClick(View view, int position) {
        DbWorkPixelModel model = adapter.getItem(position);
        // Posts never open the editor, and a missing item is ignored.
        if (model == null || isPosts()) {
            return;
        }
        // Kept so updateItemImage can find this cell when the editor reports back.
        selectedPosition = position;
        Intent intent = new Intent(getContext(), EditPixelActivity.class);
        intent.putExtra("pixel_message", model);
        startActivity(intent);
    }

    @Override
    public void onItemImageClick(View view, int position, ImageAttr attr) {
        DbWorkPixelModel model = adapter.getItem(position);
        if (model != null) {
            // The preview gets the pixel id, work type, mini picture url, the image's on-screen
            // attributes and the work's width.
            openWorkActivity(model.getPixelsId(), model.getWorkType(), true, model.getPicMiniUrl(), attr, model.getWidth());
        }
    }

    @Override
    public void onItemTouchUp() {
        // Closes the preview by passing zero ids, false and nulls.
        openWorkActivity(0, 0, false, null, null, 0);
    }

    @Override
    public void onWorkSelected(DbWorkPixelModel model) {
    }

    public void updateItemImage(String url) {
        if (adapter != null) {
            // Writes at selectedPosition, so it targets the last cell opened even if the list has
            // changed since.
            adapter.updateDownloadUrlAt(selectedPosition, url);
        }
    }

    public void updateItem(int pixelId, int workType, String path) {
        if (adapter != null) {
            // Finds the cell by pixel id and work type rather than by position.
            adapter.updateDownloadUrl(pixelId, workType, path);
        }
    }

    /**
     * The page reloads the next time its tab is resumed (MineFragmentAdapter.resumePages).
     */
    public void setNeedRefresh(boolean need) {
        // The flag is only stored; whoever resumes the page must read it through isNeedRefresh.
        needRefresh = need;
    }

    public boolean isNeedRefresh() {
        return needRefresh;
    }

    /**
     * Types 1 and 2 (the user changed): the page drops its list and reloads.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ListRefreshEvent event) {
        // Skips the reset while the views are unbound; other event types leave the grid alone.
        if ((event.getType() == 1 || event.getType() == 2) && mIRecyclerView != null) {
            adapter.clearData();
            startRefreshing();
        }
    }
}
