/*
 * Binds UsersFragment's no-network panel to its field after the base fragment's bindings, and
 * unbind clears that field after the base unbind so no view is kept.
 */
package com.bralatia.game.cn.fragments;

import android.view.View;

import butterknife.ButterKnife.Finder;

import com.bralatia.game.pixel.cn.R;

public class UsersFragment$$ViewBinder<T extends UsersFragment> extends BaseFragment$$ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.rl_no_network, "field 'mRlNetWorkErr'");
    target.mRlNetWorkErr = finder.castView(view, R.id.rl_no_network, "field 'mRlNetWorkErr'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.mRlNetWorkErr = null;
  }
}
