/*
 * Binds EditPixelActivity's seven views from the layout into its fields and sends clicks on the
 * save, back and guide-light views to its onClick. unbind nulls the same seven fields.
 */
package com.bralatia.game.cn.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bralatia.game.pixel.cn.R;

public class EditPixelActivity$$ViewBinder<T extends EditPixelActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description when the id is missing from the layout, so
    // every field here must exist in activity_edit.
    view = finder.findRequiredView(source, R.id.fl_edit_pixel, "field 'mFrameContent'");
    target.mFrameContent = finder.castView(view, R.id.fl_edit_pixel, "field 'mFrameContent'");
    view = finder.findRequiredView(source, R.id.game_top_v, "field 'mGameTopView'");
    target.mGameTopView = finder.castView(view, R.id.game_top_v, "field 'mGameTopView'");
    view = finder.findRequiredView(source, R.id.line_color_select, "field 'mSelectColorLayout'");
    target.mSelectColorLayout = finder.castView(view, R.id.line_color_select, "field 'mSelectColorLayout'");
    view = finder.findRequiredView(source, R.id.iv_edit_save, "field 'mEditSaveView' and method 'onClick'");
    target.mEditSaveView = finder.castView(view, R.id.iv_edit_save, "field 'mEditSaveView'");
    // DebouncingOnClickListener ignores rapid repeat clicks, and all three clickable views share
    // one onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_edit_back, "field 'mEditBackView' and method 'onClick'");
    target.mEditBackView = finder.castView(view, R.id.iv_edit_back, "field 'mEditBackView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_guide_light, "field 'mIvGuideLight' and method 'onClick'");
    target.mIvGuideLight = finder.castView(view, R.id.iv_guide_light, "field 'mIvGuideLight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_edit_guide, "field 'mGuideGroup'");
    target.mGuideGroup = finder.castView(view, R.id.rl_edit_guide, "field 'mGuideGroup'");
  }

  /**
   * Clearing the fields releases the view references the activity would otherwise keep.
   */
  @Override public void unbind(T target) {
    target.mFrameContent = null;
    target.mGameTopView = null;
    target.mSelectColorLayout = null;
    target.mEditSaveView = null;
    target.mEditBackView = null;
    target.mIvGuideLight = null;
    target.mGuideGroup = null;
  }
}
