/*
 * Wraps the item_post layout, a CardView root with fourteen required children: an
 * EditPixelAnimView, a ConstraintLayout, six ImageViews, a ProgressBar and five FontTextViews.
 * inflate builds the tree and hands it to bind. bind resolves each child by id in field order and
 * throws a NullPointerException naming the first one not found, so it never returns a partly
 * filled binding. Unlike ItemFollowBinding and ItemMineBinding, there is no public field for the
 * root, only getRoot.
 */
package com.bralatia.game.pixel.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralatia.game.pixel.cn.R;
import com.bralatia.game.pixel.cn.views.EditPixelAnimView;
import com.bralatia.game.pixel.cn.views.FontTextView;

public final class ItemPostBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final EditPixelAnimView avPost;

  @NonNull
  public final ConstraintLayout clColor;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivUserPhoto;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final FontTextView tvFollow;

  @NonNull
  public final FontTextView tvFollowing;

  @NonNull
  public final FontTextView tvLike;

  @NonNull
  public final FontTextView tvTime;

  @NonNull
  public final FontTextView tvUserName;

  /**
   * The constructor is private, so instances come only from bind, which has checked every argument
   * for null.
   */
  private ItemPostBinding(@NonNull CardView rootView, @NonNull EditPixelAnimView avPost,
      @NonNull ConstraintLayout clColor, @NonNull ImageView ivLike, @NonNull ImageView ivLock,
      @NonNull ImageView ivMore, @NonNull ImageView ivPic, @NonNull ImageView ivPlay,
      @NonNull ImageView ivUserPhoto, @NonNull ProgressBar pbLoading, @NonNull FontTextView tvFollow,
      @NonNull FontTextView tvFollowing, @NonNull FontTextView tvLike, @NonNull FontTextView tvTime,
      @NonNull FontTextView tvUserName) {
    this.rootView = rootView;
    this.avPost = avPost;
    this.clColor = clColor;
    this.ivLike = ivLike;
    this.ivLock = ivLock;
    this.ivMore = ivMore;
    this.ivPic = ivPic;
    this.ivPlay = ivPlay;
    this.ivUserPhoto = ivUserPhoto;
    this.pbLoading = pbLoading;
    this.tvFollow = tvFollow;
    this.tvFollowing = tvFollowing;
    this.tvLike = tvLike;
    this.tvTime = tvTime;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies layout params only. The view is added below only when attachToParent is
    // true, so that case needs a non-null parent.
    View root = inflater.inflate(R.layout.item_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPostBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // id is set before each lookup, so a break leaves the failing id. For example, if pb_loading
    // is missing, the eight earlier lookups have passed, the message names pb_loading, and the
    // later ids are never checked.
    missingId: {
      id = R.id.av_post;
      // The result is cast to the declared type, so a view with id av_post but another class
      // throws ClassCastException.
      EditPixelAnimView avPost = ViewBindings.findChildViewById(rootView, id);
      if (avPost == null) {
        break missingId;
      }

      id = R.id.cl_color;
      ConstraintLayout clColor = ViewBindings.findChildViewById(rootView, id);
      if (clColor == null) {
        break missingId;
      }

      id = R.id.iv_like;
      ImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.iv_lock;
      ImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_user_photo;
      ImageView ivUserPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivUserPhoto == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.tv_follow;
      FontTextView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tv_following;
      FontTextView tvFollowing = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowing == null) {
        break missingId;
      }

      id = R.id.tv_like;
      FontTextView tvLike = ViewBindings.findChildViewById(rootView, id);
      if (tvLike == null) {
        break missingId;
      }

      id = R.id.tv_time;
      FontTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      FontTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups. A root that is not a CardView but has all
      // its children fails with ClassCastException, not the missing-id error.
      return new ItemPostBinding((CardView) rootView, avPost, clColor, ivLike, ivLock, ivMore, ivPic,
          ivPlay, ivUserPhoto, pbLoading, tvFollow, tvFollowing, tvLike, tvTime, tvUserName);
    }
    // Converts the failed numeric id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
