/*
 * Binds the views of MainActivity's layout to its fields and wires three of them to its click
 * handler. For each field, bind looks up the view in source by id, casts it to the field's type
 * and assigns it. Then it attaches a debouncing listener to the upload icon, the settings back
 * button and the QQ login button, and each listener forwards to target.onClick. unbind clears the
 * twelve fields that bind assigned.
 */
package com.bralatia.game.cn.activity;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bralatia.game.cn.views.HomeGuideVewGroup;
import com.bralatia.game.cn.views.ShowImageView;
import com.bralatia.game.pixel.cn.R;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Every lookup uses findRequiredView, so if a view is missing from the layout, Butter Knife
     * throws an error that quotes the description string. The fields are package-private in
     * MainActivity, which is why this binder has to sit in the same package to assign them.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolBar'");
        target.mToolBar = finder.castView(view, R.id.toolbar, "field 'mToolBar'");
        view = finder.findRequiredView(source, R.id.viewpager_main, "field 'mViewPager'");
        target.mViewPager = finder.castView(view, R.id.viewpager_main, "field 'mViewPager'");
        view = finder.findRequiredView(source, R.id.tabLayout, "field 'mTabLayout'");
        target.mTabLayout = finder.castView(view, R.id.tabLayout, "field 'mTabLayout'");
        view = finder.findRequiredView(source, R.id.drawerlayout, "field 'mDrawerLayout'");
        target.mDrawerLayout = finder.castView(view, R.id.drawerlayout, "field 'mDrawerLayout'");
        view = finder.findRequiredView(source, R.id.navigation_drawer, "field 'mNavigation'");
        target.mNavigation = finder.castView(view, R.id.navigation_drawer, "field 'mNavigation'");
        view = finder.findRequiredView(source, R.id.rl_login, "field 'mLoginLayout'");
        target.mLoginLayout = finder.castView(view, R.id.rl_login, "field 'mLoginLayout'");
        // This view both fills a field and receives a click listener, so its description names
        // both. A missing view then reports both uses.
        view = finder.findRequiredView(source, R.id.iv_home_upload, "field 'mIvHomeUpload' and method 'onClick'");
        target.mIvHomeUpload = finder.castView(view, R.id.iv_home_upload, "field 'mIvHomeUpload'");
        // The listener drops rapid repeat clicks before calling onClick, which picks its action
        // from the clicked view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_preview_color, "field 'rlPreviewColor'");
        target.rlPreviewColor = finder.castView(view, R.id.rl_preview_color, "field 'rlPreviewColor'");
        view = finder.findRequiredView(source, R.id.iv_preview_color, "field 'ivPreviewColor'");
        target.ivPreviewColor = finder.castView(view, R.id.iv_preview_color, "field 'ivPreviewColor'");
        view = finder.findRequiredView(source, R.id.home_in_setting, "field 'mSettingView'");
        target.mSettingView = finder.castView(view, R.id.home_in_setting, "field 'mSettingView'");
        view = finder.findRequiredView(source, R.id.vg_home_guide, "field 'mVgGuide'");
        target.mVgGuide = finder.castView(view, R.id.vg_home_guide, "field 'mVgGuide'");
        view = finder.findRequiredView(source, R.id.sc_vibration_setting, "field 'mSettingSwit'");
        target.mSettingSwit = finder.castView(view, R.id.sc_vibration_setting, "field 'mSettingSwit'");
        // The back button and the QQ button are never stored in a field. After binding, they are
        // reached only as the view argument passed to onClick.
        view = finder.findRequiredView(source, R.id.iv_setting_back, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.login_qq, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * unbind nulls only the fields that bind set. The click listeners stay on their views.
     * userAvatar and userNameText are not touched here because MainActivity looks them up itself.
     */
    @Override public void unbind(T target) {
        target.mToolBar = null;
        target.mViewPager = null;
        target.mTabLayout = null;
        target.mDrawerLayout = null;
        target.mNavigation = null;
        target.mLoginLayout = null;
        target.mIvHomeUpload = null;
        target.rlPreviewColor = null;
        target.ivPreviewColor = null;
        target.mSettingView = null;
        target.mVgGuide = null;
        target.mSettingSwit = null;
    }
}
