/*
 * Binds a work cell's views and turns its gestures into PixelChangeListener calls. A tap gives
 * onItemClick. A long press gives onItemImageClick with the picture's window position. Lifting or
 * cancelling the touch gives loadDefault, which closes the preview. Each handler looks up the
 * current adapter position first and ignores the event while there is none.
 */
package com.bralatia.game.cn.adapter;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bralatia.game.cn.adapter.listener.PixelChangeListener;
import com.bralatia.game.cn.bean.ImageAttr;
import com.bralatia.game.cn.views.ShowImageView;
import com.bralatia.game.pixel.cn.R;
import com.bralatia.recyclerviewrefresh.IViewHolder;

/**
 * A work cell: tap opens it, a long press shows the enlarged preview until the finger lifts, the
 * menu (My work only, where the adapter has an item listener) opens the work dialog.
 */
public class PixelViewHolder extends IViewHolder implements View.OnClickListener, View.OnLongClickListener, View.OnTouchListener {
    /**
     * These are package-visible so the adapter can fill them when it binds a work.
     */
    View uploadedView;
    View notUploadedView;
    View finishedView;
    ImageView difficultView;
    TextView infoText;
    View itemLayout;
    ShowImageView pixelView;

    private PixelDotAdapter adapter;
    private PixelChangeListener listener;

    public PixelViewHolder(PixelDotAdapter adapter, View itemView, PixelChangeListener listener) {
        super(itemView);
        this.adapter = adapter;
        this.listener = listener;
        itemLayout = itemView.findViewById(R.id.rl_item_pixel);
        pixelView = (ShowImageView) itemView.findViewById(R.id.sv_item_pixel);
        difficultView = (ImageView) itemView.findViewById(R.id.iv_item_difficult);
        finishedView = itemView.findViewById(R.id.tv_item_finished);
        uploadedView = itemView.findViewById(R.id.tv_item_uploaded);
        notUploadedView = itemView.findViewById(R.id.tv_item_not_uploaded);
        infoText = (TextView) itemView.findViewById(R.id.tv_item_info);
        View menuView = itemView.findViewById(R.id.tv_item_menu);
        // The menu button shows only when the adapter has an itemListener, so the menu branch in
        // onClick is never reached without one.
        menuView.setVisibility(adapter.itemListener != null ? View.VISIBLE : View.GONE);
        menuView.setOnClickListener(this);
        itemLayout.setOnClickListener(this);
        itemLayout.setOnLongClickListener(this);
        itemLayout.setOnTouchListener(this);
    }

    /**
     * Where the picture sits in the window: the preview starts there.
     */
    private ImageAttr getImageAttr() {
        int[] location = new int[2];
        // The array is filled as {x, y} in window coordinates.
        pixelView.getLocationInWindow(location);
        ImageAttr attr = new ImageAttr();
        // Only left and top are filled here. pixelId and workType stay 0 unless the receiver sets
        // them.
        attr.left = location[0];
        attr.top = location[1];
        return attr;
    }

    @Override
    public void onClick(View view) {
        int position = getHolderAdapterPosition();
        if (position == RecyclerView.NO_POSITION) return;
        if (view.getId() == R.id.tv_item_menu) {
            // The menu goes to the adapter's itemListener, not to the constructor's listener.
            adapter.itemListener.onItemMenuClick(position, getImageAttr());
        } else if (listener != null) {
            listener.onItemClick(view, position);
        }
    }

    @Override
    public boolean onLongClick(View view) {
        int position = getHolderAdapterPosition();
        // Returning false lets the long press go unhandled when there is no listener.
        if (position == RecyclerView.NO_POSITION || listener == null) return false;
        listener.onItemImageClick(view, position, getImageAttr());
        // Returning true consumes the long press, so lifting the finger does not also fire
        // onClick.
        return true;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        int action = event.getActionMasked();
        // A cancel also closes the preview, for example when the list starts scrolling under the
        // finger.
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && listener != null) {
            listener.loadDefault();
        }
        // Returning false keeps the click and long-click handlers receiving the touch.
        return false;
    }
}
