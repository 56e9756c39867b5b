/*
 * Shows the user's own works in the base grid. initData creates the adapter and the loader, loads
 * locally stored works right away and shows them as a refresh. The loader reports back through
 * onWorksLoaded, onRefreshFinished and onLoadMoreFinished. Item taps open the editor, image taps
 * open a preview, and menu taps open a dialog in MainActivity. The tapped position is kept in
 * currentPosition, so updateCurrentItem and setCurrentSaved act on whichever item was last opened
 * from the editor or the menu.
 */
package com.bralatia.game.cn.fragments;

import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.View;

import com.bralatia.game.cn.activity.EditPixelActivity;
import com.bralatia.game.cn.activity.MainActivity;
import com.bralatia.game.cn.adapter.PixelDotAdapter;
import com.bralatia.game.cn.adapter.listener.PixelChangeListener;
import com.bralatia.game.cn.bean.DbWorkPixelModel;
import com.bralatia.game.cn.bean.ImageAttr;
import com.bralatia.game.cn.common.DeviceUtils;
import com.bralatia.game.cn.db.DbManager;
import com.bralatia.game.cn.listener.ItemActionListener;
import com.bralatia.game.cn.presenter.work.PixelDataCallback;
import com.bralatia.game.cn.presenter.work.PixelLoader;
import com.bralatia.game.cn.presenter.work.PixelQuery;
import com.bralatia.game.pixel.cn.analytics.EventTracker;
import com.bralatia.game.pixel.cn.R;
import com.bralatia.recyclerviewrefresh.widget.footer.LoadMoreFooterView;
import com.bralatia.stappsdk.thread.ThreadExecutor;

import java.util.List;

public class MyWorkFragment extends BaseFragment implements PixelDataCallback, PixelChangeListener, ItemActionListener {

    private PixelQuery presenter;
    private PixelDotAdapter adapter;
    /**
     * Fixed at 10001 and passed to every loadWorks call; nothing in this class changes it.
     */
    private int pageKey=10001;
    /**
     * Written by onItemClick and onItemMenuClick. Read by updateCurrentItem and setCurrentSaved.
     */
    private int currentPosition;
    DbWorkPixelModel currentModel;

    public static Fragment newInstance() {
        MyWorkFragment fragment = new MyWorkFragment();
        return fragment;
    }

    @Override
    protected void initData() {
        // The adapter is attached before the loader is created, because onWorksLoaded, called just
        // below, writes into it.
        adapter = new PixelDotAdapter(1,context);
        mIRecyclerView.setIAdapter(adapter);
        adapter.setPixelListener(this);
        presenter = new PixelLoader(1,this,context);
        adapter.setItemListener(this);
        // The local load runs on this thread and its result is pushed through the refresh path, so
        // an empty store shows the no-photo view immediately.
        presenter.loadLocalWorks();
        onWorksLoaded(true,presenter.getWorks());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mywork;
    }

    @Override
    protected void loadInitialData() {
        // Without a network connection the refresh indicator is not turned on.
        if (DeviceUtils.isNetworkAvailable(getActivity())){
            mIRecyclerView.post(new Runnable() {
                @Override
                public void run()
                {
                    mIRecyclerView.setRefreshing(true);
                }
            });
        }
    }
    @Override
    public void onWorksLoaded(boolean isRefresh, List<DbWorkPixelModel> dbWorkPixelModelList) {
        if (isRefresh) {
            mRlNoPhoto.setVisibility(View.GONE);
            // A non-empty list replaces the current items.
            if ((dbWorkPixelModelList != null)&&(dbWorkPixelModelList.size()>0)){
                adapter.updateItems(dbWorkPixelModelList,false);
                mRlNoPhoto.setVisibility(View.GONE);
            }else {
                // For an empty or null result, existing items are replaced only when there are
                // any. For example, with 5 items shown and an empty result, the list is cleared
                // and the no-photo view appears.
                if(adapter.getItemCount()>0){
                    adapter.updateItems(dbWorkPixelModelList,false);
                }
                mRlNoPhoto.setVisibility(View.VISIBLE);
            }

        } else {
            // Pages after a refresh are added after the current items instead of replacing them.
            adapter.appendItems(dbWorkPixelModelList,false);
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
        // A refresh is ignored while a load-more is running; the indicator is just stopped
        // instead.
        if ((loadMoreFooterView.getStatus() != LoadMoreFooterView.Status.LOADING)) {
            if (DeviceUtils.isNetworkAvailable(getActivity())){
                // With a network connection, local works are reloaded first. Either way, a
                // first-page load with pageKey follows.
                refreshWorks();
            }
            loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
            presenter.loadWorks(true,pageKey);
        } else {
            stopRefreshDelayed();
        }
    }

    @Override
    public void onLoadMore() {
        if(loadMoreFooterView.canLoadMore()){
            // Load-more needs the footer's permission and more than 10 items; for example, at
            // exactly 10 items nothing is requested.
            if(adapter.getItemCount()>10) {
                loadMoreFooterView.setStatus(LoadMoreFooterView.Status.LOADING);
                presenter.loadWorks(false,pageKey);
            }
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        if (adapter !=null) {
            this.currentPosition = position;
            DbWorkPixelModel model = adapter.getItem(position);
            // Items with state 1 do not open the editor.
            if(model.getState()!=1)  {
                Intent intent = new Intent(context, EditPixelActivity.class);
                //传递信息
                Bundle bundle = new Bundle();
                // The whole model is serialized into the intent, including its color regions.
                bundle.putSerializable("pixel_message",model);
                intent.putExtras(bundle);
                // The activity is started through the host activity, so the 10002 result is
                // delivered to the activity's onActivityResult.
                getActivity().startActivityForResult(intent, 10002);
                EventTracker.ColorEvents.logColorClick(getActivity());
            }
        }

    }

    @Override
    public void onWorkStateChanged(int pixelsId, int uid, boolean isSender) {

    }

    @Override
    public void shareWork(int pixelId, int fId, boolean isSaved) {

    }

    @Override
    public void onItemImageClick(View view, int position, ImageAttr imgAttr) {
        if (adapter !=null) {
            DbWorkPixelModel model = adapter.getItem(position);
            // Items whose pixelsId is 0 or less do not open a preview.
            if(model.getPixelsId()>0){
                openWork(model.getPixelsId(),model.getWorkType(),true,model.getPicUrl(),model.getPicMiniUrl(),imgAttr,model.getWidth());
            }
        }
    }

    @Override
    public void loadDefault() {
        // Hides the preview by calling openWork with isShow false.
        openWork(0,0,false,null,null,null,0);
    }

    @Override
    public void onItemUpdated(DbWorkPixelModel model) {
        // The changed model is handed to the loader unchanged.
        presenter.updateWork(model);
    }


    public void refreshWorks() {
            presenter.loadLocalWorks();
    }

    /**
     * 更新下载的资源
     * @param pixelsId
     * @param workType
     * @param downloadUrl
     */
    public void updateWorkItem(int pixelsId,int workType, String downloadUrl) {
        // The adapter is touched only if the database already holds this pixelsId and workType
        // pair.
        if(DbManager.getInstance().hasWork(pixelsId,workType)){
            if(adapter != null){
                mRlNoPhoto.setVisibility(View.GONE);
                adapter.updateDownloadUrl(pixelsId,workType,downloadUrl);
            }
        }
    }


    /**
     * 更新当前列表的状态
     * @param downloadUrl
     */
    public void updateCurrentItem(String downloadUrl){
        if(adapter != null){
            // Writes at the last position set by an item click or a menu click.
            adapter.setDownloadUrlAt(currentPosition,downloadUrl);
        }
    }

    public void showRefreshing(DbWorkPixelModel dbWorkPixelModel) {
        if (mIRecyclerView != null) {
            // Turns the refresh indicator on through a posted runnable; the model argument is not
            // read here.
            mIRecyclerView.post(new Runnable() {
                @Override
                public void run()
                {
                    mIRecyclerView.setRefreshing(true);
                }
            });
        }
    }

    @Override
    public void onItemMenuClick(int position ,ImageAttr imageAttr) {
        if(adapter !=null){
            DbWorkPixelModel model = adapter.getItem(position);
            if(getActivity() instanceof MainActivity){
                // Remembering the position lets the dialog's outcome later reach this item through
                // setCurrentSaved or updateCurrentItem.
                this.currentPosition = position;
                MainActivity mainActivity = (MainActivity)getActivity();
                mainActivity.showWorkDialog(model.getPixelsId(), model.getUid(),imageAttr);
            }
        }
    }

    /**
     * 更新当前作品的状态并刷新列表
     */
    public void setCurrentSaved(final boolean isSaved) {
        if(adapter!=null){
            // The model is read before removeItem shifts the positions. The database write runs
            // off the main thread, on the model of this call.
            currentModel = adapter.getItem(currentPosition);
            final DbWorkPixelModel model = currentModel;
            ThreadExecutor.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    DbManager.getInstance().updateSaveState(model.getPixelsId(),model.getWorkType(),isSaved);
                }
            });
            // A saved work is removed from the list. Otherwise the item stays and its download URL
            // is blanked.
            if (isSaved) {
                adapter.removeItem(currentPosition);
            } else {
                adapter.setDownloadUrlAt(currentPosition,"");
            }
            // The no-photo view follows the number of items left after the change above.
            if(adapter.getItemCount()>0){
                mRlNoPhoto.setVisibility(View.GONE);
            }else {
                mRlNoPhoto.setVisibility(View.VISIBLE);
            }
        }
    }
}
