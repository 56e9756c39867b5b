/*
 * Extends the base fragment binder. bind first lets the base bind its own fields, then looks up
 * the required rl_no_network view and stores it in mRlNetWorkErr. unbind nulls that field after
 * the base unbind.
 */
package com.bralatia.game.pixel.cn.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.bralatia.game.pixel.cn.R;

public class TemplateItemFragment$$ViewBinder<T extends TemplateItemFragment> extends BaseFragment$$ViewBinder<T> {
	@Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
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
