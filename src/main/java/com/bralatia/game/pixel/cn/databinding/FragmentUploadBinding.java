/*
 * Turns an inflated fragment_upload layout, rooted at a ConstraintLayout, into an object exposing
 * an included no-network sub-layout, a shadow image, an included title layout, a MagicIndicator
 * and a ViewPager. inflate creates the tree and hands its root to bind. bind finds children by id
 * in a fixed order, binds the two includes through their own classes, and throws a
 * NullPointerException naming the first id it cannot find. contentLayout is not looked up, because
 * it is the root itself.
 */
package com.bralatia.game.pixel.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.bralatia.game.pixel.cn.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentUploadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IncludeNoNetworkHomeBinding includeNoNetworkHome;

  @NonNull
  public final ImageView shadow;

  @NonNull
  public final LayoutTitleBinding layoutTitle;

  @NonNull
  public final MagicIndicator indicator;

  /**
   * This is the same object as the root returned by getRoot, not a separate child view.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ViewPager fragmentPager;

  private FragmentUploadBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeNoNetworkHomeBinding includeNoNetworkHome, @NonNull ImageView shadow,
      @NonNull LayoutTitleBinding layoutTitle, @NonNull MagicIndicator indicator,
      @NonNull ConstraintLayout contentLayout, @NonNull ViewPager fragmentPager) {
    this.rootView = rootView;
    this.includeNoNetworkHome = includeNoNetworkHome;
    this.shadow = shadow;
    this.layoutTitle = layoutTitle;
    this.indicator = indicator;
    this.contentLayout = contentLayout;
    this.fragmentPager = fragmentPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only shapes the layout parameters here; attaching is left to the check below.
    View root = inflater.inflate(R.layout.fragment_upload, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUploadBinding bind(@NonNull View rootView) {
    // On a missing child, id holds the resource id reported in the exception.
    int id;
    // Lookups run in the order written, and the block is left at the first absent child, so only
    // that one is reported.
    missingId: {
      id = R.id.include_no_network_home;
      View includeNoNetworkHome = ViewBindings.findChildViewById(rootView, id);
      if (includeNoNetworkHome == null) {
        break missingId;
      }
      // Binding the include now lets a missing iv_network_err inside it throw from
      // IncludeNoNetworkHomeBinding.bind before iv_shadow is checked.
      IncludeNoNetworkHomeBinding binding_includeNoNetworkHome = IncludeNoNetworkHomeBinding.bind(includeNoNetworkHome);

      id = R.id.iv_shadow;
      ImageView shadow = ViewBindings.findChildViewById(rootView, id);
      if (shadow == null) {
        break missingId;
      }

      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      LayoutTitleBinding binding_layoutTitle = LayoutTitleBinding.bind(layoutTitle);

      id = R.id.mi_indicator;
      MagicIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after the first
      // three lookups have passed.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.vp_fragment;
      ViewPager fragmentPager = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPager == null) {
        break missingId;
      }

      // contentLayout and the first argument are the same reference.
      return new FragmentUploadBinding((ConstraintLayout) rootView, binding_includeNoNetworkHome,
          shadow, binding_layoutTitle, indicator, contentLayout, fragmentPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
