package com.bralatia.game.cn.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Sends back-button clicks to onClick, debounced so rapid repeat taps fire once.
 */
class SharePixelActivity$$ViewBinder$1 extends DebouncingOnClickListener {
  final SharePixelActivity$$ViewBinder binder;
  final SharePixelActivity target;

  SharePixelActivity$$ViewBinder$1(SharePixelActivity$$ViewBinder binder, SharePixelActivity target) {
    this.binder = binder;
    this.target = target;
  }

  public void doClick(View view) {
    this.target.onClick(view);
  }
}
