/*
 * Lists pixel works through a PixelDataLoader in tab mode 2, which the loader passes to its
 * presenter as mode 4. Pulling down or scrolling calls requestData. The loader answers through the
 * PixelListCallback methods, which replace or append items in the PixelDotAdapter and then end the
 * refresh or load-more. A tap opens the colouring editor, whose result goes to the host activity;
 * the host later calls the update methods to patch or remove a cell.
 */
package com.bralatia.game.pixel.cn.fragments;

import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.View;

import com.bralatia.game.cn.activity.EditPixelActivity;
import com.bralatia.game.cn.bean.DbWorkPixelModel;
import com.bralatia.game.cn.bean.ImageAttr;
import com.bralatia.game.pixel.cn.R;
import com.bralatia.game.pixel.cn.adapter.PixelDotAdapter;
import com.bralatia.game.pixel.cn.adapter.listener.ItemListener;
import com.bralatia.game.pixel.cn.analytics.EventTracker;
import com.bralatia.game.pixel.cn.data.loader.PixelDataLoader;
import com.bralatia.game.pixel.cn.data.loader.PixelDataSource;
import com.bralatia.game.pixel.cn.data.loader.PixelListCallback;
import com.bralatia.game.pixel.cn.net.ReqParamsJSONUtils;
import com.bralatia.recyclerviewrefresh.widget.footer.LoadMoreFooterView;

import java.util.List;

/**
 * desc  : 用户上传的作品
 */
public class UsersFragment extends BaseFragment implements PixelListCallback, ItemListener {
    /**
     * Passed to requestData as its page argument on every load.
     */
    private int requestCode = 10002;
    /**
     * Row last tapped; updateItemName writes at this index.
     */
    private int currentPosition;

    private PixelDataSource dataLoader;
    private PixelDotAdapter adapter;

    public static Fragment newInstance() {
        return new UsersFragment();
    }

    @Override
    protected void initAdapter() {
        adapter = new PixelDotAdapter(2, context);
        mIRecyclerView.setIAdapter(adapter);
        adapter.setListener(this);
        // The loader exists before startRefreshing, since onRefresh reads it.
        dataLoader = new PixelDataLoader(2, this, context);
        startRefreshing();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mywork;
    }

    @Override
    protected void afterViews() {
    }

    @Override
    public void onDataLoaded(boolean isRefresh, List<DbWorkPixelModel> list) {
        if (isRefresh) {
            adapter.replaceItems(list, false);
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

    @Override
    public void onRefresh() {
        // A load-more in progress cancels the refresh instead of running both at once.
        if (footerView.getStatus() != LoadMoreFooterView.Status.LOADING) {
            footerView.setStatus(LoadMoreFooterView.Status.GONE);
            dataLoader.requestData(true, requestCode);
        } else {
            stopRefreshing();
        }
    }

    @Override
    public void onLoadMore() {
        // With ten or fewer items, for example exactly 10, no further page is requested.
        if (footerView.canLoadMore() && adapter.getItemCount() > 10) {
            footerView.setStatus(LoadMoreFooterView.Status.LOADING);
            dataLoader.requestData(false, requestCode);
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        if (adapter != null) {
            currentPosition = position;
            // The item is used without a null check, so the position must be valid.
            DbWorkPixelModel model = adapter.getItem(position);
            // Reports the click for this pixel id, with the value 2, before the editor opens.
            ReqParamsJSONUtils.getmReqParamsInstance().setPixelClick(model.getPixelsId(), 2);
            // The activity, not this fragment, starts the editor, so the activity's
            // onActivityResult gets the result.
            Intent intent = new Intent(context, EditPixelActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("pixel_message", model);
            intent.putExtras(bundle);
            // Request code 10003 marks results coming from this list.
            getActivity().startActivityForResult(intent, 10003);
            EventTracker.ColorEvents.logColorClick(getActivity());
        }
    }

    @Override
    public void onItemPreview(View view, int position, ImageAttr imageAttr) {
        if (adapter != null) {
            DbWorkPixelModel model = adapter.getItem(position);
            // A work without a positive pixel id gets no preview.
            if (model.getPixelsId() > 0) {
                openPixelEditor(model.getPixelsId(), model.getWorkType(), true, model.getPicUrl(), model.getPicMiniUrl(), imageAttr, model.getWidth());
            }
        }
    }

    @Override
    public void onPreviewClose() {
        // Closes the preview by passing zero ids, false and nulls.
        openPixelEditor(0, 0, false, null, null, null, 0);
    }

    @Override
    public void onItemChanged(DbWorkPixelModel model) {
    }

    public void updateItemName(String path) {
        if (adapter != null) {
            // Writes at currentPosition, the row last opened, rather than looking up a pixel id.
            adapter.setItemDownloadUrl(currentPosition, path);
        }
    }

    public void updateItem(int pixelId, String path) {
        if (adapter != null) {
            // Uses the fixed work type 2, the same value used when the click is reported.
            adapter.updateDownloadUrl(pixelId, 2, path);
        }
    }

    public void updateItemByOwner(int pixelId, int userId) {
        if (adapter != null) {
            // Removes the cell by pixel id with work type 2.
            adapter.removeUploadedWork(pixelId, 2);
        }
    }
}
