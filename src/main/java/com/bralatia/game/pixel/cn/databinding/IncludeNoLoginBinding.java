/*
 * Turns an inflated include_no_login layout, rooted at a RelativeLayout, into an object exposing a
 * Button, an ImageView and a plain View found by id, plus the root again as container. inflate
 * creates the tree and passes its root to bind. bind looks the three children up in the order
 * iv_no_login, iv_no_photo, view1 and throws a NullPointerException naming the first one absent.
 */
package com.bralatia.game.pixel.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralatia.game.pixel.cn.R;

public final class IncludeNoLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button loginButton;

  @NonNull
  public final ImageView noPhotoImage;

  /**
   * This is the root itself, not a child, so it and getRoot refer to the same view.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final View separatorView;

  private IncludeNoLoginBinding(@NonNull RelativeLayout rootView, @NonNull Button loginButton,
      @NonNull ImageView noPhotoImage, @NonNull RelativeLayout container,
      @NonNull View separatorView) {
    this.rootView = rootView;
    this.loginButton = loginButton;
    this.noPhotoImage = noPhotoImage;
    this.container = container;
    this.separatorView = separatorView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeNoLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeNoLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, so parent only supplies layout parameters; a true
    // attachToParent needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.include_no_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeNoLoginBinding bind(@NonNull View rootView) {
    // On a missing child, id holds the resource id reported in the exception.
    int id;
    missingId: {
      id = R.id.iv_no_login;
      // The view under iv_no_login is cast to Button on assignment, so a view of a different class
      // there throws ClassCastException.
      Button loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.iv_no_photo;
      ImageView noPhotoImage = ViewBindings.findChildViewById(rootView, id);
      if (noPhotoImage == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, after the first two
      // lookups succeed.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.view1;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      return new IncludeNoLoginBinding((RelativeLayout) rootView, loginButton, noPhotoImage,
          container, separatorView);
    }
    // This line is reached only through a break, with id left at the child that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
