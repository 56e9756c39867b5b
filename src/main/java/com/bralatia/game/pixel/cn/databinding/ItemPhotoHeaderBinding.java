/*
 * Binds the item_photo_header layout, whose root is a FontTextView and also serves as the text
 * field. bind does no child lookup: it checks the root for null and casts it. The inflate
 * overloads create the view and pass it to bind.
 */
package com.bralatia.game.pixel.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bralatia.game.pixel.cn.R;
import com.bralatia.game.pixel.cn.views.FontTextView;

public final class ItemPhotoHeaderBinding implements ViewBinding {
  @NonNull
  private final FontTextView rootView;

  @NonNull
  public final FontTextView text;

  private ItemPhotoHeaderBinding(@NonNull FontTextView rootView, @NonNull FontTextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public FontTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhotoHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhotoHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated against parent for layout params but not attached. attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_photo_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhotoHeaderBinding bind(@NonNull View rootView) {
    // This guard throws a NullPointerException labelled rootView. A root of the wrong type fails
    // at the next cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FontTextView text = (FontTextView) rootView;

    return new ItemPhotoHeaderBinding((FontTextView) rootView, text);
  }
}
