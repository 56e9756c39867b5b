/*
 * Base for fragments that show a two-column grid with pull-to-refresh and load-more. onCreateView
 * inflates the subclass's layout, binds the views, configures the list, and then calls initData
 * and loadInitialData, always in that order. That order means subclasses can already use
 * mIRecyclerView, loadMoreFooterView and context inside both hooks. Glide image loading is paused
 * while the list scrolls and resumed when it stops. The remaining methods end the refresh or
 * load-more indicators, and openWork shows or hides the host MainActivity's preview, which a
 * finger lift also hides.
 */
package com.bralatia.game.cn.fragments;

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
import com.bralatia.game.cn.activity.MainActivity;
import com.bralatia.game.cn.bean.ImageAttr;
import com.bralatia.game.cn.utils.CustomGridayoutManager;
import com.bralatia.game.pixel.cn.utils.LocalFileCache;
import com.bralatia.game.pixel.cn.R;
import com.bralatia.recyclerviewrefresh.IRecyclerView;
import com.bralatia.recyclerviewrefresh.OnActionUpListener;
import com.bralatia.recyclerviewrefresh.OnLoadMoreListener;
import com.bralatia.recyclerviewrefresh.OnRefreshListener;
import com.bralatia.recyclerviewrefresh.widget.footer.LoadMoreFooterView;

public abstract class BaseFragment extends Fragment implements OnRefreshListener, OnLoadMoreListener, OnActionUpListener {
    @Bind(R.id.iRecyclerView)
    public IRecyclerView mIRecyclerView;
    @Bind(R.id.rl_no_photo)
    public RelativeLayout mRlNoPhoto;

    /**
     * Created in setupRecyclerView, so it is null until onCreateView has run. setScrollEnabled
     * reaches it through this field.
     */
    private CustomGridayoutManager layoutManager;
    public LoadMoreFooterView loadMoreFooterView;
    /**
     * Captured from getContext() during setup. The scroll listener casts it to MainActivity, so
     * the host is expected to be that activity.
     */
    public Context context;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null parent means the layout root's XML layout params are not applied
        // against container.
        View view = inflater.inflate(getLayoutId(), null);
        // Binding must come before setupRecyclerView, because setup dereferences mIRecyclerView
        // straight away.
        ButterKnife.bind(this,view);
        setupRecyclerView();
        initData();
        loadInitialData();
        return view;
    }

    private void setupRecyclerView() {
        context = getContext();
        layoutManager = new CustomGridayoutManager(context, 2);
        ((SimpleItemAnimator) mIRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        mIRecyclerView.setLayoutManager(layoutManager);
        loadMoreFooterView = (LoadMoreFooterView) mIRecyclerView.getLoadMoreFooterView();
        mIRecyclerView.setOnRefreshListener(this);
        mIRecyclerView.setOnLoadMoreListener(this);
        mIRecyclerView.setOnActionUpListener(this);
        // 滚动时暂停图片加载，停止后恢复
        mIRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            /**
             * 监听列表是否处于滚动状态
             */
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Once the host activity is finishing, no Glide pause or resume is issued against
                // it.
                if (!((MainActivity)context).isFinishing()) {
                    // Only the idle state resumes loading. Dragging and settling both pause it, so
                    // images load only once the list has stopped.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        //开启加载
                        Glide.with(context).resumeRequests();
                    } else {
                        //禁止加载
                        Glide.with(context).pauseRequests();
                    }
                }
            }

        });
    }

    /**
     * Hides the footer whatever its status is, then stops the refresh indicator.
     */
    public void finishRefresh(){
        loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
        mIRecyclerView.setRefreshing(false);
    }

    /**
     * Hides the footer only if it is showing LOADING; any other footer status is left as it is.
     */
    public void finishLoadMore(){
        if (loadMoreFooterView.getStatus() == LoadMoreFooterView.Status.LOADING) {
            loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
        }
        mIRecyclerView.setRefreshing(false);
    }

    /**
     * Empty by default; subclasses override onRefresh and onLoadMore to do the actual loading.
     */
    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {

    }

    public void stopRefreshDelayed() {
        if (mIRecyclerView != null) {
            // post runs the change on the view's message queue rather than immediately.
            mIRecyclerView.post(new Runnable() {
                @Override
                public void run()
                {
                    mIRecyclerView.setRefreshing(false);
                }
            });
        }
    }

    public void startRefreshDelayed() {
        if (mIRecyclerView != null) {
            // The footer is hidden right away, while the refresh indicator is turned on later
            // through the posted runnable.
            loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
            mIRecyclerView.post(new Runnable() {
                @Override
                public void run()
                {
                    mIRecyclerView.setRefreshing(true);
                }
            });
        }
    }


    /**
     * Does nothing unless the host is a MainActivity. When showing, imgAttr must be non-null
     * because it is given the id and work type. A cached local file path is preferred over picurl.
     * When hiding, every other argument is ignored, which is why callers can pass nulls.
     */
    protected  void openWork(int pixelsId,int workType,boolean isShow,String picurl,String picMiniUrl,ImageAttr imgAttr,int width){

        if(getActivity() instanceof MainActivity){
            MainActivity mainActivity = (MainActivity)getActivity();
            if(isShow){
                imgAttr.setPixelId(pixelsId);
                imgAttr.setWorkType(workType);
                if (LocalFileCache.getInstance().hasWorkFile(pixelsId, workType)) {
                    mainActivity.showPreview(imgAttr, LocalFileCache.getInstance().getWorkFilePath(pixelsId, workType), picMiniUrl, width);
                }else {
                    mainActivity.showPreview(imgAttr,picurl,picMiniUrl,width);
                }
            }else{
                mainActivity.hidePreview();
            }
        }
    }


    @Override
    public void onActionUp() {
        // A finger lift always hides the preview; with isShow false, the null arguments are never
        // read.
        openWork(0,0,false,null,null,null,0);
    }


    /**
     * 设置是否可以滚动
     * @param isEnable
     */
    public void setScrollEnabled(boolean isEnable){
        // The guard checks the list view, but layoutManager is set in the same setup step, so both
        // are present together.
        if(mIRecyclerView != null){
         layoutManager.setScrollEnabled(isEnable);
        }
    }


    /**
     * The layout resource that onCreateView inflates; it must contain the bound list and no-photo
     * views.
     */
    protected abstract int getLayoutId();

    /**
     * Called after the list has been set up and before loadInitialData.
     */
    protected abstract void initData();

    protected abstract void loadInitialData();

}
