/*
 * Binds the dialog_reset_all layout, exposing its cancel and confirm text views under a
 * LinearLayout root. inflate creates the tree and optionally adds it to a parent before calling
 * bind. bind looks up tv_cancel then tv_confirm and throws, naming the missing ID, if either is
 * absent.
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

public final class DialogResetAllBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FontTextView tvCancel;

  @NonNull
  public final FontTextView tvConfirm;

  private DialogResetAllBinding(@NonNull LinearLayout rootView, @NonNull FontTextView tvCancel,
      @NonNull FontTextView tvConfirm) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogResetAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogResetAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater, so attachment happens only through the
    // explicit addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_reset_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogResetAllBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search. If tv_cancel is present but tv_confirm is not, the break
    // leaves id at tv_confirm and the exception names it.
    missingId: {
      id = R.id.tv_cancel;
      FontTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      FontTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // Both children were found when this line runs; the root must be a LinearLayout or the cast
      // throws ClassCastException.
      return new DialogResetAllBinding((LinearLayout) rootView, tvCancel, tvConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
