/*
 * Wraps the item_mine layout, a CardView root holding a ShowImageView, three ImageViews and a
 * RelativeLayout. inflate builds the view tree and passes it to bind. bind resolves the five
 * children by id in order and throws a NullPointerException naming the first one absent. The
 * public content field is the root CardView itself.
 */
package com.bralatia.game.pixel.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralatia.game.pixel.cn.R;
import com.bralatia.game.pixel.cn.views.ShowImageView;

public final class ItemMineBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView content;

  @NonNull
  public final ImageView itemMore;

  @NonNull
  public final ImageView ivComplete;

  @NonNull
  public final ImageView ivDifficult;

  @NonNull
  public final ShowImageView ivEditPhoto;

  @NonNull
  public final RelativeLayout rlPending;

  private ItemMineBinding(@NonNull CardView rootView, @NonNull CardView content,
      @NonNull ImageView itemMore, @NonNull ImageView ivComplete, @NonNull ImageView ivDifficult,
      @NonNull ShowImageView ivEditPhoto, @NonNull RelativeLayout rlPending) {
    this.rootView = rootView;
    this.content = content;
    this.itemMore = itemMore;
    this.ivComplete = ivComplete;
    this.ivDifficult = ivDifficult;
    this.ivEditPhoto = ivEditPhoto;
    this.rlPending = rlPending;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, supplies layout params only. The view is added below only when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMineBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Each step sets id before its lookup, so the error path reports the exact missing view. For
    // example, a missing rl_pending is reported only after the four earlier lookups succeeded.
    missingId: {
      // The cast comes first, so a root that is not a CardView throws ClassCastException before
      // any lookup.
      CardView content = (CardView) rootView;

      id = R.id.item_more;
      ImageView itemMore = ViewBindings.findChildViewById(rootView, id);
      if (itemMore == null) {
        break missingId;
      }

      id = R.id.iv_complete;
      ImageView ivComplete = ViewBindings.findChildViewById(rootView, id);
      if (ivComplete == null) {
        break missingId;
      }

      id = R.id.iv_difficult;
      ImageView ivDifficult = ViewBindings.findChildViewById(rootView, id);
      if (ivDifficult == null) {
        break missingId;
      }

      id = R.id.iv_edit_photo;
      // The lookup result is cast to the declared ShowImageView type. A view with this id but
      // another class throws ClassCastException.
      ShowImageView ivEditPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivEditPhoto == null) {
        break missingId;
      }

      id = R.id.rl_pending;
      RelativeLayout rlPending = ViewBindings.findChildViewById(rootView, id);
      if (rlPending == null) {
        break missingId;
      }

      return new ItemMineBinding((CardView) rootView, content, itemMore, ivComplete, ivDifficult,
          ivEditPhoto, rlPending);
    }
    // Converts the failed numeric id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
