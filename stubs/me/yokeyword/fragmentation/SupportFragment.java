// Stand-in for Fragmentation's SupportFragment (me.yokeyword.fragmentation): an androidx
// Fragment that calls onSupportVisible() each time it becomes visible to the user (resumed,
// not hidden, and the current page of a ViewPager).
package me.yokeyword.fragmentation;

import androidx.fragment.app.Fragment;

public class SupportFragment extends Fragment {
    private boolean resumed;
    private boolean supportVisible;

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        updateVisible();
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
        updateVisible();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        updateVisible();
    }

    @SuppressWarnings("deprecation")
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        updateVisible();
    }

    @SuppressWarnings("deprecation")
    private void updateVisible() {
        boolean visible = resumed && !isHidden() && getUserVisibleHint();
        if (visible && !supportVisible) {
            supportVisible = true;
            onSupportVisible();
        } else if (!visible) {
            supportVisible = false;
        }
    }

    /**
     * Fragmentation also has onSupportInvisible and onLazyInitView; this stub has neither, so only
     * this hook fires.
     */
    public void onSupportVisible() {
    }
}
