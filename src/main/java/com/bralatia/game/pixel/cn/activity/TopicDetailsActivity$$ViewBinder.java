/*
 * Connects the topic details screen's views and clicks by looking up each required view by id in
 * the source, casting it and storing it in the target's fields. The back, topic and share views
 * each get a debouncing click listener that forwards to the target's single onClick, which tells
 * them apart by view id. unbind undoes only the field assignments.
 */
package com.bralatia.game.pixel.cn.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bralatia.game.pixel.cn.R;

public class TopicDetailsActivity$$ViewBinder<T extends TopicDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.iRecyclerView, "field 'mIRecyclerView'");
    target.mIRecyclerView = finder.castView(view, R.id.iRecyclerView, "field 'mIRecyclerView'");
    view = finder.findRequiredView(source, R.id.cl_root, "field 'clRoot'");
    target.clRoot = finder.castView(view, R.id.cl_root, "field 'clRoot'");
    view = finder.findRequiredView(source, R.id.rl_preview_color, "field 'rlPreviewColor'");
    target.rlPreviewColor = finder.castView(view, R.id.rl_preview_color, "field 'rlPreviewColor'");
    view = finder.findRequiredView(source, R.id.iv_preview_color, "field 'ivPreviewColor'");
    target.ivPreviewColor = finder.castView(view, R.id.iv_preview_color, "field 'ivPreviewColor'");
    // All three click views forward to one onClick, so that method must switch on the clicked
    // view's id.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_topic, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_share, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  /**
   * Only the five view fields are cleared; the click listeners set in bind stay on their views.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.mIRecyclerView = null;
    target.clRoot = null;
    target.rlPreviewColor = null;
    target.ivPreviewColor = null;
  }
}
