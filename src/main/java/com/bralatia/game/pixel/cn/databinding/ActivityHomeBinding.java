/*
 * Gives the home screen typed access to its views: the bottom bar, a frame container, the upload
 * and preview images, the preview wrapper and a guide overlay. inflate creates the tree from
 * R.layout.activity_home and bind resolves six children by ID in a fixed order before building the
 * instance through the private constructor. The first ID that cannot be found stops binding with a
 * NullPointerException naming that resource. The root must be a RelativeLayout.
 */
package com.bralatia.game.pixel.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralatia.game.pixel.cn.R;
import com.bralatia.game.pixel.cn.views.BottomBar;
import com.bralatia.game.cn.views.HomeGuideVewGroup;
import com.bralatia.game.cn.views.ShowImageView;

public final class ActivityHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BottomBar bottomBar;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView ivHomeUpload;

  @NonNull
  public final ShowImageView ivPreviewColor;

  @NonNull
  public final RelativeLayout rlPreviewColor;

  @NonNull
  public final HomeGuideVewGroup vgHomeGuide;

  private ActivityHomeBinding(@NonNull RelativeLayout rootView, @NonNull BottomBar bottomBar,
      @NonNull FrameLayout flContainer, @NonNull ImageView ivHomeUpload,
      @NonNull ShowImageView ivPreviewColor, @NonNull RelativeLayout rlPreviewColor,
      @NonNull HomeGuideVewGroup vgHomeGuide) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.flContainer = flContainer;
    this.ivHomeUpload = ivHomeUpload;
    this.ivPreviewColor = ivPreviewColor;
    this.rlPreviewColor = rlPreviewColor;
    this.vgHomeGuide = vgHomeGuide;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attach false, so the caller decides later where the
    // returned root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root instead of the parent, which bind
    // needs. Attaching is then done by parent.addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order and any null jumps past the return to the error code. Only
    // one missing view is ever reported, even if several are absent.
    missingId: {
      id = R.id.bottomBar;
      BottomBar bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.iv_home_upload;
      ImageView ivHomeUpload = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeUpload == null) {
        break missingId;
      }

      id = R.id.iv_preview_color;
      ShowImageView ivPreviewColor = ViewBindings.findChildViewById(rootView, id);
      if (ivPreviewColor == null) {
        break missingId;
      }

      id = R.id.rl_preview_color;
      RelativeLayout rlPreviewColor = ViewBindings.findChildViewById(rootView, id);
      if (rlPreviewColor == null) {
        break missingId;
      }

      id = R.id.vg_home_guide;
      // If bottomBar, flContainer and the image views are all present but vg_home_guide is not, id
      // still equals R.id.vg_home_guide at the break and the message names it.
      HomeGuideVewGroup vgHomeGuide = ViewBindings.findChildViewById(rootView, id);
      if (vgHomeGuide == null) {
        break missingId;
      }

      // The root itself is cast rather than looked up, so a root that is not a RelativeLayout
      // raises ClassCastException here.
      return new ActivityHomeBinding((RelativeLayout) rootView, bottomBar, flContainer, ivHomeUpload,
          ivPreviewColor, rlPreviewColor, vgHomeGuide);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
