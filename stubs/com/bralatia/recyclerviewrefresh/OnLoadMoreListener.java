// Stand-in for the refresh list library: called when IRecyclerView is scrolled to its end.
package com.bralatia.recyclerviewrefresh;

public interface OnLoadMoreListener {
    void onLoadMore();
}
