/*
 * Turns an inflated include_no_works layout, rooted at a RelativeLayout, into an object exposing
 * an image, a plain View and the root again as container. inflate creates the tree and passes its
 * root to bind. bind looks up iv_no_works and then view3, and throws a NullPointerException naming
 * the first one absent.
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

public final class IncludeNoWorksBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView noWorksImage;

  /**
   * This is the same object as the root returned by getRoot.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final View separator;

  private IncludeNoWorksBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView noWorksImage, @NonNull RelativeLayout container,
      @NonNull View separator) {
    this.rootView = rootView;
    this.noWorksImage = noWorksImage;
    this.container = container;
    this.separator = separator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeNoWorksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeNoWorksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout parameters; attaching is left to the step below.
    View root = inflater.inflate(R.layout.include_no_works, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeNoWorksBinding bind(@NonNull View rootView) {
    // On a missing child, id holds the resource id reported in the exception.
    int id;
    // The block is left at the first absent child, so iv_no_works is the one named when both are
    // missing.
    missingId: {
      id = R.id.iv_no_works;
      ImageView noWorksImage = ViewBindings.findChildViewById(rootView, id);
      if (noWorksImage == null) {
        break missingId;
      }

      // The cast runs only after iv_no_works was found; a root that is not a RelativeLayout then
      // throws ClassCastException.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.view3;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      return new IncludeNoWorksBinding((RelativeLayout) rootView, noWorksImage, container,
          separator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
