/*
 * Binds an item layout made of a RelativeLayout root and a FrameLayout found by id frame_item_ad.
 * inflate creates the tree and calls bind, which requires that frame and otherwise throws with its
 * resource name.
 */
package com.bralatia.game.pixel.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralatia.game.pixel.cn.R;

public final class LayoutRecyclerviewFacebookAdItemPixelBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout adFrame;

  /**
   * Not a child lookup: bind stores the root itself here, so content and getRoot return the same
   * object.
   */
  @NonNull
  public final RelativeLayout content;

  private LayoutRecyclerviewFacebookAdItemPixelBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout adFrame, @NonNull RelativeLayout content) {
    this.rootView = rootView;
    this.adFrame = adFrame;
    this.content = content;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRecyclerviewFacebookAdItemPixelBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRecyclerviewFacebookAdItemPixelBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching. The parent only supplies layout parameters,
    // and the attach, if asked for, happens on the next line.
    View root = inflater.inflate(R.layout.layout_recyclerview_facebook_ad_item_pixel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRecyclerviewFacebookAdItemPixelBinding bind(@NonNull View rootView) {
    // The frame is the only required child, so a single check takes the place of the labeled block
    // used by bindings with several ids.
    FrameLayout adFrame = ViewBindings.findChildViewById(rootView, R.id.frame_item_ad);
    if (adFrame == null) {
      String missingId = rootView.getResources().getResourceName(R.id.frame_item_ad);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    RelativeLayout content = (RelativeLayout) rootView;

    return new LayoutRecyclerviewFacebookAdItemPixelBinding((RelativeLayout) rootView, adFrame,
        content);
  }
}
