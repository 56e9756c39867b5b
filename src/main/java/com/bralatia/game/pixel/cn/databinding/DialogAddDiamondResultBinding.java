/*
 * Holds typed references to the six required children of the dialog_add_diamond_result layout,
 * whose root is a RelativeLayout. inflate creates the layout and passes its root to bind, which
 * looks up each child by id in order and constructs the object only when all six are present. A
 * missing id stops the process with a NullPointerException that names that id.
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

public final class DialogAddDiamondResultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCancel;

  /**
   * rlReceive and rlReward are both RelativeLayout children, bound to the separate ids rl_receive
   * and rl_reward.
   */
  @NonNull
  public final RelativeLayout rlReceive;

  @NonNull
  public final RelativeLayout rlReward;

  @NonNull
  public final FontTextView tvCount;

  @NonNull
  public final FontTextView tvReward;

  @NonNull
  public final FontTextView tvTitle;

  /**
   * Called only from bind, after all six lookups have returned non-null views.
   */
  private DialogAddDiamondResultBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivCancel, @NonNull RelativeLayout rlReceive,
      @NonNull RelativeLayout rlReward, @NonNull FontTextView tvCount,
      @NonNull FontTextView tvReward, @NonNull FontTextView tvTitle) {
    this.rootView = rootView;
    this.ivCancel = ivCancel;
    this.rlReceive = rlReceive;
    this.rlReward = rlReward;
    this.tvCount = tvCount;
    this.tvReward = tvReward;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddDiamondResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddDiamondResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only provides layout params; any attaching is done
    // explicitly below.
    View root = inflater.inflate(R.layout.dialog_add_diamond_result, parent, false);
    // If attachToParent is true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddDiamondResultBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      // Assigning id before each lookup keeps the failed id available after a break; for example,
      // if tv_count is missing, the first three lookups succeed and the error names tv_count.
      id = R.id.iv_cancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.rl_receive;
      RelativeLayout rlReceive = ViewBindings.findChildViewById(rootView, id);
      if (rlReceive == null) {
        break missingId;
      }

      id = R.id.rl_reward;
      RelativeLayout rlReward = ViewBindings.findChildViewById(rootView, id);
      if (rlReward == null) {
        break missingId;
      }

      id = R.id.tv_count;
      FontTextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_reward;
      FontTextView tvReward = ViewBindings.findChildViewById(rootView, id);
      if (tvReward == null) {
        break missingId;
      }

      id = R.id.tv_title;
      FontTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after the lookups, so a root of another type
      // fails with a ClassCastException at this point.
      return new DialogAddDiamondResultBinding((RelativeLayout) rootView, ivCancel, rlReceive,
          rlReward, tvCount, tvReward, tvTitle);
    }
    // Produces the package:type/entry name of the id that was not found, so the exception message
    // identifies the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
