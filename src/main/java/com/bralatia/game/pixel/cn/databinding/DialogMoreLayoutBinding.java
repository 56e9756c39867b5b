/*
 * Wraps the dialog_more_layout view tree in an object with typed references to its cancel, ok and
 * title text views. Callers either inflate the layout through one of the two inflate methods or
 * pass an already inflated tree to bind. Both paths end in bind, which looks up each child by ID
 * once and stores the results in final fields. A missing child makes bind throw rather than leave
 * a field null, so a returned binding's fields need no null checks.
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

public final class DialogMoreLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FontTextView dialogMoreCancel;

  @NonNull
  public final FontTextView dialogMoreOk;

  @NonNull
  public final FontTextView dialogMoreTitle;

  private DialogMoreLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull FontTextView dialogMoreCancel, @NonNull FontTextView dialogMoreOk,
      @NonNull FontTextView dialogMoreTitle) {
    this.rootView = rootView;
    this.dialogMoreCancel = dialogMoreCancel;
    this.dialogMoreOk = dialogMoreOk;
    this.dialogMoreTitle = dialogMoreTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMoreLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMoreLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets parent supply layout parameters without adding the
    // view yet. The add happens below only on request, and then parent must be non-null or the
    // addView call fails.
    View root = inflater.inflate(R.layout.dialog_more_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMoreLayoutBinding bind(@NonNull View rootView) {
    // id always holds the ID currently being searched, so after a break it names the first child
    // not found. For example, if the cancel view exists but the ok view does not, the message
    // names dialog_more_ok and the title is never looked up.
    int id;
    missingId: {
      id = R.id.dialog_more_cancel;
      FontTextView dialogMoreCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogMoreCancel == null) {
        break missingId;
      }

      id = R.id.dialog_more_ok;
      FontTextView dialogMoreOk = ViewBindings.findChildViewById(rootView, id);
      if (dialogMoreOk == null) {
        break missingId;
      }

      id = R.id.dialog_more_title;
      FontTextView dialogMoreTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogMoreTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new DialogMoreLayoutBinding((LinearLayout) rootView, dialogMoreCancel, dialogMoreOk,
          dialogMoreTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
