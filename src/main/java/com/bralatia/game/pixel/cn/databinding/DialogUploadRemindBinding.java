/*
 * Binds the dialog_upload_remind layout, whose LinearLayout root must contain two FontTextViews
 * with ids bt_ok and textView. inflate creates the tree and passes it to bind, which finds both
 * children by id. bind throws for the first missing one, so bt_ok is reported even if both are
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

public final class DialogUploadRemindBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FontTextView btOk;

  @NonNull
  public final FontTextView textView;

  private DialogUploadRemindBinding(@NonNull LinearLayout rootView, @NonNull FontTextView btOk,
      @NonNull FontTextView textView) {
    this.rootView = rootView;
    this.btOk = btOk;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUploadRemindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUploadRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the result is the inflated LinearLayout; when attachToParent is true,
    // addView below adds it to a parent that must not be null.
    View root = inflater.inflate(R.layout.dialog_upload_remind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUploadRemindBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bt_ok;
      FontTextView btOk = ViewBindings.findChildViewById(rootView, id);
      if (btOk == null) {
        break missingId;
      }

      // The resource id is spelled textView, so the lookup uses R.id.textView rather than an
      // underscored name.
      id = R.id.textView;
      FontTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Both children are present here; the LinearLayout cast is the only remaining way bind can
      // fail.
      return new DialogUploadRemindBinding((LinearLayout) rootView, btOk, textView);
    }
    // Reached by a break, when id names the first of bt_ok and textView that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
