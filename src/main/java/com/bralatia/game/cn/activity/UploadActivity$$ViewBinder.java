/*
 * Connects UploadActivity's annotated view fields to the views in its layout and sends button
 * clicks to its onClick. bind looks up each required view through the Finder by id, casts it into
 * the matching field, and adds a debouncing click listener to the back, save, add-tag and explain
 * buttons. unbind sets the same fields back to null. bind must run before the activity reads any
 * of these fields, and after unbind they are null again.
 */
package com.bralatia.game.cn.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;
import butterknife.internal.DebouncingOnClickListener;

import com.bralatia.game.pixel.cn.R;

public class UploadActivity$$ViewBinder<T extends UploadActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing from source, and the quoted text names the
    // field or method in that failure message; castView then casts the view to the field's
    // declared type.
    view = finder.findRequiredView(source, R.id.cropImageView, "field 'mCropImageView'");
    target.mCropImageView = finder.castView(view, R.id.cropImageView, "field 'mCropImageView'");
    view = finder.findRequiredView(source, R.id.iv_upload_back, "field 'mIvBack' and method 'onClick'");
    target.mIvBack = finder.castView(view, R.id.iv_upload_back, "field 'mIvBack'");
    // The DebouncingOnClickListener drops a repeat click that arrives before the previous one has
    // been handled, so a quick double tap on back or save reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_upload_save, "field 'mIvSave' and method 'onClick'");
    target.mIvSave = finder.castView(view, R.id.iv_upload_save, "field 'mIvSave'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_preview, "field 'mTvPreviewTitle'");
    target.mTvPreviewTitle = finder.castView(view, R.id.tv_preview, "field 'mTvPreviewTitle'");
    view = finder.findRequiredView(source, R.id.rl_upload_content, "field 'mContnetLayout'");
    target.mContnetLayout = finder.castView(view, R.id.rl_upload_content, "field 'mContnetLayout'");
    view = finder.findRequiredView(source, R.id.iv_upload_preview, "field 'mIvPreview'");
    target.mIvPreview = finder.castView(view, R.id.iv_upload_preview, "field 'mIvPreview'");
    view = finder.findRequiredView(source, R.id.sb_pixel_select, "field 'mPixelSeekBar'");
    target.mPixelSeekBar = finder.castView(view, R.id.sb_pixel_select, "field 'mPixelSeekBar'");
    view = finder.findRequiredView(source, R.id.tv_upload_pixel_number, "field 'mTvUploadPixelNumber'");
    target.mTvUploadPixelNumber = finder.castView(view, R.id.tv_upload_pixel_number, "field 'mTvUploadPixelNumber'");
    view = finder.findRequiredView(source, R.id.tv_upload_show, "field 'mTvExPlainShow'");
    target.mTvExPlainShow = finder.castView(view, R.id.tv_upload_show, "field 'mTvExPlainShow'");
    view = finder.findRequiredView(source, R.id.sc_close_backgroup, "field 'mPublicSwitch'");
    target.mPublicSwitch = finder.castView(view, R.id.sc_close_backgroup, "field 'mPublicSwitch'");
    view = finder.findRequiredView(source, R.id.sb_color_select, "field 'mColorSeekBar'");
    target.mColorSeekBar = finder.castView(view, R.id.sb_color_select, "field 'mColorSeekBar'");
    view = finder.findRequiredView(source, R.id.tv_upload_color_number, "field 'mTvColorNumber'");
    target.mTvColorNumber = finder.castView(view, R.id.tv_upload_color_number, "field 'mTvColorNumber'");
    view = finder.findRequiredView(source, R.id.line_upload_tags, "field 'mLineUploadTags'");
    target.mLineUploadTags = finder.castView(view, R.id.line_upload_tags, "field 'mLineUploadTags'");
    // The add-tag and explain buttons have no field in the activity, so only a click listener is
    // attached to them.
    view = finder.findRequiredView(source, R.id.iv_upload_addTag, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_upload_explain, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Only the fields are cleared; the click listeners stay on the views and still hold the target.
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
  }
}
