/*
 * Binds the dialog_tools layout, a RelativeLayout root with cancel and icon images, buy and reward
 * containers, and description, diamond count, price and title text views. Both inflate overloads
 * funnel into bind. bind resolves the eight children in declaration order and builds the binding
 * only once all are found. A missing child ends binding with a NullPointerException naming the
 * first absent ID, so the public fields are never null on a returned instance.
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

public final class DialogToolsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivIcon;

  /**
   * rlBuy and rlReward are containers rather than text views; bind only requires that views with
   * these IDs exist and are RelativeLayouts.
   */
  @NonNull
  public final RelativeLayout rlBuy;

  @NonNull
  public final RelativeLayout rlReward;

  @NonNull
  public final FontTextView tvDesc;

  @NonNull
  public final FontTextView tvDiamondCount;

  @NonNull
  public final FontTextView tvPrice;

  @NonNull
  public final FontTextView tvTitle;

  private DialogToolsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCancel,
      @NonNull ImageView ivIcon, @NonNull RelativeLayout rlBuy, @NonNull RelativeLayout rlReward,
      @NonNull FontTextView tvDesc, @NonNull FontTextView tvDiamondCount,
      @NonNull FontTextView tvPrice, @NonNull FontTextView tvTitle) {
    this.rootView = rootView;
    this.ivCancel = ivCancel;
    this.ivIcon = ivIcon;
    this.rlBuy = rlBuy;
    this.rlReward = rlReward;
    this.tvDesc = tvDesc;
    this.tvDiamondCount = tvDiamondCount;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogToolsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with parent for layout parameters but not attached. The addView step
    // below is the only attach path and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_tools, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogToolsBinding bind(@NonNull View rootView) {
    // Lookup order is ivCancel, ivIcon, rlBuy, rlReward, tvDesc, tvDiamondCount, tvPrice, tvTitle.
    // If both rl_reward and tv_price are absent, the search stops at rl_reward, id holds that ID,
    // and the later views are not checked.
    int id;
    missingId: {
      id = R.id.iv_cancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.rl_buy;
      // The generic lookup result is cast on assignment, so a view with this ID of another class
      // throws ClassCastException rather than reaching the missing-view error.
      RelativeLayout rlBuy = ViewBindings.findChildViewById(rootView, id);
      if (rlBuy == null) {
        break missingId;
      }

      id = R.id.rl_reward;
      RelativeLayout rlReward = ViewBindings.findChildViewById(rootView, id);
      if (rlReward == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      FontTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_diamond_count;
      FontTextView tvDiamondCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiamondCount == null) {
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

      // Runs only when all eight lookups succeeded; the root itself must be a RelativeLayout for
      // the cast.
      return new DialogToolsBinding((RelativeLayout) rootView, ivCancel, ivIcon, rlBuy, rlReward,
          tvDesc, tvDiamondCount, tvPrice, tvTitle);
    }
    // The numeric id left by the failed step is converted to its resource name, so the message
    // identifies the exact view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
