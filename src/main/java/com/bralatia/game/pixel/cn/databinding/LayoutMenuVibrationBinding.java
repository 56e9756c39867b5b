/*
 * Binds the layout_menu_vibration resource, a RelativeLayout root with no child views held by
 * reference, so the binding carries only the root. Callers either inflate a new copy through
 * inflate, which ends in bind, or wrap a view they already have by calling bind directly.
 */
package com.bralatia.game.pixel.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bralatia.game.pixel.cn.R;

public final class LayoutMenuVibrationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private LayoutMenuVibrationBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMenuVibrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMenuVibrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so the parent only supplies layout parameters and the
    // returned view stays the layout root.
    View root = inflater.inflate(R.layout.layout_menu_vibration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMenuVibrationBinding bind(@NonNull View rootView) {
    // A null argument fails here with a message naming rootView, before the cast is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutMenuVibrationBinding((RelativeLayout) rootView);
  }
}
