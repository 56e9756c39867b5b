/*
 * View holder for a company-ad cell. Its only job is to forward taps on the whole cell to
 * PixelChangeListener.onItemClick with the cell's current adapter position.
 */
package com.bralatia.game.cn.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bralatia.game.cn.adapter.listener.PixelChangeListener;
import com.bralatia.recyclerviewrefresh.IViewHolder;

/**
 * The company-ad cell; a tap goes to the list's onItemClick.
 */
public class CompanyAdViewHolder extends IViewHolder implements View.OnClickListener {
    private PixelChangeListener listener;

    public CompanyAdViewHolder(PixelDotAdapter adapter, View itemView, PixelChangeListener listener) {
        super(itemView);
        this.listener = listener;
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int position = getHolderAdapterPosition();
        // NO_POSITION comes back while the item is being removed or laid out again. The check
        // skips such taps, and it also skips taps when there is no listener.
        if (position != RecyclerView.NO_POSITION && listener != null) {
            listener.onItemClick(view, position);
        }
    }
}
