/*
 * Connects UploadActivity's view fields to views found by id in the given source, and sends clicks
 * on the back, save and explain views to target.onClick through ButterKnife's debouncing listener.
 * bind must run before any of these fields is read. unbind clears the fields again but leaves the
 * click listeners on the views.
 */
package com.bralatia.game.pixel.cn.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bralatia.game.pixel.cn.R;

public class UploadActivity$$ViewBinder<T extends UploadActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView throws if the id is absent from source, using the quoted text to name
   * the field or method in the message, so a layout missing any of these ids fails here rather
   * than later as a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // castView casts the found view to the field's declared type, here MyCropImageView, so a
    // layout whose view at this id has another class fails at bind time.
    target.mCropImageView = finder.castView(finder.findRequiredView(source, R.id.cropImageView, "field 'mCropImageView'"), R.id.cropImageView, "field 'mCropImageView'");
    view = finder.findRequiredView(source, R.id.iv_upload_back, "field 'mIvBack' and method 'onClick'");
    target.mIvBack = finder.castView(view, R.id.iv_upload_back, "field 'mIvBack'");
    // The debouncing listener ignores a second click that follows the first too closely, so a fast
    // double tap on back or save reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_upload_save, "field 'mIvSave' and method 'onClick'");
    target.mIvSave = finder.castView(view, R.id.iv_upload_save, "field 'mIvSave'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mTvPreviewTitle = finder.castView(finder.findRequiredView(source, R.id.tv_preview, "field 'mTvPreviewTitle'"), R.id.tv_preview, "field 'mTvPreviewTitle'");
    target.mContnetLayout = finder.castView(finder.findRequiredView(source, R.id.rl_upload_content, "field 'mContnetLayout'"), R.id.rl_upload_content, "field 'mContnetLayout'");
    target.mIvPreview = finder.castView(finder.findRequiredView(source, R.id.iv_upload_preview, "field 'mIvPreview'"), R.id.iv_upload_preview, "field 'mIvPreview'");
    target.mPixelSeekBar = finder.castView(finder.findRequiredView(source, R.id.sb_pixel_select, "field 'mPixelSeekBar'"), R.id.sb_pixel_select, "field 'mPixelSeekBar'");
    target.mTvUploadPixelNumber = finder.castView(finder.findRequiredView(source, R.id.tv_upload_pixel_number, "field 'mTvUploadPixelNumber'"), R.id.tv_upload_pixel_number, "field 'mTvUploadPixelNumber'");
    target.mTvExPlainShow = finder.castView(finder.findRequiredView(source, R.id.tv_upload_show, "field 'mTvExPlainShow'"), R.id.tv_upload_show, "field 'mTvExPlainShow'");
    target.mPublicSwitch = finder.castView(finder.findRequiredView(source, R.id.sc_close_backgroup, "field 'mPublicSwitch'"), R.id.sc_close_backgroup, "field 'mPublicSwitch'");
    target.mColorSeekBar = finder.castView(finder.findRequiredView(source, R.id.sb_color_select, "field 'mColorSeekBar'"), R.id.sb_color_select, "field 'mColorSeekBar'");
    target.mTvColorNumber = finder.castView(finder.findRequiredView(source, R.id.tv_upload_color_number, "field 'mTvColorNumber'"), R.id.tv_upload_color_number, "field 'mTvColorNumber'");
    target.mLineUploadTags = finder.castView(finder.findRequiredView(source, R.id.line_upload_tags, "field 'mLineUploadTags'"), R.id.line_upload_tags, "field 'mLineUploadTags'");
    target.spCategory = finder.castView(finder.findRequiredView(source, R.id.sp_category, "field 'spCategory'"), R.id.sp_category, "field 'spCategory'");
    // The explain icon has no field in the activity, only the click route, so unbind has nothing
    // to clear for it.
    view = finder.findRequiredView(source, R.id.iv_upload_explain, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  /**
   * Only the field references are dropped; views keep the listeners set in bind, which still point
   * at target.
   */
  @Override public void unbind(T target) {
    target.mCropImageView = null;
    target.mIvBack = null;
    target.mIvSave = null;
    target.mTvPreviewTitle = null;
    target.mContnetLayout = null;
    target.mIvPreview = null;
    target.mPixelSeekBar = null;
    target.mTvUploadPixelNumber = null;
    target.mTvExPlainShow = null;
    target.mPublicSwitch = null;
    target.mColorSeekBar = null;
    target.mTvColorNumber = null;
    target.mLineUploadTags = null;
    target.spCategory = null;
  }
}
