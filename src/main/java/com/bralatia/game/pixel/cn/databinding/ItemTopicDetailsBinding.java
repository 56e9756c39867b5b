/*
 * Maps the item_topic_details layout onto typed fields: a RelativeLayout root plus seven required
 * descendants, including a CardView that is looked up as a child rather than being the root.
 * inflate produces the root and passes it to bind. bind walks the ids in a fixed order and either
 * constructs the binding through the private constructor or throws on the first one absent. All
 * fields are final and set once.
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
import com.bralatia.game.pixel.cn.views.FontTextView;
import com.bralatia.game.pixel.cn.views.ShowImageView;

public final class ItemTopicDetailsBinding implements ViewBinding {
  /**
   * Private root; getRoot returns it typed as RelativeLayout so callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView ivNumber;

  @NonNull
  public final ShowImageView ivPic;

  @NonNull
  public final RelativeLayout rlLock;

  @NonNull
  public final FontTextView tvName;

  @NonNull
  public final FontTextView tvNumber;

  @NonNull
  public final FontTextView tvScore;

  private ItemTopicDetailsBinding(@NonNull RelativeLayout rootView, @NonNull CardView cardView,
      @NonNull ImageView ivNumber, @NonNull ShowImageView ivPic, @NonNull RelativeLayout rlLock,
      @NonNull FontTextView tvName, @NonNull FontTextView tvNumber, @NonNull FontTextView tvScore) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.ivNumber = ivNumber;
    this.ivPic = ivPic;
    this.rlLock = rlLock;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
    this.tvScore = tvScore;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTopicDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopicDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent for layout params while passing false keeps the returned View the layout
    // root; with true the inflater would return parent instead.
    View root = inflater.inflate(R.layout.item_topic_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopicDetailsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // card_view is searched among the root's children, so a CardView used as the root element
      // itself would not be found and would count as missing.
      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.iv_number;
      ImageView ivNumber = ViewBindings.findChildViewById(rootView, id);
      if (ivNumber == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      ShowImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.rl_lock;
      RelativeLayout rlLock = ViewBindings.findChildViewById(rootView, id);
      if (rlLock == null) {
        break missingId;
      }

      id = R.id.tv_name;
      FontTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_number;
      FontTextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_score;
      FontTextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      // The RelativeLayout cast is the only type check on the root, so a root of another class
      // throws ClassCastException only after every lookup has succeeded.
      return new ItemTopicDetailsBinding((RelativeLayout) rootView, cardView, ivNumber, ivPic,
          rlLock, tvName, tvNumber, tvScore);
    }
    // If, say, tv_name and tv_score are both absent, id still holds R.id.tv_name, so only that one
    // is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
