/*
 * Binds the layout_notification_big resource, a RelativeLayout root holding an icon, a large
 * picture and a title found by the ids msg_icon, msg_large_pic and msg_title. inflate creates the
 * tree and calls bind, which looks these up in that order and either returns a binding with all
 * three or throws for the first missing id.
 */
package com.bralatia.game.pixel.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralatia.game.pixel.cn.R;

public final class LayoutNotificationBigBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView largePic;

  @NonNull
  public final TextView title;

  private LayoutNotificationBigBinding(@NonNull RelativeLayout rootView, @NonNull ImageView icon,
      @NonNull ImageView largePic, @NonNull TextView title) {
    this.rootView = rootView;
    this.icon = icon;
    this.largePic = largePic;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNotificationBigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNotificationBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_notification_big, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNotificationBigBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves the block with id naming the lookup that failed. If msg_large_pic is
    // absent, the message names it and msg_title is never searched for.
    missingId: {
      id = R.id.msg_icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.msg_large_pic;
      ImageView largePic = ViewBindings.findChildViewById(rootView, id);
      if (largePic == null) {
        break missingId;
      }

      id = R.id.msg_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast only after all three children are found, and this throws
      // ClassCastException if the root is not a RelativeLayout.
      return new LayoutNotificationBigBinding((RelativeLayout) rootView, icon, largePic, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
