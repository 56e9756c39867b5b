/*
 * Turns an inflated fragment_template layout, rooted at a RelativeLayout, into an object exposing
 * its app bar, collapsing toolbar, shadow image, included title layout, MagicIndicator and two
 * ViewPagers. inflate creates the tree and passes its root to bind. bind looks each child up by id
 * in a fixed order and throws a NullPointerException with the resource name of the first one
 * absent. Only the title include gets a nested binding; the rest are stored as the views found.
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
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.bralatia.game.pixel.cn.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentTemplateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final ImageView shadow;

  @NonNull
  public final LayoutTitleBinding layoutTitle;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final ViewPager bannerPager;

  @NonNull
  public final ViewPager fragmentPager;

  private FragmentTemplateBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull ImageView shadow,
      @NonNull LayoutTitleBinding layoutTitle, @NonNull MagicIndicator indicator,
      @NonNull ViewPager bannerPager, @NonNull ViewPager fragmentPager) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.collapsingToolbar = collapsingToolbar;
    this.shadow = shadow;
    this.layoutTitle = layoutTitle;
    this.indicator = indicator;
    this.bannerPager = bannerPager;
    this.fragmentPager = fragmentPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for layout parameters; attaching happens in the next step, and only
    // when asked.
    View root = inflater.inflate(R.layout.fragment_template, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTemplateBinding bind(@NonNull View rootView) {
    // On a missing child, id holds the resource id reported in the exception.
    int id;
    // The lookups run in the order written, so if both iv_shadow and vp_banner are missing, only
    // iv_shadow is reported.
    missingId: {
      id = R.id.ap_header;
      // The found view is cast to the declared type on assignment, so a view of another class
      // under ap_header throws ClassCastException rather than breaking out of the block.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.ct_header;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.iv_shadow;
      ImageView shadow = ViewBindings.findChildViewById(rootView, id);
      if (shadow == null) {
        break missingId;
      }

      // The include is first fetched as a plain View and then bound through LayoutTitleBinding,
      // whose own checks can throw before the indicator and pagers are looked up.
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

      id = R.id.vp_banner;
      // The two ViewPager fields differ only by id: vp_banner fills bannerPager and vp_fragment
      // fills fragmentPager.
      ViewPager bannerPager = ViewBindings.findChildViewById(rootView, id);
      if (bannerPager == null) {
        break missingId;
      }

      id = R.id.vp_fragment;
      ViewPager fragmentPager = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPager == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a RelativeLayout.
      return new FragmentTemplateBinding((RelativeLayout) rootView, appBar, collapsingToolbar,
          shadow, binding_layoutTitle, indicator, bannerPager, fragmentPager);
    }
    // This line is reached only through a break, with id left at the missing child;
    // getResourceName gives its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
