/*
 * Wraps an ad row so that a tap reports the holder's position through ItemListener.onItemClick,
 * the same way a work row does.
 */
package com.bralatia.game.pixel.cn.adapter;

import android.view.View;

import com.bralatia.game.pixel.cn.adapter.listener.ItemListener;
import com.bralatia.recyclerviewrefresh.IViewHolder;

/**
 * The company's ad cell; a tap goes to the list's onItemClick.
 */
public class CompanyAdViewHolder extends IViewHolder {

    public CompanyAdViewHolder(PixelDotAdapter adapter, View itemView, final ItemListener listener) {
        super(itemView);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the tap happens, so it follows the row if items shift
                // after binding.
                listener.onItemClick(v, getHolderPosition());
            }
        });
    }
}
