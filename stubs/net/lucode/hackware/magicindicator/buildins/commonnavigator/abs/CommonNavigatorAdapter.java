// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator): supplies a navigator's tab
// titles, one view per index; notifyDataSetChanged rebuilds them.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.content.Context;
import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.view.View;

/**
 * No getIndicator here, and any View may be a title, unlike the library.
 */
public abstract class CommonNavigatorAdapter {
    private final DataSetObservable observable = new DataSetObservable();

    public abstract int getCount();

    /** The title view of tab index; it is shown selected (View.setSelected) on its page. */
    public abstract View getTitleView(Context context, int index);

    public final void notifyDataSetChanged() {
        observable.notifyChanged();
    }

    public final void registerDataSetObserver(DataSetObserver observer) {
        observable.registerObserver(observer);
    }
}
