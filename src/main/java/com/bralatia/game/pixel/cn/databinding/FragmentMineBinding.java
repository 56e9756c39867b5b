/*
 * Binds the fragment_mine layout: a CoordinatorLayout root with an app bar header, profile images
 * and texts, an included title layout, a MagicIndicator and a ViewPager. inflate builds the tree
 * and passes the root to bind. bind finds every required child by id in field order and throws
 * naming the first one missing. The included title is wrapped in its own LayoutMineTitleBinding.
 * The result is a binding whose fields are all final, and getRoot returns the CoordinatorLayout.
 */
package com.bralatia.game.pixel.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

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

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentMineBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * The AppBarLayout header, found by id ap_header among the root's descendants.
   */
  @NonNull
  public final AppBarLayout apHeader;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final ImageView ivShadow;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivUserPhoto;

  /**
   * A nested binding rather than a view, built by LayoutMineTitleBinding.bind from the view with
   * id layout_mine_title.
   */
  @NonNull
  public final LayoutMineTitleBinding layoutMineTitle;

  /**
   * An indicator view from the net.lucode.hackware.magicindicator library, found by id like the
   * Android views.
   */
  @NonNull
  public final MagicIndicator miIndicator;

  @NonNull
  public final FontTextView tvFollowers;

  @NonNull
  public final FontTextView tvFollowing;

  @NonNull
  public final FontTextView tvLogin;

  @NonNull
  public final FontTextView tvUserId;

  @NonNull
  public final FontTextView tvUserName;

  /**
   * The ViewPager found by id vp_fragment, the last of the required lookups.
   */
  @NonNull
  public final ViewPager vpFragment;

  private FragmentMineBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout apHeader,
      @NonNull ConstraintLayout clHeader, @NonNull ImageView ivSetting, @NonNull ImageView ivShadow,
      @NonNull ImageView ivShare, @NonNull ImageView ivUserPhoto,
      @NonNull LayoutMineTitleBinding layoutMineTitle, @NonNull MagicIndicator miIndicator,
      @NonNull FontTextView tvFollowers, @NonNull FontTextView tvFollowing,
      @NonNull FontTextView tvLogin, @NonNull FontTextView tvUserId,
      @NonNull FontTextView tvUserName, @NonNull ViewPager vpFragment) {
    this.rootView = rootView;
    this.apHeader = apHeader;
    this.clHeader = clHeader;
    this.ivSetting = ivSetting;
    this.ivShadow = ivShadow;
    this.ivShare = ivShare;
    this.ivUserPhoto = ivUserPhoto;
    this.layoutMineTitle = layoutMineTitle;
    this.miIndicator = miIndicator;
    this.tvFollowers = tvFollowers;
    this.tvFollowing = tvFollowing;
    this.tvLogin = tvLogin;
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
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so the returned root is the inflated CoordinatorLayout and not the
    // parent; a non-null parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // There are thirteen lookups, run in field order; with ap_header through iv_user_photo present
    // but layout_mine_title absent, id holds R.id.layout_mine_title at the break, and later ids
    // are never checked.
    missingId: {
      id = R.id.ap_header;
      AppBarLayout apHeader = ViewBindings.findChildViewById(rootView, id);
      if (apHeader == null) {
        break missingId;
      }

      id = R.id.cl_header;
      ConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      ImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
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

      id = R.id.layout_mine_title;
      // Looked up as a plain View because this field is filled with a binding object rather than
      // the view itself.
      View layoutMineTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutMineTitle == null) {
        break missingId;
      }
      // The nested binding is built before the remaining lookups, so it is created and then
      // discarded if a later id such as mi_indicator is missing; any exception thrown by this
      // nested bind leaves this method directly.
      LayoutMineTitleBinding binding_layoutMineTitle = LayoutMineTitleBinding.bind(layoutMineTitle);

      id = R.id.mi_indicator;
      MagicIndicator miIndicator = ViewBindings.findChildViewById(rootView, id);
      if (miIndicator == null) {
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

      id = R.id.tv_login;
      FontTextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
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

      id = R.id.vp_fragment;
      // vp_fragment is the last id checked, so a missing ViewPager is reported only when every
      // earlier view exists.
      ViewPager vpFragment = ViewBindings.findChildViewById(rootView, id);
      if (vpFragment == null) {
        break missingId;
      }

      // The root cast requires fragment_mine's root to be a CoordinatorLayout, or this line throws
      // ClassCastException after all lookups have passed.
      return new FragmentMineBinding((CoordinatorLayout) rootView, apHeader, clHeader, ivSetting,
          ivShadow, ivShare, ivUserPhoto, binding_layoutMineTitle, miIndicator, tvFollowers,
          tvFollowing, tvLogin, tvUserId, tvUserName, vpFragment);
    }
    // id still holds the failed lookup's value, which getResourceName turns into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
