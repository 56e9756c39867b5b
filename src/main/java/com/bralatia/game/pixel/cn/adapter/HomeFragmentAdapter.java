/*
 * Supplies the home tabs to a ViewPager: position 0 is a PixelsFragment, 1 a UsersFragment and 2 a
 * MyWorkFragment, each titled from the titles array. instantiateItem stores each fragment the base
 * class creates or restores in a cache keyed by position, and destroyItem drops it.
 * getCachedFragment therefore returns the live fragment for a page, or null once it has been
 * destroyed.
 */
package com.bralatia.game.pixel.cn.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import android.util.SparseArray;
import android.view.ViewGroup;

import com.bralatia.game.pixel.cn.fragments.MyWorkFragment;
import com.bralatia.game.pixel.cn.fragments.PixelsFragment;
import com.bralatia.game.pixel.cn.fragments.UsersFragment;

public class HomeFragmentAdapter extends FragmentPagerAdapter {
    private String[] titles;
    private SparseArray<Fragment> fragmentCache = new SparseArray<>();

    public HomeFragmentAdapter(FragmentManager fm, String[] titles) {
        super(fm);
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        // A fragment still in the cache is reused. Only positions 0, 1 and 2 create a fragment;
        // any other position returns null.
        Fragment fragment = getCachedFragment(position);
        switch (position) {
            case 0:
                if (fragment == null) {
                    fragment = PixelsFragment.newInstance();
                }
                break;
            case 1:
                if (fragment == null) {
                    fragment = UsersFragment.newInstance();
                }
                break;
            case 2:
                if (fragment == null) {
                    fragment = MyWorkFragment.newInstance();
                }
                break;
        }
        return fragment;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        fragmentCache.put(position, fragment);
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        fragmentCache.remove(position);
        super.destroyItem(container, position, object);
    }

    @Override
    public int getCount() {
        // The page count is the titles array's length, so that length decides which positions
        // getItem is asked for.
        return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    public Fragment getCachedFragment(int position) {
        return fragmentCache.get(position);
    }
}
