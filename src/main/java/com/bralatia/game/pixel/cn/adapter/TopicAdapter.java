/*
 * Lists topic banners in a RecyclerView using one item layout. The isMine flag, fixed at
 * construction, sets each item's top margin and whether a "more" icon is shown. A tap on the item
 * goes to the WorkItemListener. A tap on the "more" icon goes to menuListener with that icon's
 * window location. updateTopics either replaces or extends the list and then refreshes everything.
 */
package com.bralatia.game.pixel.cn.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bralatia.game.pixel.cn.R;
import com.bralatia.game.pixel.cn.adapter.listener.WorkItemListener;
import com.bralatia.game.cn.bean.ImageAttr;
import com.bralatia.game.pixel.cn.bean.TopicDetailsBean;
import com.bralatia.game.pixel.cn.listener.OnImageAttrListener;
import com.bralatia.game.pixel.cn.utils.ImageLoader;
import com.bralatia.game.pixel.cn.utils.LogUtils;
import com.bralatia.recyclerviewrefresh.IViewHolder;

import java.util.ArrayList;
import java.util.List;

public class TopicAdapter extends RecyclerView.Adapter<TopicAdapter.TopicHolder> {
    private static final String TAG = "TopicAdapter";
    private List<TopicDetailsBean> topics;
    private LayoutInflater inflater;
    private Context context;
    private WorkItemListener itemClickListener;
    private OnImageAttrListener menuListener;
    private boolean isMine;

    /**
     * Pixel size read from a dimension resource and truncated to int, then applied to each
     * inflated item.
     */
    private int topMargin;

    public TopicAdapter(Context context, boolean isMine) {
        this.context = context;
        this.topics = new ArrayList<>();
        this.inflater = LayoutInflater.from(this.context);
        this.isMine = isMine;

        if (this.isMine) {
            topMargin = (int) context.getResources().getDimension(R.dimen.topic_list_item_top_margin_mine);
        } else {
            topMargin = (int) context.getResources().getDimension(R.dimen.topic_list_item_top_margin_topics);
        }
    }

    @Override
    public int getItemCount() {
        // After releaseTopics the list is null and the adapter reports zero items.
        return topics == null ? 0 : topics.size();
    }

    public void setMenuListener(OnImageAttrListener menuListener) {
        this.menuListener = menuListener;
    }

    /**
     * Clears the list and then drops it entirely, unlike removeAllTopics, which keeps the list and
     * notifies.
     */
    public void releaseTopics() {
        if (topics != null) {
            topics.clear();
            topics = null;
        }
    }

    @Override
    public TopicHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_topic, parent, false);
        ((ViewGroup.MarginLayoutParams) itemView.getLayoutParams()).topMargin = topMargin;
        return new TopicHolder(itemView, itemClickListener);
    }

    public void setItemClickListener(WorkItemListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void onBindViewHolder(final TopicHolder holder, int position) {
        LogUtils.debug(TAG, "onBindViewHolder:" + position);
        TopicDetailsBean topicInfo = topics.get(position);

        // Only the banner image is bound. The more icon's visibility was already fixed when the
        // holder was created.
        ImageLoader.getInstance().loadImage(context, holder.picView, topicInfo.getBanner());
    }

    public void removeTopic(int position) {
        // notifyItemRemoved shifts later rows without a full rebind.
        topics.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * With isRefresh the old topics are replaced, otherwise the models are appended. Either way
     * the whole list is refreshed.
     */
    public void updateTopics(boolean isRefresh, List<TopicDetailsBean> models) {
        if (isRefresh) {
            topics.clear();
            topics.addAll(models);
        } else {
            topics.addAll(models);
        }

        notifyDataSetChanged();
    }

    public TopicDetailsBean getTopic(int position) {
        return topics.get(position);
    }

    public void removeAllTopics() {
        topics.clear();
        notifyDataSetChanged();
    }

    class TopicHolder extends IViewHolder implements View.OnClickListener, View.OnLongClickListener, View.OnTouchListener {
        private WorkItemListener clickListener;

        ImageView picView, moreIcon;
        View rootView;

        public TopicHolder(View itemView, WorkItemListener clickListener) {
            super(itemView);
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
            itemView.setOnTouchListener(this);

            this.clickListener = clickListener;
            picView = itemView.findViewById(R.id.iv_pic);
            moreIcon = itemView.findViewById(R.id.item_more);
            // The more icon gets this holder as its click listener only in mine mode.
            if (isMine) {
                moreIcon.setVisibility(View.VISIBLE);
                moreIcon.setOnClickListener(this);
            } else {
                moreIcon.setVisibility(View.GONE);
            }
            this.rootView = itemView;
        }

        @Override
        public void onClick(View v) {
            // Clicks are routed by view id. The item view goes to onItemClick, and the more icon
            // goes to menuListener together with its window position.
            if (v.getId() != R.id.item_more) {
                if (clickListener != null) {
                    clickListener.onItemClick(v, getHolderPosition());
                }
            } else {
                if (menuListener == null) {
                    return;
                }

                ImageAttr properties = new ImageAttr();
                int[] location = new int[2];
                v.getLocationInWindow(location);
                properties.left = location[0];
                properties.top = location[1];
                menuListener.onAttrChanged(getHolderPosition(), properties);
            }
        }

        @Override
        public boolean onLongClick(View v) {
            // The long press is consumed with no action, so it does not also produce a click.
            return true;
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Every touch-up calls onItemTouchUp. Returning false keeps click handling working.
            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (clickListener != null) {
                    clickListener.onItemTouchUp();
                }
            }
            return false;
        }
    }
}
