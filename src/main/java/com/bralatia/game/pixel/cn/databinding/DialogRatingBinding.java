/*
 * Binds the dialog_rating layout, exposing its feedback and rate text views beneath a LinearLayout
 * root. Both inflate overloads finish in bind, which finds tv_dialog_feedback then tv_dialog_rate.
 * bind throws a NullPointerException naming the first one that is missing, so a returned binding
 * never has null fields.
 */
package com.bralatia.game.pixel.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralatia.game.pixel.cn.R;
import com.bralatia.game.pixel.cn.views.FontTextView;

public final class DialogRatingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FontTextView tvDialogFeedback;

  @NonNull
  public final FontTextView tvDialogRate;

  private DialogRatingBinding(@NonNull LinearLayout rootView,
      @NonNull FontTextView tvDialogFeedback, @NonNull FontTextView tvDialogRate) {
    this.rootView = rootView;
    this.tvDialogFeedback = tvDialogFeedback;
    this.tvDialogRate = tvDialogRate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the optional addView below is the only attach step and
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRatingBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this block skips the constructor and falls through to the error, with id
    // naming the view that was not found. If tv_dialog_feedback is missing, tv_dialog_rate is not
    // searched at all.
    missingId: {
      id = R.id.tv_dialog_feedback;
      FontTextView tvDialogFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogFeedback == null) {
        break missingId;
      }

      id = R.id.tv_dialog_rate;
      FontTextView tvDialogRate = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogRate == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout with any other root type throws
      // ClassCastException here.
      return new DialogRatingBinding((LinearLayout) rootView, tvDialogFeedback, tvDialogRate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
