/*
 * RecyclerView adapter for a topic's work grid. setData replaces the models and redraws
 * everything, and refreshItem redraws one cell. getItem and isUnlocked do bounds-checked lookups
 * for callers. Binding uses the work's locally saved file when one exists, and its mini preview
 * URL otherwise. The lock overlay shows only when the topic type is 1 and the model is not
 * unlocked. Taps, long presses with the cell's window position, and finger lifts go to the
 * WorkItemListener, which may be null.
 */
package com.bralatia.game.pixel.cn.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bralatia.game.cn.bean.DbWorkPixelModel;
import com.bralatia.game.cn.bean.ImageAttr;
import com.bralatia.game.cn.views.ShowImageView;
import com.bralatia.game.pixel.cn.R;
import com.bralatia.game.pixel.cn.adapter.listener.WorkItemListener;
import com.bralatia.game.pixel.cn.utils.ImageLoader;
import com.bralatia.game.pixel.cn.utils.LocalFileCache;
import com.bralatia.recyclerviewrefresh.IViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 主题详情的作品网格。涂过的作品显示本地进度图，其余显示小图；type 1 的主题里没解锁的作品盖上锁。
 */
public class TopicDetailsAdapter extends RecyclerView.Adapter<TopicDetailsAdapter.WorkHolder> {
    private final Context context;
    private final List<DbWorkPixelModel> models = new ArrayList<>();
    private WorkItemListener listener;
    /**
     * Defaults to 0, so no locks show until setTopicType(1). It is read only when a cell is bound,
     * so set it before setData or rebind afterwards.
     */
    private int topicType;

    public TopicDetailsAdapter(Context context) {
        this.context = context;
    }

    public void setWorkItemListener(WorkItemListener listener) {
        this.listener = listener;
    }

    public void setTopicType(int topicType) {
        this.topicType = topicType;
    }

    public void setData(List<DbWorkPixelModel> list) {
        models.clear();
        // Passing null clears the grid.
        if (list != null) {
            models.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void refreshItem(int position) {
        // Rebinds one cell, so a newly saved file or a change in unlock state shows up without
        // redrawing the whole grid.
        notifyItemChanged(position);
    }

    public boolean isUnlocked(int position) {
        DbWorkPixelModel model = getItem(position);
        return model != null && model.isUnlocked();
    }

    public DbWorkPixelModel getItem(int position) {
        // Negative or out-of-range positions return null instead of throwing, so isUnlocked
        // reports false for them.
        return position >= 0 && position < models.size() ? models.get(position) : null;
    }

    @Override
    public int getItemCount() {
        return models.size();
    }

    @Override
    public WorkHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new WorkHolder(LayoutInflater.from(context).inflate(R.layout.item_topic_details, parent, false));
    }

    @Override
    public void onBindViewHolder(WorkHolder holder, int position) {
        DbWorkPixelModel model = models.get(position);
        LocalFileCache cache = LocalFileCache.getInstance();
        // The cache is checked on every bind, so a work saved since the last bind shows its local
        // file after refreshItem.
        if (cache.hasWorkFile(model.getPixelsId(), model.getWorkType())) {
            ImageLoader.getInstance().display(context, holder.picture,
                    cache.getWorkFilePath(model.getPixelsId(), model.getWorkType()), model.getWidth(), true);
        } else {
            ImageLoader.getInstance().display(context, holder.picture, model.getPreviewMiniUrl(), model.getWidth(), false);
        }
        // For example, topicType 1 with a locked model shows the overlay, while topicType 0 always
        // hides it whatever the model says.
        holder.lock.setVisibility(topicType == 1 && !model.isUnlocked() ? View.VISIBLE : View.GONE);
    }

    /**
     * 点一下、长按（带格子在窗口里的位置）、抬手，都交给 WorkItemListener。
     */
    class WorkHolder extends IViewHolder implements View.OnClickListener, View.OnLongClickListener, View.OnTouchListener {
        final ShowImageView picture;
        final View lock;

        WorkHolder(View itemView) {
            super(itemView);
            picture = itemView.findViewById(R.id.iv_pic);
            lock = itemView.findViewById(R.id.rl_lock);
            // Listeners are set on the whole cell, not just on the picture.
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
            itemView.setOnTouchListener(this);
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                listener.onItemClick(v, getHolderAdapterPosition());
            }
        }

        @Override
        public boolean onLongClick(View v) {
            if (listener != null) {
                ImageAttr attr = new ImageAttr();
                int[] location = new int[2];
                v.getLocationInWindow(location);
                attr.left = location[0];
                attr.top = location[1];
                listener.onItemImageClick(v, getHolderAdapterPosition(), attr);
            }
            // The long press is consumed even when no listener is set, so no click follows it.
            return true;
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Only ACTION_UP is reported to the listener.
            if (event.getAction() == MotionEvent.ACTION_UP && listener != null) {
                listener.onItemTouchUp();
            }
            // Returning false lets the view's click and long-click detection continue.
            return false;
        }
    }
}
