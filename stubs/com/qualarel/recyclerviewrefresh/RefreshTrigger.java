// Stand-in for the refresh list library's header callback: the states IRecyclerView reports to
// its refresh header (ClassicRefreshHeaderView).
package com.qualarel.recyclerviewrefresh;

public interface RefreshTrigger {

    /** A pull or an automatic refresh begins; headerHeight is the pull needed to refresh. */
    void onStart(boolean automatic, int headerHeight, int finalHeight);

    /** The header is pulled to `moved` px; finished is true once the refresh has ended. */
    void onMove(boolean finished, boolean automatic, int moved);

    void onRefresh();

    void onRelease();

    void onComplete();

    void onReset();
}
