/*
 * Supplies a ViewPager with one page per category in the UploadBean. Each page is a
 * TemplateItemFragment in template mode and an UploadItemFragment otherwise. setPrimaryItem
 * records the visible page so scroll, refresh and enable calls can reach it. Because
 * getItemPosition always returns POSITION_NONE, each notifyDataSetChanged from setUploadBean
 * rebuilds every page. The URL and image updates are sent to every fragment the FragmentManager
 * holds.
 */
package com.bralatia.game.pixel.cn.adapter;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import com.bralatia.game.pixel.cn.bean.UploadBean;
import com.bralatia.game.pixel.cn.fragment.BaseFragment;
import com.bralatia.game.pixel.cn.fragment.TemplateItemFragment;
import com.bralatia.game.pixel.cn.fragment.UploadItemFragment;

import java.util.List;

public class TemplateFragmentAdapter extends FragmentStatePagerAdapter {

    private boolean isTemplateMode;
    private UploadBean uploadBean;
    private FragmentManager fragmentManager;
    private BaseFragment currentFragment;

    public TemplateFragmentAdapter(FragmentManager fm, boolean isTemplateMode) {
        super(fm);
        this.fragmentManager = fm;
        this.isTemplateMode = isTemplateMode;
    }

    public void setUploadBean(UploadBean uploadBean) {
        this.uploadBean = uploadBean;
        notifyDataSetChanged();
    }

    public void setCurrentScrollEnabled(boolean enabled) {
        if (currentFragment != null) {
            currentFragment.setScrollEnabled(enabled);
        }
    }

    @Override
    public int getCount() {
        // The pager shows no pages until an UploadBean is set.
        return uploadBean == null ? 0 : uploadBean.getCategoryList().size();
    }

    @Override
    public Fragment getItem(int position) {
        int categoryId = uploadBean.getCategoryList().get(position).getId();
        Bundle args = new Bundle();
        Fragment fragment;

        if (isTemplateMode) {
            fragment = new TemplateItemFragment();
            // The two modes store the category id under different argument keys.
            args.putInt("extra_category_id", categoryId);
        } else {
            fragment = new UploadItemFragment();
            args.putInt("extra_category_or_user_id", categoryId);
        }

        // Only the page for category id 0 also receives the whole bean as a serializable argument.
        if (categoryId == 0) {
            args.putSerializable("extra_data_bean", uploadBean);
        }

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        // Each page the pager makes primary is treated as a BaseFragment and becomes the target of
        // the current-page methods.
        currentFragment = (BaseFragment) object;
    }

    public void setCurrentFragmentEnabled(boolean enabled) {
        if (currentFragment != null) {
            currentFragment.enableRefresh(enabled);
        }
    }

    /**
     * Uses the first fragment in the manager's list, not the current page.
     */
    public void finishFirstFragmentRefreshing() {
        ((TemplateItemFragment) fragmentManager.getFragments().get(0)).finishRefreshing();
    }

    public void refreshCurrentFragment() {
        if (currentFragment != null) {
            currentFragment.scrollToTopAndRefresh(true);
        }
    }

    @Override
    public int getItemPosition(Object object) {
        // Every page is reported as gone, so the pager recreates all of them after a data change.
        return POSITION_NONE;
    }

    public void updateDownloadUrl(int pixelId, int workType, String url) {
        // The raw cast treats every fragment in the manager as a TemplateItemFragment.
        List<TemplateItemFragment> list = (List) fragmentManager.getFragments();
        for (TemplateItemFragment fragment : list) {
            fragment.updateItem(pixelId, workType, url);
        }
    }

    public void updateItemImage(String url) {
        List<TemplateItemFragment> list = (List) fragmentManager.getFragments();
        for (TemplateItemFragment fragment : list) {
            fragment.updateItemImage(url);
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Pages have no titles.
        return "";
    }
}
