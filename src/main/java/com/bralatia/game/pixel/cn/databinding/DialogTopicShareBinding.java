/*
 * Binds the dialog_topic_share layout to typed view references. inflate builds the view tree from
 * that layout and passes its root to bind. bind looks up each required child by id and throws at
 * the first one that is absent; otherwise it stores the root and the children in an object whose
 * fields are all final. getRoot hands back the top-level RelativeLayout for the caller to show.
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

public final class DialogTopicShareBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivPic;

  /**
   * Holds the same RelativeLayout as rootView rather than a separate child, because bind fills it
   * by casting the root.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final FontTextView tvContinue;

  @NonNull
  public final FontTextView tvShare;

  @NonNull
  public final FontTextView tvText1;

  @NonNull
  public final FontTextView tvText2;

  @NonNull
  public final FontTextView tvText3;

  private DialogTopicShareBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivPic, @NonNull RelativeLayout container,
      @NonNull FontTextView tvContinue, @NonNull FontTextView tvShare,
      @NonNull FontTextView tvText1, @NonNull FontTextView tvText2, @NonNull FontTextView tvText3) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivPic = ivPic;
    this.container = container;
    this.tvContinue = tvContinue;
    this.tvShare = tvShare;
    this.tvText1 = tvText1;
    this.tvText2 = tvText2;
    this.tvText3 = tvText3;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTopicShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root gets no layout params from a parent and the
    // caller must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTopicShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the inflater returns the inflated view rather than the
    // parent; a non-null parent is still used to build the root's layout params, and addView below
    // does the attaching.
    View root = inflater.inflate(R.layout.dialog_topic_share, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTopicShareBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The lookups run in field order, so the message names the earliest missing view; with
    // iv_close present and iv_pic absent, id holds R.id.iv_pic when the block is left.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      // If the layout root is not a RelativeLayout, this cast throws ClassCastException before the
      // remaining lookups run.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.tv_continue;
      FontTextView tvContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvContinue == null) {
        break missingId;
      }

      id = R.id.tv_share;
      FontTextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_text_1;
      FontTextView tvText1 = ViewBindings.findChildViewById(rootView, id);
      if (tvText1 == null) {
        break missingId;
      }

      id = R.id.tv_text_2;
      FontTextView tvText2 = ViewBindings.findChildViewById(rootView, id);
      if (tvText2 == null) {
        break missingId;
      }

      id = R.id.tv_text_3;
      FontTextView tvText3 = ViewBindings.findChildViewById(rootView, id);
      if (tvText3 == null) {
        break missingId;
      }

      return new DialogTopicShareBinding((RelativeLayout) rootView, ivClose, ivPic, container,
          tvContinue, tvShare, tvText1, tvText2, tvText3);
    }
    // This is reached only after a break, and getResourceName turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
