/*
 * Connects a TemplateFragment to its inflated layout. bind looks up each required view by id in
 * the source, casts it to the field's type and stores it on the target, then routes clicks on two
 * views to the target's single onClick handler. unbind sets the nine view fields back to null. It
 * does not touch the click listeners already set on the views.
 */
package com.bralatia.game.pixel.cn.fragment;

import android.view.View;

import com.bralatia.game.pixel.cn.R;

public class TemplateFragment$$ViewBinder<T extends TemplateFragment> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field when the id is absent from the
    // layout, so every id used here must exist in the layout that was inflated.
    view = finder.findRequiredView(source, R.id.vp_fragment, "field 'mVpFragment'");
    target.mVpFragment = finder.castView(view, R.id.vp_fragment, "field 'mVpFragment'");
    view = finder.findRequiredView(source, R.id.vp_banner, "field 'mVpBanner'");
    target.mVpBanner = finder.castView(view, R.id.vp_banner, "field 'mVpBanner'");
    view = finder.findRequiredView(source, R.id.mi_indicator, "field 'mMiIndicator'");
    target.mMiIndicator = finder.castView(view, R.id.mi_indicator, "field 'mMiIndicator'");
    view = finder.findRequiredView(source, R.id.ap_header, "field 'mAppBarLayout'");
    target.mAppBarLayout = finder.castView(view, R.id.ap_header, "field 'mAppBarLayout'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.ct_header, "field 'ctHeader'");
    target.ctHeader = finder.castView(view, R.id.ct_header, "field 'ctHeader'");
    view = finder.findRequiredView(source, R.id.title_diamond, "field 'mTitleDiamond'");
    target.mTitleDiamond = finder.castView(view, R.id.title_diamond, "field 'mTitleDiamond'");
    view = finder.findRequiredView(source, R.id.iv_red_dot, "field 'ivRedDot'");
    target.ivRedDot = finder.castView(view, R.id.iv_red_dot, "field 'ivRedDot'");
    view = finder.findRequiredView(source, R.id.iv_red_dot_diamond, "field 'ivRedDotDiamond'");
    target.ivRedDotDiamond = finder.castView(view, R.id.iv_red_dot_diamond, "field 'ivRedDotDiamond'");
    view = finder.findRequiredView(source, R.id.cl_diamond, "method 'onClick'");
    // Both click bindings go through ButterKnife's debouncing listener, so a second tap that
    // arrives right after the first is dropped. Both call the same onClick, which tells the two
    // views apart by their id.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_task, "method 'onClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mVpFragment = null;
    target.mVpBanner = null;
    target.mMiIndicator = null;
    target.mAppBarLayout = null;
    target.mTvTitle = null;
    target.ctHeader = null;
    target.mTitleDiamond = null;
    target.ivRedDot = null;
    target.ivRedDotDiamond = null;
  }
}
