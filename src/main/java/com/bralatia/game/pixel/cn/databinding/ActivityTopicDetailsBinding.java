/*
 * Holds typed references to the views of the activity_topic_details layout, so callers avoid
 * repeated lookups. A caller either inflates the layout through one of the inflate overloads, both
 * of which end in bind, or passes an already inflated root straight to bind. bind resolves each
 * required child by id and builds an instance only when all of them are found; otherwise it
 * throws, naming the first absent id. All references are final and are set once in the private
 * constructor.
 */
package com.bralatia.game.pixel.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralatia.game.pixel.cn.R;
import com.bralatia.game.pixel.cn.views.FontTextView;
import com.bralatia.game.pixel.cn.views.ShowImageView;
import com.bralatia.recyclerviewrefresh.IRecyclerView;

public final class ActivityTopicDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as the root view: bind casts the root and passes it both here and as
   * rootView.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final IRecyclerView iRecyclerView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ShowImageView ivPreviewColor;

  @NonNull
  public final RelativeLayout rlPreviewColor;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final FontTextView tvShare;

  @NonNull
  public final FontTextView tvTitle;

  @NonNull
  public final FontTextView tvTopic;

  /**
   * Reachable only through bind, which checks that every argument was found in the view tree
   * before construction.
   */
  private ActivityTopicDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull IRecyclerView iRecyclerView,
      @NonNull ImageView ivBack, @NonNull ShowImageView ivPreviewColor,
      @NonNull RelativeLayout rlPreviewColor, @NonNull RelativeLayout rlTitle,
      @NonNull FontTextView tvShare, @NonNull FontTextView tvTitle,
      @NonNull FontTextView tvTopic) {
    this.rootView = rootView;
    this.container = container;
    this.iRecyclerView = iRecyclerView;
    this.ivBack = ivBack;
    this.ivPreviewColor = ivPreviewColor;
    this.rlPreviewColor = rlPreviewColor;
    this.rlTitle = rlTitle;
    this.tvShare = tvShare;
    this.tvTitle = tvTitle;
    this.tvTopic = tvTopic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTopicDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTopicDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed in while attachment is held back (false), so the inflater can build the
    // root's layout params from the parent without adding it; attaching happens explicitly below.
    View root = inflater.inflate(R.layout.activity_topic_details, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it; the
    // one-argument overload always passes null and false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTopicDetailsBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      // The root itself is taken as the container, so a root that is not a ConstraintLayout fails
      // here with a ClassCastException before any child is looked up.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // id is set before each lookup, so after a break it still holds the id that was not found;
      // for example, if tv_share is absent, the first five lookups succeed and the error names
      // tv_share.
      id = R.id.iRecyclerView;
      IRecyclerView iRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (iRecyclerView == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_preview_color;
      ShowImageView ivPreviewColor = ViewBindings.findChildViewById(rootView, id);
      if (ivPreviewColor == null) {
        break missingId;
      }

      id = R.id.rl_preview_color;
      RelativeLayout rlPreviewColor = ViewBindings.findChildViewById(rootView, id);
      if (rlPreviewColor == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_share;
      FontTextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_title;
      FontTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_topic;
      FontTextView tvTopic = ViewBindings.findChildViewById(rootView, id);
      if (tvTopic == null) {
        break missingId;
      }

      // Reached only when all eight child lookups returned non-null.
      return new ActivityTopicDetailsBinding((ConstraintLayout) rootView, container, iRecyclerView,
          ivBack, ivPreviewColor, rlPreviewColor, rlTitle, tvShare, tvTitle, tvTopic);
    }
    // getResourceName returns the full package:type/entry form, so the message ends with something
    // like ":id/tv_topic".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
