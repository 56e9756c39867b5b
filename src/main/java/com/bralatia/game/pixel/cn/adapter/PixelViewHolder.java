/*
 * Binds a work cell's views once and turns its gestures into ItemListener calls, using the
 * holder's position at the moment of each event. A long press opens a preview with the image's
 * window coordinates. The touch listener ends the preview when the finger lifts or the gesture is
 * cancelled. onTouch returns false, so click and long-click detection still run. The more icon
 * appears only if the adapter has an actionListener, and it sends the same coordinates together
 * with the position.
 */
package com.bralatia.game.pixel.cn.adapter;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bralatia.game.cn.bean.ImageAttr;
import com.bralatia.game.cn.views.ShowImageView;
import com.bralatia.game.pixel.cn.R;
import com.bralatia.game.pixel.cn.adapter.listener.ItemListener;
import com.bralatia.recyclerviewrefresh.IViewHolder;

/**
 * A work cell of PixelDotAdapter: a tap opens it, a long press previews it until the finger lifts,
 * and in My works its "more" icon opens the work dialog.
 */
public class PixelViewHolder extends IViewHolder implements View.OnClickListener, View.OnLongClickListener,
        View.OnTouchListener {
    /**
     * These fields are package-private, so other classes in this package, such as PixelDotAdapter,
     * can reach them directly.
     */
    View itemLayout, completeIcon, uploadedIcon, notUploadedIcon;
    ImageView difficultyIcon;
    ShowImageView pixelImage;
    TextView viewCountText;
    private ItemListener listener;

    public PixelViewHolder(final PixelDotAdapter adapter, View itemView, ItemListener listener) {
        super(itemView);
        this.listener = listener;
        itemLayout = itemView.findViewById(R.id.rl_item_pixel);
        pixelImage = (ShowImageView) itemView.findViewById(R.id.sv_item_pixel);
        difficultyIcon = (ImageView) itemView.findViewById(R.id.iv_item_difficult);
        completeIcon = itemView.findViewById(R.id.tv_item_finished);
        uploadedIcon = itemView.findViewById(R.id.tv_item_uploaded);
        notUploadedIcon = itemView.findViewById(R.id.tv_item_not_uploaded);
        viewCountText = (TextView) itemView.findViewById(R.id.tv_item_info);
        View moreIcon = itemView.findViewById(R.id.tv_item_menu);
        // Visibility is decided when the holder is created, so an actionListener set later does
        // not show the icon on existing cells.
        moreIcon.setVisibility(adapter.actionListener != null ? View.VISIBLE : View.GONE);
        moreIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adapter.actionListener.onMoreClick(getHolderPosition(), getImageAttr());
            }
        });
        pixelImage.setOnClickListener(this);
        pixelImage.setOnLongClickListener(this);
        pixelImage.setOnTouchListener(this);
    }

    /**
     * Only left and top are filled, from the image's position in the window; the other ImageAttr
     * fields keep their defaults.
     */
    private ImageAttr getImageAttr() {
        int[] location = new int[2];
        pixelImage.getLocationInWindow(location);
        ImageAttr attr = new ImageAttr();
        attr.left = location[0];
        attr.top = location[1];
        return attr;
    }

    @Override
    public void onClick(View v) {
        listener.onItemClick(v, getHolderPosition());
    }

    @Override
    public boolean onLongClick(View v) {
        listener.onItemPreview(v, getHolderPosition(), getImageAttr());
        // Returning true consumes the long press, so lifting the finger does not also fire a
        // click.
        return true;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // CANCEL is handled too, so the preview still closes when a parent, such as a scrolling
        // list, takes over the gesture.
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            listener.onPreviewClose();
        }
        return false;
    }
}
