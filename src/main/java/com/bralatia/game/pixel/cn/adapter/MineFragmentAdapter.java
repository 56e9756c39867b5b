/*
 * Supplies the four pages of the Mine pager and keeps a reference to each page fragment once the
 * pager attaches it. getItem only builds new fragments, set up through a Bundle. instantiateItem
 * records, by position, whichever fragment is actually attached. The remaining methods reach pages
 * through that array, either the current page or all of them, and skip empty slots and pages that
 * are not UploadItemFragment. destroy empties the array.
 */
package com.bralatia.game.pixel.cn.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bralatia.game.pixel.cn.bean.PostType;
import com.bralatia.game.pixel.cn.fragment.BaseFragment;
import com.bralatia.game.pixel.cn.fragment.TopicItemFragment;
import com.bralatia.game.pixel.cn.fragment.UploadItemFragment;

import java.util.Arrays;

/**
 * “我的”四页：本机涂过的作品、我的主题、我上传的作品、我的帖子。
 */
public class MineFragmentAdapter extends FragmentPagerAdapter {
    private final ViewPager viewPager;
    /**
     * Each position has one slot, filled by instantiateItem; a slot stays null until its page
     * exists, and the array length is the page count.
     */
    private final BaseFragment[] pages = new BaseFragment[4];

    public MineFragmentAdapter(Context context, ViewPager viewPager, FragmentManager fm) {
        super(fm);
        this.viewPager = viewPager;
    }

    @Override
    public int getCount() {
        return pages.length;
    }

    @Override
    public Fragment getItem(int position) {
        Bundle args = new Bundle();
        // Position 0 sets the local flag, 1 returns a TopicItemFragment with no arguments, 2 sets
        // MINE with type 3, and 3 or higher sets a PostType of TYPE_MINE with 0.
        switch (position) {
            case 0:
                args.putBoolean(UploadItemFragment.EXTRA_LOCAL, true);
                break;
            case 1:
                return new TopicItemFragment();
            case 2:
                args.putInt(UploadItemFragment.EXTRA_CATEGORY_OR_USER_ID, UploadItemFragment.MINE);
                args.putInt(UploadItemFragment.EXTRA_TYPE, 3);
                break;
            default:
                args.putSerializable(UploadItemFragment.EXTRA_POST_TYPE, new PostType(PostType.TYPE_MINE, 0));
                break;
        }
        return UploadItemFragment.newInstance(args);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // FragmentPagerAdapter reuses a fragment the FragmentManager already holds before it calls
        // getItem, so recording here also captures pages that were restored rather than newly
        // built.
        BaseFragment fragment = (BaseFragment) super.instantiateItem(container, position);
        pages[position] = fragment;
        return fragment;
    }

    private BaseFragment currentPage() {
        // Returns null while the current page has not been created yet, which is why every caller
        // checks first.
        return pages[viewPager.getCurrentItem()];
    }

    public void setRefreshEnabled(boolean enabled) {
        if (currentPage() != null) {
            currentPage().enableRefresh(enabled);
        }
    }

    /**
     * Pages marked with setItemFlag reload.
     */
    public void resumePages() {
        for (BaseFragment page : pages) {
            // The flag is cleared before the refresh, so a second resumePages does not reload the
            // same page again.
            if (page instanceof UploadItemFragment && ((UploadItemFragment) page).isNeedRefresh()) {
                ((UploadItemFragment) page).setNeedRefresh(false);
                page.startRefreshing();
            }
        }
    }

    public void refreshCurrentPage() {
        if (currentPage() != null) {
            currentPage().startRefreshing();
        }
    }

    public void destroy() {
        // After destroy, every lookup finds an empty slot and does nothing until instantiateItem
        // fills it again.
        Arrays.fill(pages, null);
    }

    /**
     * Gives the work (pixelId, workType) of page position its new picture.
     */
    public void updateItem(int position, int pixelId, int workType, String url) {
        // Only UploadItemFragment pages are updated; position 1 and empty slots are skipped, since
        // instanceof is false for null.
        if (pages[position] instanceof UploadItemFragment) {
            ((UploadItemFragment) pages[position]).updateItem(pixelId, workType, url);
        }
    }

    /**
     * The last tapped work of the current page (or of every page) gets the picture url.
     */
    public void updateItemImage(boolean all, String url) {
        // With all false the loop runs over a one-element array holding the current page; if that
        // page is null, the instanceof test skips it.
        for (BaseFragment page : all ? pages : new BaseFragment[]{currentPage()}) {
            if (page instanceof UploadItemFragment) {
                ((UploadItemFragment) page).updateItemImage(url);
            }
        }
    }

    public void setScrollEnabled(boolean enabled) {
        for (BaseFragment page : pages) {
            // Every created page is switched, not only the one on screen.
            if (page != null) {
                page.setScrollEnabled(enabled);
            }
        }
    }

    public void setItemFlag(int position, boolean needRefresh) {
        if (pages[position] instanceof UploadItemFragment) {
            ((UploadItemFragment) pages[position]).setNeedRefresh(needRefresh);
        }
    }
}
