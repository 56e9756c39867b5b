/*
 * Shows one topic's pixel works in a two-column grid under a header with the banner and
 * description, taking the topic from the EXTRA_TOPIC intent extra. bindTopic reads the topic and,
 * on first use, builds the header, grid and adapter. requestDetails starts a TopicDetailsPresenter
 * whose result reaches onDataLoaded, which fills the adapter. Tapping an item opens
 * EditPixelActivity, and tapping its image shows a preview that is hidden again on touch up.
 * EventBus events refresh one item or the whole list.
 */
package com.bralatia.game.pixel.cn.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bralatia.game.cn.activity.BaseAppCompatActivity;
import com.bralatia.game.cn.activity.EditPixelActivity;
import com.bralatia.game.pixel.cn.R;
import com.bralatia.game.pixel.cn.adapter.TopicDetailsAdapter;
import com.bralatia.game.pixel.cn.adapter.listener.WorkItemListener;
import com.bralatia.game.pixel.cn.analytics.EventTracker;
import com.bralatia.game.cn.bean.DbWorkPixelModel;
import com.bralatia.game.cn.bean.ImageAttr;
import com.bralatia.game.pixel.cn.bean.TopicDetailsBean;
import com.bralatia.game.pixel.cn.model.ListRefreshEvent;
import com.bralatia.game.pixel.cn.model.StringHolder;
import com.bralatia.game.pixel.cn.presenter.ListPresenter;
import com.bralatia.game.pixel.cn.presenter.ListView;
import com.bralatia.game.pixel.cn.presenter.TopicDetailsPresenter;
import com.bralatia.game.cn.utils.CustomGridayoutManager;
import com.bralatia.game.pixel.cn.utils.ImageLoader;
import com.bralatia.game.pixel.cn.utils.LogUtils;
import com.bralatia.game.pixel.cn.utils.ShareUtils;
import com.bralatia.game.pixel.cn.views.FontTextView;
import com.bralatia.game.cn.views.ShowImageView;
import com.bralatia.recyclerviewrefresh.IRecyclerView;
import com.bralatia.stappsdk.utils.DisplayUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TopicDetailsActivity extends BaseAppCompatActivity implements ListView, WorkItemListener {

    private static final String TAG = "TestActivity";
    /**
     * Request code passed to the presenter's loadList in requestDetails.
     */
    private static final int REQUEST_LOAD = 10001;
    public static final String EXTRA_TOPIC = "extra_topic";

    public static final int LIMIT = 300;

    @Bind(R.id.tv_title)
    FontTextView tvTitle;

    @Bind(R.id.iRecyclerView)
    IRecyclerView mIRecyclerView;

    @Bind(R.id.cl_root)
    ConstraintLayout clRoot;


    @Bind(R.id.rl_preview_color)
    RelativeLayout rlPreviewColor;
    @Bind(R.id.iv_preview_color)
    ShowImageView ivPreviewColor;
    private ListPresenter presenter;
    private CustomGridayoutManager layoutManager;
    private TopicDetailsAdapter adapter;
    private ImageView bannerView;
    private FontTextView descText;
    /**
     * Position of the last item opened in the editor, set in onItemClick.
     */
    private int clickedPosition;

    private TopicDetailsBean topicBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_topic_details;
    }


    /**
     * With init true this also builds the header, layout manager, adapter and preview size. With
     * init false it reuses them, so the adapter and bannerView must already exist from an earlier
     * init call. Either way the intent must carry a TopicDetailsBean under EXTRA_TOPIC, because
     * its type is read right away.
     */
    private void bindTopic(Intent intent, boolean init) {
        if (init) {
            View headerView = LayoutInflater.from(this).inflate(R.layout.item_topic_details_header, null);
            descText = (FontTextView) headerView.findViewById(R.id.tv_desc);
            bannerView = (ImageView) headerView.findViewById(R.id.iv_banner);
            mIRecyclerView.addHeaderView(headerView);
            layoutManager = new CustomGridayoutManager(this, 2);
            ((SimpleItemAnimator) mIRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
            mIRecyclerView.setLayoutManager(layoutManager);
            mIRecyclerView.setRefreshEnabled(false);
            // Glide loads are paused while the list is dragged or flinging and resumed once it is
            // idle. The check returns early once the activity is finishing.
            mIRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    if (isFinishing()) {
                        return;
                    }
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        Glide.with(TopicDetailsActivity.this).resumeRequests();
                    } else {
                        Glide.with(TopicDetailsActivity.this).pauseRequests();
                    }
                }
            });
            adapter = new TopicDetailsAdapter(this);

            mIRecyclerView.setIAdapter(adapter);
            adapter.setWorkItemListener(this);

            // The preview is a square half the screen width, centered in its container. For
            // example, a 1080 pixel wide screen gives a 540 by 540 preview.
            int width = DisplayUtils.getScreenWidth(this) / 2;

            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, width);
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            ivPreviewColor.setLayoutParams(params);
        }
        topicBean = null;
        // The topic from the intent replaces the old one. Its type tells the adapter whether items
        // have to be unlocked before use.
        topicBean = (TopicDetailsBean) intent.getSerializableExtra(EXTRA_TOPIC);
        adapter.setTopicType(topicBean.getType());
        EventTracker.ThemeClickEvents.logThemeClick(this, topicBean.getId());

        tvTitle.setText(topicBean.getTitle());
        ImageLoader.getInstance().loadImage(this, bannerView, topicBean.getBanner());
    }

    private void setLayoutScrollable(boolean scroll) {
        if (mIRecyclerView != null) {
            layoutManager.setScrollEnabled(scroll);
        }
    }

    @Override
    protected ShowImageView getPreviewImageView() {
        return ivPreviewColor;
    }

    @Override
    protected View getPreviewContainer() {
        return rlPreviewColor;
    }

    /**
     * Any earlier presenter is destroyed first, so only one presenter is alive and delivering
     * results. The loading dialog opened here is closed by onLoadFinished or onLoadError.
     */
    @Override
    protected void requestDetails() {
        if (presenter != null) {
            presenter.onDestroy();
        }
        presenter = new TopicDetailsPresenter(topicBean.getId(), this, this);
        showLoadingDialog();
        presenter.loadList(true, REQUEST_LOAD);
    }

    @Override
    protected void loadFromIntent() {
        bindTopic(getIntent(), true);
    }

    @Override
    protected void setScrollable(boolean scroll) {
        if (mIRecyclerView != null) {
            layoutManager.setScrollEnabled(scroll);
        }
    }

    @Override
    public void onLoadError() {
        dismissLoadingDialog();
    }

    @Override
    public void onItemTouchUp() {
        // Passing false takes the hide branch of applyPreview, so the null and zero arguments are
        // never read.
        applyPreview(0, 0, false, null, null, 0);
    }

    @Override
    public void onAuthExpired() {
        handleAuthExpired();
    }

    @Override
    public void onLoadFinished() {
        dismissLoadingDialog();
    }


    @OnClick({R.id.iv_back, R.id.tv_topic, R.id.tv_share})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_topic:
                startActivity(new Intent(this, TopicActivity.class));
                break;
            case R.id.tv_share:
                showLoadingDialog();
                // The loading dialog is shown and dismissed within this one call, so it only stays
                // up while ShareUtils.share runs.
                ShareUtils.share(this, topicBean.getShareDesc());
                dismissLoadingDialog();
                break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration pairs with the unregister call in onDestroy, so the subscriber methods
        // below only receive events while the activity exists.
        EventBus.getDefault().register(this);
        LogUtils.log(TAG, "onCreate：TopicDetailsActivity");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.onDestroy();
        }
        EventBus.getDefault().unregister(this);
        LogUtils.log(TAG, "onDestroy：TopicDetailsActivity");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(StringHolder holder) {
        // The holder's text is read as an adapter position. Text that is not an integer makes
        // parseInt throw NumberFormatException.
        adapter.refreshItem(Integer.parseInt(holder.getText()));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        LogUtils.log(TAG, "onNewIntent：TopicDetailsActivity");
        // The activity is reused for a new topic, so the views are not rebuilt; only the topic
        // data is rebound and then loaded again.
        bindTopic(intent, false);
        requestDetails();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ListRefreshEvent event) {
        // Only events with code 6 redraw the whole list; events with any other code are ignored.
        if (event.getCode() == 6) {
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onDataLoaded(boolean isLocal, Object data) {
        if (data instanceof TopicDetailsBean) {
            // The loaded data is merged into the existing topicBean rather than replacing it.
            // Color.parseColor throws IllegalArgumentException if the topic's color string is not
            // one it can parse.
            topicBean.copyData((TopicDetailsBean) data);
            descText.setText(topicBean.getDesc());
            clRoot.setBackgroundColor(Color.parseColor(topicBean.getColor()));
            List<DbWorkPixelModel> list = topicBean.getList();
            // Every work is marked with work type 3. onItemImageClick later passes that value on
            // to the preview.
            for (DbWorkPixelModel item : list) {
                item.setWorkType(3);
            }
            adapter.setData(list);
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // For topics of type 1, a locked item does nothing when tapped.
        if (topicBean.getType() == 1) {
            if (!adapter.isUnlocked(position)) {
                return;
            }
        }
        DbWorkPixelModel model = adapter.getItem(position);
        if (model != null) {
            clickedPosition = position;
            // The editor gets its own copy of the topic attached to the model, passed under the
            // "pixel_message" extra.
            model.setTopicBean(topicBean.copyBean());
            Intent intent = new Intent(this, EditPixelActivity.class);
            intent.putExtra("pixel_message", model);
            startActivity(intent);
        }
    }

    @Override
    public void onItemImageClick(View view, int position, ImageAttr attr) {
        if (topicBean.getType() == 1) {
            if (!adapter.isUnlocked(position)) {
                return;
            }
        }
        DbWorkPixelModel model = adapter.getItem(position);
        // The image's attributes come from the adapter and are filled in with the model's pixel id
        // and work type inside applyPreview before the preview is shown.
        applyPreview(model.getPixelsId(), model.getWorkType(), true, model.getPicMiniUrl(), attr, model.getWidth());
    }

    @Override
    public void onEndReached() {

    }

    @Override
    public void onWorkSelected(DbWorkPixelModel model) {

    }

    /**
     * When applyWork is true, attr must be non-null, because it is changed before showPreview
     * receives it together with the picture URL and width. When it is false, every other argument
     * is ignored.
     */
    private void applyPreview(int pixelId, int workType, boolean applyWork, String picUrl, ImageAttr attr, int width) {
        if (applyWork) {
            attr.setPixelId(pixelId);
            attr.setWorkType(workType);
            showPreview(attr, picUrl, width);
        } else {
            hidePreview();
        }
    }

    @Override
    public void onLoadMore() {

    }
}
