package com.bralatia.game.cn.activity;

import android.widget.CompoundButton;

import com.bralatia.game.pixel.prefs.AppPreferences;

class SharePixelActivity$1 implements CompoundButton.OnCheckedChangeListener {
  final SharePixelActivity activity;

  SharePixelActivity$1(SharePixelActivity activity) {
    this.activity = activity;
  }

  /**
   * Persists the choice and switches shareKey, so sharing picks the matching cached video. 0 and 4
   * are VISIBLE and INVISIBLE; INVISIBLE keeps the layout space.
   */
  public void onCheckedChanged(CompoundButton button, boolean isChecked) {
    AppPreferences.setShowBoard(activity, isChecked);

    if (isChecked)
    {
      activity.shareKey = 1;
      activity.mEditPixelView.setVisibility(0);
    } else {
      activity.shareKey = 2;
      activity.mEditPixelView.setVisibility(4);
    }
  }
}
