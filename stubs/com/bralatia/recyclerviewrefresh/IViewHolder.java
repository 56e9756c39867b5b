// Stand-in for the refresh list library: a holder whose positions count in its own adapter,
// not in IRecyclerView's list, which also holds the refresh header, header views and footer.
package com.bralatia.recyclerviewrefresh;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class IViewHolder extends RecyclerView.ViewHolder {

    public IViewHolder(View itemView) {
        super(itemView);
    }

    /** Layout position within the holder's own adapter. */
    public int getHolderPosition() {
        int binding = getBindingAdapterPosition();
        if (binding == RecyclerView.NO_POSITION) {
            return RecyclerView.NO_POSITION;
        }
        return getLayoutPosition() - (getAbsoluteAdapterPosition() - binding);
    }

    /** Adapter position within the holder's own adapter. */
    public int getHolderAdapterPosition() {
        return getBindingAdapterPosition();
    }
}
