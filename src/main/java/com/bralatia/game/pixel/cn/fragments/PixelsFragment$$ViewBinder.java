/*
 * Extends the base binder for PixelsFragment. After the base views, it binds the no-result view,
 * the tag layout, the two tag containers and their labels. Taps on either container go to the
 * fragment's onClick.
 */
package com.bralatia.game.pixel.cn.fragments;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bralatia.game.pixel.cn.R;

public class PixelsFragment$$ViewBinder<T extends PixelsFragment> extends BaseFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The base fields are bound first, so the shared views exist before the tag views are set.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.rl_no_search_noresult, "field 'mRlNoSearchResult'");
    target.mRlNoSearchResult = finder.castView(view, R.id.rl_no_search_noresult, "field 'mRlNoSearchResult'");
    view = finder.findRequiredView(source, R.id.line_tag_recycler, "field 'mTagFlowLayout'");
    target.mTagFlowLayout = finder.castView(view, R.id.line_tag_recycler, "field 'mTagFlowLayout'");
    view = finder.findRequiredView(source, R.id.rl_tag1, "field 'mRgTag1' and method 'onClick'");
    target.mRgTag1 = finder.castView(view, R.id.rl_tag1, "field 'mRgTag1'");
    // ButterKnife's debouncing listener drops a tap that follows another before the main thread
    // has moved on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_tag2, "field 'mRgTag2' and method 'onClick'");
    target.mRgTag2 = finder.castView(view, R.id.rl_tag2, "field 'mRgTag2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_tag_select1, "field 'mTvTag1'");
    target.mTvTag1 = finder.castView(view, R.id.tv_tag_select1, "field 'mTvTag1'");
    view = finder.findRequiredView(source, R.id.tv_tag_select2, "field 'mTvTag2'");
    target.mTvTag2 = finder.castView(view, R.id.tv_tag_select2, "field 'mTvTag2'");
  }

  @Override public void unbind(T target) {
    // The base fields are cleared too, so the fragment holds no view after unbind.
    super.unbind(target);

    target.mRlNoSearchResult = null;
    target.mTagFlowLayout = null;
    target.mRgTag1 = null;
    target.mRgTag2 = null;
    target.mTvTag1 = null;
    target.mTvTag2 = null;
  }
}
