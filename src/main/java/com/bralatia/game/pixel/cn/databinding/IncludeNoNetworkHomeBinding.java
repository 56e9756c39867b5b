/*
 * Turns an inflated include_no_network_home layout, rooted at a RelativeLayout, into an object
 * exposing one error image and the root again as container. inflate creates the tree and passes
 * its root to bind. bind requires the iv_network_err child and throws a NullPointerException
 * naming it when it is absent.
 */
package com.bralatia.game.pixel.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralatia.game.pixel.cn.R;

public final class IncludeNoNetworkHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView networkErrorImage;

  /**
   * This is the same object as the root returned by getRoot.
   */
  @NonNull
  public final RelativeLayout container;

  private IncludeNoNetworkHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView networkErrorImage, @NonNull RelativeLayout container) {
    this.rootView = rootView;
    this.networkErrorImage = networkErrorImage;
    this.container = container;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeNoNetworkHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeNoNetworkHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout parameters here; a true attachToParent needs it non-null for
    // addView.
    View root = inflater.inflate(R.layout.include_no_network_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeNoNetworkHomeBinding bind(@NonNull View rootView) {
    // With a single required child, the id is used directly instead of being tracked across a
    // labeled block.
    ImageView networkErrorImage = ViewBindings.findChildViewById(rootView, R.id.iv_network_err);
    if (networkErrorImage == null) {
      String missingId = rootView.getResources().getResourceName(R.id.iv_network_err);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // A root that is not a RelativeLayout throws ClassCastException here.
    RelativeLayout container = (RelativeLayout) rootView;

    return new IncludeNoNetworkHomeBinding((RelativeLayout) rootView, networkErrorImage, container);
  }
}
