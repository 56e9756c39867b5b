/*
 * Turns an inflated include_no_network layout, rooted at a RelativeLayout, into an object exposing
 * an error image, a plain View and the root again as container. inflate creates the tree and
 * passes its root to bind. bind looks up iv_network_err and then view by id, and throws a
 * NullPointerException naming the first one absent.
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

public final class IncludeNoNetworkBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView networkErrorImage;

  /**
   * This is the same object as the root returned by getRoot.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final View separator;

  private IncludeNoNetworkBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView networkErrorImage, @NonNull RelativeLayout container,
      @NonNull View separator) {
    this.rootView = rootView;
    this.networkErrorImage = networkErrorImage;
    this.container = container;
    this.separator = separator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeNoNetworkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeNoNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, so parent only supplies layout parameters; attaching
    // happens below.
    View root = inflater.inflate(R.layout.include_no_network, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeNoNetworkBinding bind(@NonNull View rootView) {
    // On a missing child, id holds the resource id reported in the exception.
    int id;
    // If both children are missing, id still holds iv_network_err when the block is left, so only
    // that one is named.
    missingId: {
      id = R.id.iv_network_err;
      ImageView networkErrorImage = ViewBindings.findChildViewById(rootView, id);
      if (networkErrorImage == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, but only after
      // iv_network_err was found.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.view;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      return new IncludeNoNetworkBinding((RelativeLayout) rootView, networkErrorImage, container,
          separator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
