/*
 * Wraps an inflated include_no_photo_home layout, rooted at a RelativeLayout, and exposes that
 * root twice, through getRoot and as container. bind looks up no children, so it checks only that
 * the root is non-null and of the right class.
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

import java.util.Objects;

public final class IncludeNoPhotoHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the same object as the root; no child views are bound from this layout.
   */
  @NonNull
  public final RelativeLayout container;

  private IncludeNoPhotoHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeNoPhotoHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeNoPhotoHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout parameters; a true attachToParent needs it non-null for addView.
    View root = inflater.inflate(R.layout.include_no_photo_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeNoPhotoHomeBinding bind(@NonNull View rootView) {
    // A null root throws NullPointerException here with the message rootView, before the cast.
    Objects.requireNonNull(rootView, "rootView");

    // A root of another class throws ClassCastException.
    RelativeLayout container = (RelativeLayout) rootView;

    return new IncludeNoPhotoHomeBinding((RelativeLayout) rootView, container);
  }
}
