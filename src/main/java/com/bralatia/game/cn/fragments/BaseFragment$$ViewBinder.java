/*
 * Binds BaseFragment's views through ButterKnife. bind finds the recycler view and the no-photo
 * layout in source, casts them and stores them in the fragment's fields. unbind clears those
 * fields.
 */
package com.bralatia.game.cn.fragments;

import android.view.View;

import butterknife.ButterKnife;

import com.bralatia.game.pixel.cn.R;

public class BaseFragment$$ViewBinder<T extends BaseFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing view makes binding fail. The message names the field.
    view = finder.findRequiredView(source, R.id.iRecyclerView, "field 'mIRecyclerView'");
    target.mIRecyclerView = finder.castView(view, R.id.iRecyclerView, "field 'mIRecyclerView'");
    view = finder.findRequiredView(source, R.id.rl_no_photo, "field 'mRlNoPhoto'");
    target.mRlNoPhoto = finder.castView(view, R.id.rl_no_photo, "field 'mRlNoPhoto'");
  }

  @Override public void unbind(T target) {
    // Clearing the fields keeps the fragment from holding views after its layout is gone.
    target.mIRecyclerView = null;
    target.mRlNoPhoto = null;
  }
}
