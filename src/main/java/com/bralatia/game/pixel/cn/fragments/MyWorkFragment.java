/*
 * Lists the user's own works in mode 1, with a placeholder shown when the list is empty.
 * initAdapter wires adapter, loader and listeners, loads the local list and at once feeds it to
 * onDataLoaded as a refresh. After that, the loader reports back through onDataLoaded,
 * onRefreshFinished and onLoadMoreFinished. Taps open EditPixelActivity through the host activity.
 * The row chosen by a tap or by the more menu is kept in currentPosition for later calls from the
 * host, such as updateItemName and deleteSelectedWork, which update the row and the database.
 */
package com.bralatia.game.pixel.cn.fragments;

import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.View;

import com.bralatia.game.cn.activity.EditPixelActivity;
import com.bralatia.game.pixel.cn.R;
import com.bralatia.game.pixel.cn.activity.MainActivity;
import com.bralatia.game.pixel.cn.adapter.PixelDotAdapter;
import com.bralatia.game.pixel.cn.adapter.listener.ItemListener;
import com.bralatia.game.pixel.cn.analytics.EventTracker;
import com.bralatia.game.cn.bean.DbWorkPixelModel;
import com.bralatia.game.cn.bean.ImageAttr;
import com.bralatia.game.pixel.cn.data.loader.PixelDataLoader;
import com.bralatia.game.pixel.cn.data.loader.PixelDataSource;
import com.bralatia.game.pixel.cn.data.loader.PixelListCallback;
import com.bralatia.game.cn.db.DbManager;
import com.bralatia.game.pixel.cn.listener.ActionListener;
import com.bralatia.game.cn.common.DeviceUtils;
import com.bralatia.recyclerviewrefresh.widget.footer.LoadMoreFooterView;
import com.bralatia.stappsdk.util.AppUpdateManager;

import java.util.List;

/**
 * desc  : 我的作品
 */
public class MyWorkFragment extends BaseFragment implements PixelListCallback, ItemListener, ActionListener {
    /**
     * Never changed in this class, so every refresh and load-more sends the same value.
     */
    private int pageIndex = 10001;
    /**
     * Set by onItemClick and onMoreClick and read by updateItemName and deleteSelectedWork. If the
     * list changes in between, it may point at a different row.
     */
    private int currentPosition;
    private PixelDotAdapter adapter;
    PixelDataSource presenter;
    DbWorkPixelModel selectedModel;

    public static Fragment newInstance() {
        return new MyWorkFragment();
    }

    @Override
    protected void initAdapter() {
        // Mode 1 is passed to both the adapter and the loader, so they work on the same kind of
        // list.
        adapter = new PixelDotAdapter(1, context);
        mIRecyclerView.setIAdapter(adapter);
        adapter.setListener(this);
        presenter = new PixelDataLoader(1, this, context);
        adapter.setActionListener(this);
        // load is called first, so getList already holds the local works. The screen gets content
        // before any network reply.
        presenter.load();
        onDataLoaded(true, presenter.getList());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mywork;
    }

    @Override
    protected void afterViews() {
        // With a network, the spinner shows as soon as the screen is created.
        if (DeviceUtils.isNetworkAvailable(getActivity())) {
            startRefreshing();
        }
    }

    @Override
    public void onDataLoaded(boolean isRefresh, List<DbWorkPixelModel> list) {
        // A refresh replaces the rows, while a load-more appends to them.
        if (isRefresh) {
            mRlNoPhoto.setVisibility(View.GONE);
            if (list != null && list.size() > 0) {
                adapter.replaceItems(list, false);
                mRlNoPhoto.setVisibility(View.GONE);
            } else {
                // For an empty result, the rows are replaced only if some are showing. For
                // example, a null list with 3 rows shown clears them, and the placeholder appears
                // either way.
                if (adapter.getItemCount() > 0) {
                    adapter.replaceItems(list, false);
                }
                mRlNoPhoto.setVisibility(View.VISIBLE);
            }
        } else {
            adapter.appendItems(list, false);
        }
    }

    @Override
    public void onRefreshFinished() {
        finishRefresh();
    }

    @Override
    public void onLoadMoreFinished() {
        finishLoadMore();
    }

    /**
     * 刷新
     */
    @Override
    public void onRefresh() {
        // A load-more in progress blocks a refresh, and the pull is cancelled by stopping the
        // spinner.
        if (footerView.getStatus() != LoadMoreFooterView.Status.LOADING) {
            // With a network, the local list is reloaded first. The page request below is
            // always sent.
            if (DeviceUtils.isNetworkAvailable(getActivity())) {
                reloadData();
            }
            footerView.setStatus(LoadMoreFooterView.Status.GONE);
            presenter.requestData(true, pageIndex);
        } else {
            stopRefreshing();
        }
    }

    /**
     * 加载更多
     */
    @Override
    public void onLoadMore() {
        // More pages are requested only past 10 rows. With exactly 10 rows, nothing is sent.
        if (footerView.canLoadMore() && adapter.getItemCount() > 10) {
            footerView.setStatus(LoadMoreFooterView.Status.LOADING);
            presenter.requestData(false, pageIndex);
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
            currentPosition = position;
            DbWorkPixelModel model = adapter.getItem(position);
            // Items in state 1 do not open the editor.
            if (model.getState() != 1) {
                Intent intent = new Intent(context, EditPixelActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("pixel_message", model);
                intent.putExtras(bundle);
                // Started from the activity, so the result with code 10002 arrives in the
                // activity's onActivityResult, not in this fragment.
                getActivity().startActivityForResult(intent, 10002);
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
        // Edits reported by the adapter go to the loader only, and the rows are not touched here.
        presenter.updateModel(model);
    }

    /**
     * 刷新加载数据
     */
    public void reloadData() {
        presenter.load();
    }

    /**
     * 作品保存后更新列表
     *
     * @param pixelId
     * @param workType
     * @param path
     */
    public void onWorkSaved(int pixelId, int workType, String path) {
        // Rows are updated only when the database holds this work. A match also hides the empty
        // placeholder.
        if (DbManager.getInstance().hasWork(pixelId, workType)) {
            if (adapter != null) {
                mRlNoPhoto.setVisibility(View.GONE);
                adapter.updateDownloadUrl(pixelId, workType, path);
            }
        }
    }

    /**
     * 更新当前作品
     *
     * @param path
     */
    public void updateItemName(String path) {
        if (adapter != null) {
            adapter.setItemDownloadUrl(currentPosition, path);
        }
    }

    public void onWorkChanged(DbWorkPixelModel model) {
        // The model is ignored, and the only effect is turning on the spinner.
        refreshAfterEdit();
    }

    /**
     * 更多菜单
     *
     * @param position
     * @param imageAttr
     */
    @Override
    public void onMoreClick(int position, ImageAttr imageAttr) {
        if (adapter != null) {
            DbWorkPixelModel model = adapter.getItem(position);
            if (getActivity() instanceof MainActivity) {
                // Remembered so that a later deleteSelectedWork or updateItemName from the dialog
                // acts on this row.
                currentPosition = position;
                ((MainActivity) getActivity()).showWorkDialog(model.getPixelsId(), model.getUid(), imageAttr);
            }
        }
    }

    @Override
    public void onPixelClick(int uid, int workType, boolean show) {
    }

    /**
     * 删除或重置当前作品
     */
    public void deleteSelectedWork(final boolean delete) {
        // The row is removed or reset at once on the UI thread. The database update runs on a
        // background executor, and a delete also reloads the loader's list there.
        if (adapter != null) {
            // The model is read on the UI thread before the row is removed below, and each
            // background task keeps its own, so a second delete or reset cannot change it.
            selectedModel = adapter.getItem(currentPosition);
            final DbWorkPixelModel model = selectedModel;
            AppUpdateManager.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    DbManager.getInstance().updateSaveState(model.getPixelsId(), model.getWorkType(), delete);
                    if (delete) {
                        presenter.load();
                    }
                }
            });

            if (delete) {
                adapter.removeItem(currentPosition);
            } else {
                // A reset keeps the row but gives it an empty download path.
                adapter.setItemDownloadUrl(currentPosition, "");
            }

            // The placeholder follows the count after the change. For example, deleting the last
            // row leaves 0 rows, so it becomes visible.
            if (adapter.getItemCount() > 0) {
                mRlNoPhoto.setVisibility(View.GONE);
            } else {
                mRlNoPhoto.setVisibility(View.VISIBLE);
            }
        }
    }

    public void refreshAfterEdit() {
        // Only shows the spinner and does not request data itself.
        startRefreshing();
    }

}
