/*
 * Gives typed access to the item_upload layout: a CardView root and eight required children.
 * inflate builds the root and always goes through bind, which looks up the children in declaration
 * order. bind either constructs the binding or throws a NullPointerException naming the first id
 * it could not find. The cardView field is the root itself, cast once into the local and once into
 * the private field.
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

public final class ItemUploadBinding implements ViewBinding {
  /**
   * Same object as cardView; getRoot exposes it.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView ivComplete;

  @NonNull
  public final ImageView ivDifficult;

  @NonNull
  public final ShowImageView ivEditPhoto;

  @NonNull
  public final ImageView ivMore1;

  @NonNull
  public final ImageView ivMore2;

  @NonNull
  public final ImageView ivUserPhoto;

  @NonNull
  public final FontTextView tvUserName;

  @NonNull
  public final FontTextView tvViewNumber;

  private ItemUploadBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull ImageView ivComplete, @NonNull ImageView ivDifficult,
      @NonNull ShowImageView ivEditPhoto, @NonNull ImageView ivMore1, @NonNull ImageView ivMore2,
      @NonNull ImageView ivUserPhoto, @NonNull FontTextView tvUserName,
      @NonNull FontTextView tvViewNumber) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.ivComplete = ivComplete;
    this.ivDifficult = ivDifficult;
    this.ivEditPhoto = ivEditPhoto;
    this.ivMore1 = ivMore1;
    this.ivMore2 = ivMore2;
    this.ivUserPhoto = ivUserPhoto;
    this.tvUserName = tvUserName;
    this.tvViewNumber = tvViewNumber;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUploadBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the returned View the CardView root, which bind needs; the
    // addView below then attaches it only on request, and only works if parent is non-null.
    View root = inflater.inflate(R.layout.item_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUploadBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    CardView cardView = (CardView) rootView;

    int id;
    missingId: {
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
      ShowImageView ivEditPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivEditPhoto == null) {
        break missingId;
      }

      id = R.id.iv_more_1;
      ImageView ivMore1 = ViewBindings.findChildViewById(rootView, id);
      if (ivMore1 == null) {
        break missingId;
      }

      id = R.id.iv_more_2;
      ImageView ivMore2 = ViewBindings.findChildViewById(rootView, id);
      if (ivMore2 == null) {
        break missingId;
      }

      id = R.id.iv_user_photo;
      ImageView ivUserPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivUserPhoto == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      FontTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_view_number;
      FontTextView tvViewNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvViewNumber == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null views.
      return new ItemUploadBinding((CardView) rootView, cardView, ivComplete, ivDifficult,
          ivEditPhoto, ivMore1, ivMore2, ivUserPhoto, tvUserName, tvViewNumber);
    }
    // Example: a layout without iv_user_photo passes the first five checks and breaks with id =
    // R.id.iv_user_photo, and the message ends with that resource's full name in
    // package:id/iv_user_photo form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
