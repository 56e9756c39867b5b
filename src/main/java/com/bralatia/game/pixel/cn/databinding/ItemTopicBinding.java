/*
 * Binds the item_topic layout, a CardView root with two required image children, so callers get
 * typed fields instead of repeated lookups. inflate builds the root and delegates to bind, which
 * checks item_more and then iv_pic and either returns a binding or throws naming the first missing
 * id. The cardView field and the root refer to one object.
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

public final class ItemTopicBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView itemMore;

  @NonNull
  public final ImageView ivPic;

  private ItemTopicBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull ImageView itemMore, @NonNull ImageView ivPic) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.itemMore = itemMore;
    this.ivPic = ivPic;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTopicBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; only the manual addView below adds the root to parent, and
    // only when asked.
    View root = inflater.inflate(R.layout.item_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopicBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    CardView cardView = (CardView) rootView;

    int id;
    missingId: {
      id = R.id.item_more;
      ImageView itemMore = ViewBindings.findChildViewById(rootView, id);
      if (itemMore == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      // rootView is cast again for the private root field; both casts must succeed, so the
      // layout's top element must be a CardView.
      return new ItemTopicBinding((CardView) rootView, cardView, itemMore, ivPic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
