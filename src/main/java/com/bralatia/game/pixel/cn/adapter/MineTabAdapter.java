/*
 * Supplies tab titles to a CommonNavigator indicator tied to a ViewPager. Each title is a
 * FontTextView, and tapping it moves the pager to that index. The highlight comes from a
 * ColorStateList keyed on the selected state, so the navigator's selection drives it. setTitles
 * swaps the list and asks the navigator to rebuild.
 */
package com.bralatia.game.pixel.cn.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.bralatia.game.pixel.cn.views.FontTextView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 页签标题：一页一个标题，点标题翻到那一页，当前页的标题高亮。isCategory 为 true 时是分类页签
 * （标题按自身宽度排开、可以横向滑动，所以两边留空）。
 */
public class MineTabAdapter extends CommonNavigatorAdapter {
    private final ViewPager viewPager;
    private final boolean isCategory;
    private final int padding;
    private List<String> titles = new ArrayList<>();

    public MineTabAdapter(Context context, ViewPager viewPager, boolean isCategory) {
        this.viewPager = viewPager;
        this.isCategory = isCategory;
        // This is 12dp in pixels; for example, a density of 3.0 gives 36px. Only category tabs use
        // it.
        this.padding = (int) (12 * context.getResources().getDisplayMetrics().density);
    }

    public void setTitles(List<String> titles) {
        this.titles = titles;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public View getTitleView(Context context, final int index) {
        FontTextView title = new FontTextView(context);
        title.setText(titles.get(index));
        title.setGravity(Gravity.CENTER);
        // The text is red when the title is selected and grey otherwise. The empty state set
        // matches any state, so it must be listed second.
        title.setTextColor(new ColorStateList(new int[][]{{android.R.attr.state_selected}, {}},
                new int[]{Color.parseColor("#E53935"), Color.parseColor("#757575")}));
        if (isCategory) {
            title.setPadding(padding, 0, padding, 0);
        }
        title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each title view captures its own index, so each tap goes to that title's page.
                viewPager.setCurrentItem(index);
            }
        });
        return title;
    }
}
