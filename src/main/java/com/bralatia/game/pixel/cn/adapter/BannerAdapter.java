/*
 * Pager adapter for a banner strip backed by a list of TopicDetailsBean. Constructing it attaches
 * it to the given ViewPager straight away. setData replaces the list, addBanner appends one
 * banner, and both notify the pager. getItemPosition always returns POSITION_NONE, so every page
 * is rebuilt on each change. Each page inflates item_banner, loads the banner image and passes
 * taps to the listener; type 2 entries get neither the image load nor the tap.
 */
package com.bralatia.game.pixel.cn.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bralatia.game.pixel.cn.R;
import com.bralatia.game.pixel.cn.bean.TopicDetailsBean;
import com.bralatia.game.pixel.cn.utils.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 模板页顶部的横幅：一个主题（或链接）一页，点一页告诉监听者。占位横幅（type 2）只是一张图。
 */
public class BannerAdapter extends PagerAdapter {

    public interface BannerClickListener {
        void onTopicClick(TopicDetailsBean bean);
    }

    private final Context context;
    private final List<TopicDetailsBean> banners = new ArrayList<>();
    private BannerClickListener listener;

    public BannerAdapter(Context context, ViewPager viewPager) {
        this.context = context;
        // Because the adapter attaches itself here, callers do not call setAdapter, and the pager
        // stays empty until setData.
        viewPager.setAdapter(this);
    }

    public void setBannerClickListener(BannerClickListener listener) {
        this.listener = listener;
    }

    public void setData(List<TopicDetailsBean> list) {
        banners.clear();
        // A null list leaves the strip empty.
        if (list != null) {
            banners.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void addBanner(TopicDetailsBean bean) {
        banners.add(bean);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return banners.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        // The pager drops and recreates every page on notifyDataSetChanged, so new banners at
        // unchanged positions are still redrawn.
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        final TopicDetailsBean bean = banners.get(position);
        View view = LayoutInflater.from(context).inflate(R.layout.item_banner, container, false);
        ImageView picture = view.findViewById(R.id.iv_pic);
        // A type 2 entry gets no image load and no click listener, so it shows the layout's own
        // image and ignores taps.
        if (bean.getType() != 2) {
            ImageLoader.getInstance().loadImage(context, picture, bean.getBanner());
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read when the tap happens, so setting it after the pages
                    // exist still takes effect.
                    if (listener != null) {
                        listener.onTopicClick(bean);
                    }
                }
            });
        }
        // The page view is itself the key returned, which is what the identity check in
        // isViewFromObject relies on.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
