/*
 * Binds the layout_tag_select resource: a RelativeLayout root holding an ImageView iv_delete_tag,
 * a LinearLayout rl_tag and a FontTextView tv_tag_select. inflate builds the tree and calls bind,
 * which finds the three children in that order and either wraps them with the root or throws,
 * naming the first id not found.
 */
package com.bralatia.game.pixel.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralatia.game.pixel.cn.R;
import com.bralatia.game.pixel.cn.views.FontTextView;

public final class LayoutTagSelectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDeleteTag;

  /**
   * Bound as a LinearLayout. If the layout gives rl_tag another class, bind throws
   * ClassCastException at the lookup instead of the missing-id exception.
   */
  @NonNull
  public final LinearLayout rlTag;

  @NonNull
  public final FontTextView tvTagSelect;

  private LayoutTagSelectBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivDeleteTag,
      @NonNull LinearLayout rlTag, @NonNull FontTextView tvTagSelect) {
    this.rootView = rootView;
    this.ivDeleteTag = ivDeleteTag;
    this.rlTag = rlTag;
    this.tvTagSelect = tvTagSelect;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTagSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTagSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_tag_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTagSelectBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress. If iv_delete_tag is found but rl_tag is not, the break
    // leaves id at rl_tag, so the message names that resource and tv_tag_select is never looked
    // up.
    missingId: {
      id = R.id.iv_delete_tag;
      ImageView ivDeleteTag = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteTag == null) {
        break missingId;
      }

      id = R.id.rl_tag;
      LinearLayout rlTag = ViewBindings.findChildViewById(rootView, id);
      if (rlTag == null) {
        break missingId;
      }

      id = R.id.tv_tag_select;
      FontTextView tvTagSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvTagSelect == null) {
        break missingId;
      }

      return new LayoutTagSelectBinding((RelativeLayout) rootView, ivDeleteTag, rlTag, tvTagSelect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
