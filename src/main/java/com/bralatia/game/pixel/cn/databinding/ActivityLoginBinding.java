/*
 * Binds the login screen's three login icons and its policy text to typed fields. inflate builds
 * the tree from R.layout.activity_login and bind checks each ID in turn before calling the private
 * constructor. A null lookup jumps to code that throws with the resource name of the missing ID.
 * The root must be a RelativeLayout, since both the root reference and rootLayout come from
 * casting it.
 */
package com.bralatia.game.pixel.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralatia.game.pixel.cn.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found under R.id.login_qq; the ID names differ from the field names, so search by ID when
   * editing the layout.
   */
  @NonNull
  public final ImageView ivQq;

  @NonNull
  public final ImageView ivWeibo;

  @NonNull
  public final ImageView ivWeixin;

  /**
   * Holds the same object as rootView and getRoot(). bind sets it by cast, not by ID lookup, so it
   * can never be the view reported as missing.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView tvPolicy;

  private ActivityLoginBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivQq,
      @NonNull ImageView ivWeibo, @NonNull ImageView ivWeixin, @NonNull RelativeLayout rootLayout,
      @NonNull TextView tvPolicy) {
    this.rootView = rootView;
    this.ivQq = ivQq;
    this.ivWeibo = ivWeibo;
    this.ivWeixin = ivWeixin;
    this.rootLayout = rootLayout;
    this.tvPolicy = tvPolicy;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView does it when asked, which fails if parent is null.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block ends in a return, so the two lines after it run only when a break leaves
    // id holding the absent view's ID.
    missingId: {
      id = R.id.login_qq;
      ImageView ivQq = ViewBindings.findChildViewById(rootView, id);
      if (ivQq == null) {
        break missingId;
      }

      id = R.id.login_weibo;
      ImageView ivWeibo = ViewBindings.findChildViewById(rootView, id);
      if (ivWeibo == null) {
        break missingId;
      }

      id = R.id.login_weixin;
      ImageView ivWeixin = ViewBindings.findChildViewById(rootView, id);
      if (ivWeixin == null) {
        break missingId;
      }

      // The root layout is also exposed as a bound view.
      final RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.tv_policy;
      TextView tvPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPolicy == null) {
        break missingId;
      }

      return new ActivityLoginBinding((RelativeLayout) rootView, ivQq, ivWeibo, ivWeixin,
          rootLayout, tvPolicy);
    }
    // getResourceName gives the package:type/name form, making the thrown message identify which
    // view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
