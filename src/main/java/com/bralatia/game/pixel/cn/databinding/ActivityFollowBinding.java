/*
 * Wraps the follow screen's layout in typed view references. inflate builds the view tree from
 * R.layout.activity_follow and passes it to bind. bind finds each required child by ID, wraps the
 * two included layouts in their own bindings, and passes everything to the private constructor. A
 * returned binding therefore holds a non-null reference for every field, and an absent ID ends in
 * an exception instead.
 */
package com.bralatia.game.pixel.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralatia.game.pixel.cn.R;
import com.bralatia.game.pixel.cn.views.FontTextView;

public final class ActivityFollowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IncludeNoNetworkBinding includeNoNetwork;

  @NonNull
  public final IncludeRecycleViewBinding includeRecycleView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final FontTextView tvTitle;

  private ActivityFollowBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeNoNetworkBinding includeNoNetwork,
      @NonNull IncludeRecycleViewBinding includeRecycleView, @NonNull ImageView ivBack,
      @NonNull RelativeLayout rlTitle, @NonNull FontTextView tvTitle) {
    this.rootView = rootView;
    this.includeNoNetwork = includeNoNetwork;
    this.includeRecycleView = includeRecycleView;
    this.ivBack = ivBack;
    this.rlTitle = rlTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFollowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; the view is added afterwards by hand. A caller
    // passing attachToParent true must therefore supply a non-null parent, or parent.addView
    // throws.
    View root = inflater.inflate(R.layout.activity_follow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFollowBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so breaking out of this labelled block leaves the ID of
    // the first absent view. For example, if include_no_network is found but include_recycle_view
    // is not, the error names include_recycle_view.
    missingId: {
      id = R.id.include_no_network;
      View includeNoNetwork = ViewBindings.findChildViewById(rootView, id);
      if (includeNoNetwork == null) {
        break missingId;
      }
      IncludeNoNetworkBinding binding_includeNoNetwork = IncludeNoNetworkBinding.bind(includeNoNetwork);

      id = R.id.include_recycle_view;
      View includeRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (includeRecycleView == null) {
        break missingId;
      }
      IncludeRecycleViewBinding binding_includeRecycleView = IncludeRecycleViewBinding.bind(includeRecycleView);

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      FontTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a ConstraintLayout.
      return new ActivityFollowBinding((ConstraintLayout) rootView, binding_includeNoNetwork,
          binding_includeRecycleView, ivBack, rlTitle, tvTitle);
    }
    // getResourceName turns the numeric ID into its package:type/name form for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
