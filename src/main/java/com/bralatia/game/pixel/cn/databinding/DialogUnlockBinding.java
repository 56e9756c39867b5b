/*
 * Binds the dialog_unlock layout to a RelativeLayout root and six required children: two images,
 * two RelativeLayouts and two FontTextViews. inflate builds the tree from the layout and hands the
 * root to bind. bind searches for the children in a fixed order, stops at the first missing id and
 * reports it in a NullPointerException; otherwise it builds a binding whose fields are all final.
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
import com.bralatia.game.pixel.cn.views.FontTextView;
import com.bralatia.game.pixel.cn.views.ShowImageView;

public final class DialogUnlockBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCancel;

  /**
   * Typed as the app's ShowImageView, so a view with id iv_photo of any other class makes the
   * assignment in bind throw ClassCastException.
   */
  @NonNull
  public final ShowImageView ivPhoto;

  /**
   * Unlike the root, rlBuy and rlReward are separate children that bind finds by id.
   */
  @NonNull
  public final RelativeLayout rlBuy;

  @NonNull
  public final RelativeLayout rlReward;

  @NonNull
  public final FontTextView tvPrice;

  @NonNull
  public final FontTextView tvTitle;

  private DialogUnlockBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCancel,
      @NonNull ShowImageView ivPhoto, @NonNull RelativeLayout rlBuy,
      @NonNull RelativeLayout rlReward, @NonNull FontTextView tvPrice,
      @NonNull FontTextView tvTitle) {
    this.rootView = rootView;
    this.ivCancel = ivCancel;
    this.ivPhoto = ivPhoto;
    this.rlBuy = rlBuy;
    this.rlReward = rlReward;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUnlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUnlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns the inflated root and not the parent; the parent,
    // when present, only supplies layout params until addView runs.
    View root = inflater.inflate(R.layout.dialog_unlock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUnlockBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookup order is iv_cancel, iv_photo, rl_buy, rl_reward, tv_price, tv_title; if both rl_buy
    // and tv_price are missing, only rl_buy is reported.
    missingId: {
      id = R.id.iv_cancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      ShowImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.rl_buy;
      RelativeLayout rlBuy = ViewBindings.findChildViewById(rootView, id);
      if (rlBuy == null) {
        break missingId;
      }

      id = R.id.rl_reward;
      RelativeLayout rlReward = ViewBindings.findChildViewById(rootView, id);
      if (rlReward == null) {
        break missingId;
      }

      id = R.id.tv_price;
      FontTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_title;
      FontTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups found a view; the root cast requires a RelativeLayout
      // root.
      return new DialogUnlockBinding((RelativeLayout) rootView, ivCancel, ivPhoto, rlBuy, rlReward,
          tvPrice, tvTitle);
    }
    // id still holds the failed lookup's value, which getResourceName turns into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
