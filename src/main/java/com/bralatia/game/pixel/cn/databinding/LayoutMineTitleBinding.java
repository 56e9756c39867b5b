/*
 * Binds the layout_mine_title resource, whose root is a Toolbar, and nests a LayoutTitleBinding
 * for the child view with id layout_title. inflate creates the view tree and passes it to bind,
 * which finds that child, builds the nested binding from it and then wraps both.
 */
package com.bralatia.game.pixel.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralatia.game.pixel.cn.R;

public final class LayoutMineTitleBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final LayoutTitleBinding layoutTitle;

  private LayoutMineTitleBinding(@NonNull Toolbar rootView, @NonNull LayoutTitleBinding layoutTitle) {
    this.rootView = rootView;
    this.layoutTitle = layoutTitle;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMineTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMineTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_mine_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMineTitleBinding bind(@NonNull View rootView) {
    // The search runs beneath rootView; if no view with this id is found, the exception message
    // carries the id's full resource name, so a layout without this child fails here rather than
    // later.
    View layoutTitle = ViewBindings.findChildViewById(rootView, R.id.layout_title);
    if (layoutTitle == null) {
      String missingId = rootView.getResources().getResourceName(R.id.layout_title);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The nested binding checks its own required views, so it may throw before this binding is
    // created.
    LayoutTitleBinding binding_layoutTitle = LayoutTitleBinding.bind(layoutTitle);

    return new LayoutMineTitleBinding((Toolbar) rootView, binding_layoutTitle);
  }
}
