// Stand-in for the refresh list library: called when IRecyclerView starts a refresh.
package com.bralatia.recyclerviewrefresh;

public interface OnRefreshListener {
    void onRefresh();
}
