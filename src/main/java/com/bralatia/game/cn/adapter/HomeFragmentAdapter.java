/*
 * Supplies a view pager with one page per title, building a PixelsFragment, UsersFragment or
 * MyWorkFragment for positions 0, 1 and 2. Each fragment the superclass instantiates is cached by
 * position until it is destroyed, so getFragment returns only pages that are currently attached,
 * and getItem reuses a cached page before creating a new one.
 */
package com.bralatia.game.cn.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import android.util.SparseArray;
import android.view.ViewGroup;

import com.bralatia.game.cn.fragments.MyWorkFragment;
import com.bralatia.game.cn.fragments.PixelsFragment;
import com.bralatia.game.cn.fragments.UsersFragment;

public class HomeFragmentAdapter extends FragmentPagerAdapter {

    private String[] titles;
    /**
     * Position-to-fragment map, filled in instantiateItem and cleared in destroyItem.
     */
    private SparseArray<Fragment> fragments = new SparseArray<>();

    public HomeFragmentAdapter(FragmentManager fm,String[] titles) {
        super(fm);
        this.titles=titles;
    }

    @Override
    public Fragment getItem(int position) {
        // The superclass calls getItem when its fragment manager has no fragment for this
        // position, so an already-cached page is returned before a new one is built.
        Fragment fragment = getFragment(position);
        switch (position) {
            case 0:
                if (fragment==null){
                    fragment=PixelsFragment.newInstance();
                }
                break;
            case 1:
                if (fragment==null){
                    fragment= UsersFragment.newInstance();
                }
                break;
            case 2:
                if (fragment==null){
                    fragment= MyWorkFragment.newInstance();
                }
                break;
        }
        return fragment;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The superclass hands back either the fragment its manager already holds or the one from
        // getItem, and that is the instance recorded here.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        fragments.put(position, fragment);
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        fragments.remove(position);
        super.destroyItem(container, position, object);
    }

    @Override
    public int getCount() {
        // The number of pages always equals the number of titles.
        return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    public Fragment getFragment(int index) {
        return fragments.get(index);
    }

}
