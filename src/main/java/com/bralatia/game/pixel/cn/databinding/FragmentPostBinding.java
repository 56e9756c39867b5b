/*
 * Binds the fragment_post layout: a ConstraintLayout root holding a shadow image, an included
 * title layout, a MagicIndicator and a ViewPager. inflate builds the tree and passes the root to
 * bind. bind looks up the children in field order and throws naming the first missing id. The
 * included title is wrapped in a LayoutTitleBinding, and the root is exposed twice, through
 * getRoot and through rootLayout.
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

public final class FragmentPostBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivShadow;

  /**
   * A nested binding made by LayoutTitleBinding.bind from the view with id layout_title, not the
   * view itself.
   */
  @NonNull
  public final LayoutTitleBinding layoutTitle;

  @NonNull
  public final MagicIndicator miIndicator;

  /**
   * Holds the same ConstraintLayout as rootView, because bind fills it by casting the root rather
   * than by an id lookup.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ViewPager vpFragment;

  private FragmentPostBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivShadow,
      @NonNull LayoutTitleBinding layoutTitle, @NonNull MagicIndicator miIndicator,
      @NonNull ConstraintLayout rootLayout, @NonNull ViewPager vpFragment) {
    this.rootView = rootView;
    this.ivShadow = ivShadow;
    this.layoutTitle = layoutTitle;
    this.miIndicator = miIndicator;
    this.rootLayout = rootLayout;
    this.vpFragment = vpFragment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns the inflated ConstraintLayout rather than the
    // parent; addView below does any attaching.
    View root = inflater.inflate(R.layout.fragment_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPostBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The order is iv_shadow, layout_title, mi_indicator, vp_fragment; if layout_title and
    // vp_fragment are both missing, only layout_title is named.
    missingId: {
      id = R.id.iv_shadow;
      ImageView ivShadow = ViewBindings.findChildViewById(rootView, id);
      if (ivShadow == null) {
        break missingId;
      }

      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // Built before mi_indicator and vp_fragment are checked, so this nested binding is discarded
      // if either of them is missing.
      LayoutTitleBinding binding_layoutTitle = LayoutTitleBinding.bind(layoutTitle);

      id = R.id.mi_indicator;
      MagicIndicator miIndicator = ViewBindings.findChildViewById(rootView, id);
      if (miIndicator == null) {
        break missingId;
      }

      // A non-ConstraintLayout root throws ClassCastException here, before vp_fragment is looked
      // up.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.vp_fragment;
      ViewPager vpFragment = ViewBindings.findChildViewById(rootView, id);
      if (vpFragment == null) {
        break missingId;
      }

      // The same root object goes into both rootView and rootLayout.
      return new FragmentPostBinding((ConstraintLayout) rootView, ivShadow, binding_layoutTitle,
          miIndicator, rootLayout, vpFragment);
    }
    // Reached only by a break, with id naming the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
