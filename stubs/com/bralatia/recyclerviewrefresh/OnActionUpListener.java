// Stand-in for the refresh list library: called when a finger is lifted from IRecyclerView.
package com.bralatia.recyclerviewrefresh;

public interface OnActionUpListener {
    void onActionUp();
}
