/*
 * Holds typed references to the views of the item_template layout, whose root is a CardView. The
 * inflate overloads build the layout and hand its root to bind, which finds six required children
 * by id in a fixed order and either builds the instance through the private constructor or throws
 * if any child is absent. The cardView field and the root are the same object, because bind casts
 * the one root view for both. Callers read the public final fields after construction, and none of
 * them is ever reassigned.
 */
package com.bralatia.game.pixel.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralatia.game.pixel.cn.R;
import com.bralatia.game.pixel.cn.views.FontTextView;
import com.bralatia.game.pixel.cn.views.ShowImageView;

public final class ItemTemplateBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is always the same instance as cardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView itemColorComplete;

  @NonNull
  public final ImageView itemColorDifficult;

  @NonNull
  public final ShowImageView ivEditPhoto;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final ImageView ivNew;

  @NonNull
  public final FontTextView tvViewNumber;

  private ItemTemplateBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull ImageView itemColorComplete, @NonNull ImageView itemColorDifficult,
      @NonNull ShowImageView ivEditPhoto, @NonNull ImageView ivLock, @NonNull ImageView ivNew,
      @NonNull FontTextView tvViewNumber) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.itemColorComplete = itemColorComplete;
    this.itemColorDifficult = itemColorDifficult;
    this.ivEditPhoto = ivEditPhoto;
    this.ivLock = ivLock;
    this.ivNew = ivNew;
    this.tvViewNumber = tvViewNumber;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout params from the XML are not applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // done by hand below, so the returned View is the layout's root rather than the parent.
    View root = inflater.inflate(R.layout.item_template, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTemplateBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    CardView cardView = (CardView) rootView;

    // Holds the id of the view currently being looked up, so after a break it names the one that
    // was missing.
    int id;
    missingId: {
      id = R.id.item_color_complete;
      ImageView itemColorComplete = ViewBindings.findChildViewById(rootView, id);
      if (itemColorComplete == null) {
        break missingId;
      }

      id = R.id.item_color_difficult;
      ImageView itemColorDifficult = ViewBindings.findChildViewById(rootView, id);
      if (itemColorDifficult == null) {
        break missingId;
      }

      id = R.id.iv_edit_photo;
      ShowImageView ivEditPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivEditPhoto == null) {
        break missingId;
      }

      id = R.id.iv_lock;
      ImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.iv_new;
      ImageView ivNew = ViewBindings.findChildViewById(rootView, id);
      if (ivNew == null) {
        break missingId;
      }

      id = R.id.tv_view_number;
      FontTextView tvViewNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvViewNumber == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; a root that is not a CardView has already
      // failed with a ClassCastException at the first cast, before any lookup.
      return new ItemTemplateBinding((CardView) rootView, cardView, itemColorComplete,
          itemColorDifficult, ivEditPhoto, ivLock, ivNew, tvViewNumber);
    }
    // If iv_lock and iv_new are both missing, id still holds R.id.iv_lock because the block
    // stopped at that check, and the message gives its full resource name in package:id/iv_lock
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
