/*
 * Wires a SharePixelActivity to its inflated layout: bind looks up four required views by ID and
 * stores them in the target's fields, then attaches a debounced click listener to five buttons
 * that all forward to the same target.onClick, which tells them apart by view ID. unbind clears
 * only the four field references, so it must come after bind and before the views are used again.
 */
package com.bralatia.game.cn.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bralatia.game.pixel.cn.R;

public class SharePixelActivity$$ViewBinder<T extends SharePixelActivity>
  implements ButterKnife.ViewBinder<T>
{
  /**
   * findRequiredView takes a description string naming the field or method, so a missing ID fails
   * with that name. castView converts the found view to the declared field type.
   */
  public void bind(ButterKnife.Finder finder, final T target, Object source)
  {
    target.mEditPixelView = finder.castView(finder.findRequiredView(source, R.id.pv_share, "field 'mEditPixelView'"), R.id.pv_share, "field 'mEditPixelView'");
    target.mFrameContent = finder.castView(finder.findRequiredView(source, R.id.frame_share_content, "field 'mFrameContent'"), R.id.frame_share_content, "field 'mFrameContent'");
    target.mAnimView = finder.castView(finder.findRequiredView(source, R.id.pan_anim_view, "field 'mAnimView'"), R.id.pan_anim_view, "field 'mAnimView'");
    target.mSwitchCompat = finder.castView(finder.findRequiredView(source, R.id.sc_close_backgroup, "field 'mSwitchCompat'"), R.id.sc_close_backgroup, "field 'mSwitchCompat'");
    ((View)finder.findRequiredView(source, R.id.iv_share_back, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    ((View)finder.findRequiredView(source, R.id.iv_share_save, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    ((View)finder.findRequiredView(source, R.id.iv_share_ins, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    ((View)finder.findRequiredView(source, R.id.iv_share_facebook, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    ((View)finder.findRequiredView(source, R.id.iv_share_more, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  /**
   * Clears only the view fields set in bind. The listeners stay on the views, and they still point
   * at the target.
   */
  public void unbind(T target) {
    target.mEditPixelView = null;
    target.mFrameContent = null;
    target.mAnimView = null;
    target.mSwitchCompat = null;
  }
}
