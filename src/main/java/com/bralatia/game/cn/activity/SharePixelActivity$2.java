package com.bralatia.game.cn.activity;

import android.view.View;

class SharePixelActivity$2 implements View.OnSystemUiVisibilityChangeListener {
  final SharePixelActivity activity;

  SharePixelActivity$2(SharePixelActivity activity) {
    this.activity = activity;
  }

  /**
   * Any system UI change re-hides the bars.
   */
  public void onSystemUiVisibilityChange(int visibility) {
    this.activity.setFullScreen();
  }
}
