/*
 * Generated ButterKnife binding for MainActivity. bind looks up each required view in source by
 * its id, casts it into the matching field of target, and attaches click forwarding for the four
 * ids that MainActivity handles in onClick. unbind clears the fields again. bind must run after
 * the layout exists and before any of the bound fields are read.
 */
package com.bralatia.game.pixel.cn.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bralatia.game.pixel.cn.R;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws when the id is absent from source, and the quoted text names the field
   * or method in that error. A layout change that drops one of these ids therefore fails at bind
   * time rather than later as a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolBar'");
    target.mToolBar = finder.castView(view, R.id.toolbar, "field 'mToolBar'");
    view = finder.findRequiredView(source, R.id.view_page, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.view_page, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.tab_layout, "field 'mTabLayout'");
    target.mTabLayout = finder.castView(view, R.id.tab_layout, "field 'mTabLayout'");
    view = finder.findRequiredView(source, R.id.tv_diamond_count, "field 'tvDiamondCount' and method 'onClick'");
    target.tvDiamondCount = finder.castView(view, R.id.tv_diamond_count, "field 'tvDiamondCount'");
    // DebouncingOnClickListener ignores a second click that arrives before the first has been
    // dispatched, so a quick double tap reaches target.onClick once. Each of these listeners
    // passes the clicked view on, and onClick branches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.drawer_layout, "field 'mDrawerLayout'");
    target.mDrawerLayout = finder.castView(view, R.id.drawer_layout, "field 'mDrawerLayout'");
    view = finder.findRequiredView(source, R.id.navigation_view, "field 'mNavigation'");
    target.mNavigation = finder.castView(view, R.id.navigation_view, "field 'mNavigation'");
    view = finder.findRequiredView(source, R.id.iv_home_upload, "field 'mIvHomeUpload' and method 'onClick'");
    target.mIvHomeUpload = finder.castView(view, R.id.iv_home_upload, "field 'mIvHomeUpload'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_preview_color, "field 'rlPreviewColor'");
    target.rlPreviewColor = finder.castView(view, R.id.rl_preview_color, "field 'rlPreviewColor'");
    view = finder.findRequiredView(source, R.id.iv_preview_color, "field 'ivPreviewColor'");
    target.ivPreviewColor = finder.castView(view, R.id.iv_preview_color, "field 'ivPreviewColor'");
    view = finder.findRequiredView(source, R.id.ll_setting, "field 'mSettingView'");
    target.mSettingView = finder.castView(view, R.id.ll_setting, "field 'mSettingView'");
    view = finder.findRequiredView(source, R.id.vg_guide, "field 'mVgGuide'");
    target.mVgGuide = finder.castView(view, R.id.vg_guide, "field 'mVgGuide'");
    view = finder.findRequiredView(source, R.id.swit_push_setting, "field 'mSettingSwit'");
    target.mSettingSwit = finder.castView(view, R.id.swit_push_setting, "field 'mSettingSwit'");
    view = finder.findRequiredView(source, R.id.tv_setting_logout, "field 'mTvSettingLoginOut' and method 'onClick'");
    target.mTvSettingLoginOut = finder.castView(view, R.id.tv_setting_logout, "field 'mTvSettingLoginOut'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // setting_background gets a click handler but no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.setting_background, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields are nulled. The click listeners set in bind stay on the views, and each still
   * holds target.
   */
  @Override public void unbind(T target) {
    target.mToolBar = null;
    target.mViewPager = null;
    target.mTabLayout = null;
    target.tvDiamondCount = null;
    target.mDrawerLayout = null;
    target.mNavigation = null;
    target.mIvHomeUpload = null;
    target.rlPreviewColor = null;
    target.ivPreviewColor = null;
    target.mSettingView = null;
    target.mVgGuide = null;
    target.mSettingSwit = null;
    target.mTvSettingLoginOut = null;
  }
}
