/*
 * Wraps an inflated include_recycle_view layout whose root is itself an IRecyclerView, exposing it
 * both through getRoot and as recyclerView. bind looks up no children; it only checks that the
 * root is non-null and of that class.
 */
package com.bralatia.game.pixel.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bralatia.game.pixel.cn.R;
import com.bralatia.recyclerviewrefresh.IRecyclerView;

import java.util.Objects;

public final class IncludeRecycleViewBinding implements ViewBinding {
  @NonNull
  private final IRecyclerView rootView;

  /**
   * This is the same object as the root, not a child of it.
   */
  @NonNull
  public final IRecyclerView recyclerView;

  private IncludeRecycleViewBinding(@NonNull IRecyclerView rootView,
      @NonNull IRecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public IRecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeRecycleViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeRecycleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout parameters; a true attachToParent needs it non-null for addView.
    View root = inflater.inflate(R.layout.include_recycle_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeRecycleViewBinding bind(@NonNull View rootView) {
    // A null root throws NullPointerException with the message rootView, before the cast.
    Objects.requireNonNull(rootView, "rootView");

    // A root of any other class throws ClassCastException here.
    IRecyclerView recyclerView = (IRecyclerView) rootView;

    return new IncludeRecycleViewBinding((IRecyclerView) rootView, recyclerView);
  }
}
