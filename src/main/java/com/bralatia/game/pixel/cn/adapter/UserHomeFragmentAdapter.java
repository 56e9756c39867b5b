/*
 * Two-page pager adapter for another user's home; both pages are UploadItemFragments built from
 * the PostType given at construction. setPrimaryItem keeps track of the fragment the pager
 * currently shows. The two setters pass refresh and scroll switches to that page only, and do
 * nothing before a page has been set.
 */
package com.bralatia.game.pixel.cn.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.bralatia.game.pixel.cn.bean.PostType;
import com.bralatia.game.pixel.cn.fragment.BaseFragment;
import com.bralatia.game.pixel.cn.fragment.UploadItemFragment;

/**
 * 他人主页的两页：他上传的作品、他的帖子（postType 带着他的 uid）。
 */
public class UserHomeFragmentAdapter extends FragmentPagerAdapter {
    private final PostType postType;
    private BaseFragment currentFragment;

    public UserHomeFragmentAdapter(Context context, PostType postType, FragmentManager fm) {
        super(fm);
        this.postType = postType;
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public Fragment getItem(int position) {
        Bundle args = new Bundle();
        if (position == 0) {
            // Page 0 shows the user's uploads, keyed by the uid from postType with type 3, the
            // same type the Mine adapter uses for its uploads page.
            args.putInt(UploadItemFragment.EXTRA_CATEGORY_OR_USER_ID, postType.getUserId());
            args.putInt(UploadItemFragment.EXTRA_TYPE, 3);
        } else {
            // Page 1 receives the whole PostType.
            args.putSerializable(UploadItemFragment.EXTRA_POST_TYPE, postType);
        }
        return UploadItemFragment.newInstance(args);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        // The pager calls this whenever the shown page settles, so currentFragment follows swipes.
        currentFragment = (BaseFragment) object;
    }

    public void setRefreshEnabled(boolean enabled) {
        if (currentFragment != null) {
            currentFragment.enableRefresh(enabled);
        }
    }

    public void setPageScrollable(boolean scrollable) {
        if (currentFragment != null) {
            currentFragment.setScrollEnabled(scrollable);
        }
    }
}
