/*
 * Holds typed references to the views of the activity_user_home layout, rooted at a
 * CoordinatorLayout. inflate builds the layout and delegates to bind; bind finds eighteen required
 * children by id, in a fixed order. One of these, cl_title, is wrapped in its own
 * LayoutUserHomeTitleBinding through that class's bind, and the resulting binding is stored
 * instead of the raw view. If any required id is absent, bind stops at the first such id and
 * throws a NullPointerException naming it; otherwise the private constructor stores every
 * reference once, in final fields.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.bralatia.game.pixel.cn.R;
import com.bralatia.game.pixel.cn.views.FontTextView;
import com.bralatia.game.pixel.cn.views.ShowImageView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityUserHomeBinding implements ViewBinding {
  /**
   * Cast from the view given to bind; getRoot returns it with the narrower CoordinatorLayout type.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout apHeader;

  @NonNull
  public final FontTextView btnFollow;

  @NonNull
  public final FontTextView btnFollowing;

  @NonNull
  public final ConstraintLayout clHeader;

  /**
   * Holds a nested binding rather than a View, so callers reach the title's children through this
   * object.
   */
  @NonNull
  public final LayoutUserHomeTitleBinding clTitle;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivHeadBg;

  @NonNull
  public final ShowImageView ivPreviewColor;

  @NonNull
  public final ImageView ivShadow;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivUserPhoto;

  /**
   * MagicIndicator comes from the net.lucode.hackware library; it is bound here like any other
   * required view.
   */
  @NonNull
  public final MagicIndicator miIndicator;

  @NonNull
  public final RelativeLayout rlPreviewColor;

  @NonNull
  public final FontTextView tvFollowers;

  @NonNull
  public final FontTextView tvFollowing;

  @NonNull
  public final FontTextView tvUserId;

  @NonNull
  public final FontTextView tvUserName;

  /**
   * A ViewPager looked up by id; bind does not set an adapter or page state on it.
   */
  @NonNull
  public final ViewPager vpFragment;

  /**
   * Private: the only way to get an instance is through bind, which supplies every argument only
   * after all of them have been found.
   */
  private ActivityUserHomeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout apHeader, @NonNull FontTextView btnFollow,
      @NonNull FontTextView btnFollowing, @NonNull ConstraintLayout clHeader,
      @NonNull LayoutUserHomeTitleBinding clTitle, @NonNull ImageView ivBack,
      @NonNull ImageView ivHeadBg, @NonNull ShowImageView ivPreviewColor,
      @NonNull ImageView ivShadow, @NonNull ImageView ivShare, @NonNull ImageView ivUserPhoto,
      @NonNull MagicIndicator miIndicator, @NonNull RelativeLayout rlPreviewColor,
      @NonNull FontTextView tvFollowers, @NonNull FontTextView tvFollowing,
      @NonNull FontTextView tvUserId, @NonNull FontTextView tvUserName,
      @NonNull ViewPager vpFragment) {
    this.rootView = rootView;
    this.apHeader = apHeader;
    this.btnFollow = btnFollow;
    this.btnFollowing = btnFollowing;
    this.clHeader = clHeader;
    this.clTitle = clTitle;
    this.ivBack = ivBack;
    this.ivHeadBg = ivHeadBg;
    this.ivPreviewColor = ivPreviewColor;
    this.ivShadow = ivShadow;
    this.ivShare = ivShare;
    this.ivUserPhoto = ivUserPhoto;
    this.miIndicator = miIndicator;
    this.rlPreviewColor = rlPreviewColor;
    this.tvFollowers = tvFollowers;
    this.tvFollowing = tvFollowing;
    this.tvUserId = tvUserId;
    this.tvUserName = tvUserName;
    this.vpFragment = vpFragment;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so a given parent still shapes the root's layout params;
    // attaching, if requested, is done by the addView that follows.
    View root = inflater.inflate(R.layout.activity_user_home, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserHomeBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      // id is reassigned before every lookup so that, after a break, it names the view that was
      // not found.
      id = R.id.ap_header;
      AppBarLayout apHeader = ViewBindings.findChildViewById(rootView, id);
      if (apHeader == null) {
        break missingId;
      }

      id = R.id.btn_follow;
      FontTextView btnFollow = ViewBindings.findChildViewById(rootView, id);
      if (btnFollow == null) {
        break missingId;
      }

      id = R.id.btn_following;
      FontTextView btnFollowing = ViewBindings.findChildViewById(rootView, id);
      if (btnFollowing == null) {
        break missingId;
      }

      id = R.id.cl_header;
      ConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.cl_title;
      // Found as a plain View, because it is passed on to LayoutUserHomeTitleBinding.bind rather
      // than used directly.
      View clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }
      // The nested bind runs at this point, so anything it throws surfaces before iv_back and the
      // later ids are looked up.
      LayoutUserHomeTitleBinding binding_clTitle = LayoutUserHomeTitleBinding.bind(clTitle);

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_head_bg;
      ImageView ivHeadBg = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadBg == null) {
        break missingId;
      }

      id = R.id.iv_preview_color;
      ShowImageView ivPreviewColor = ViewBindings.findChildViewById(rootView, id);
      if (ivPreviewColor == null) {
        break missingId;
      }

      id = R.id.iv_shadow;
      ImageView ivShadow = ViewBindings.findChildViewById(rootView, id);
      if (ivShadow == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.iv_user_photo;
      ImageView ivUserPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivUserPhoto == null) {
        break missingId;
      }

      id = R.id.mi_indicator;
      MagicIndicator miIndicator = ViewBindings.findChildViewById(rootView, id);
      if (miIndicator == null) {
        break missingId;
      }

      id = R.id.rl_preview_color;
      RelativeLayout rlPreviewColor = ViewBindings.findChildViewById(rootView, id);
      if (rlPreviewColor == null) {
        break missingId;
      }

      id = R.id.tv_followers;
      FontTextView tvFollowers = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowers == null) {
        break missingId;
      }

      id = R.id.tv_following;
      FontTextView tvFollowing = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowing == null) {
        break missingId;
      }

      id = R.id.tv_user_id;
      FontTextView tvUserId = ViewBindings.findChildViewById(rootView, id);
      if (tvUserId == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      FontTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Last required lookup; if vp_fragment is absent, the error names it even though all
      // seventeen earlier views were found.
      id = R.id.vp_fragment;
      ViewPager vpFragment = ViewBindings.findChildViewById(rootView, id);
      if (vpFragment == null) {
        break missingId;
      }

      // The root is cast only after all the child lookups, so a root that is not a
      // CoordinatorLayout fails here with a ClassCastException rather than with the missing-view
      // error.
      return new ActivityUserHomeBinding((CoordinatorLayout) rootView, apHeader, btnFollow,
          btnFollowing, clHeader, binding_clTitle, ivBack, ivHeadBg, ivPreviewColor, ivShadow,
          ivShare, ivUserPhoto, miIndicator, rlPreviewColor, tvFollowers, tvFollowing, tvUserId,
          tvUserName, vpFragment);
    }
    // getResourceName converts the saved int id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
