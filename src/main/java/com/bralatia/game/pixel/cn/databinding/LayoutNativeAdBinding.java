/*
 * Binds the layout_native_ad resource, whose root is a NativeAdContainer, exposing a
 * ConstraintLayout media area, icon, image, close and target images, a RelativeLayout and three
 * text views. inflate builds the tree and passes it to bind. bind looks up each required child in
 * a fixed order and either returns a binding holding all of them or throws, naming the first one
 * that is absent. getRoot and adContainer refer to the same object.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.bralatia.game.pixel.cn.R;

public final class LayoutNativeAdBinding implements ViewBinding {
  @NonNull
  private final NativeAdContainer rootView;

  /**
   * Same object as rootView: bind casts the root and stores it here without a lookup.
   */
  @NonNull
  public final NativeAdContainer adContainer;

  @NonNull
  public final RelativeLayout adContainerLayout;

  @NonNull
  public final TextView adType;

  @NonNull
  public final ImageView adTarget;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView desc;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ConstraintLayout mediaContainer;

  @NonNull
  public final TextView title;

  /**
   * The parameter order differs from the field order, with mediaContainer before adContainer, so
   * the call at the end of bind must pass its arguments in this order.
   */
  private LayoutNativeAdBinding(@NonNull NativeAdContainer rootView,
      @NonNull ConstraintLayout mediaContainer, @NonNull NativeAdContainer adContainer,
      @NonNull ImageView adTarget, @NonNull ImageView close, @NonNull ImageView icon,
      @NonNull ImageView image, @NonNull RelativeLayout adContainerLayout,
      @NonNull TextView adType, @NonNull TextView desc, @NonNull TextView title) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.adContainerLayout = adContainerLayout;
    this.adType = adType;
    this.adTarget = adTarget;
    this.close = close;
    this.desc = desc;
    this.icon = icon;
    this.image = image;
    this.mediaContainer = mediaContainer;
    this.title = title;
  }

  @Override
  @NonNull
  public NativeAdContainer getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNativeAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNativeAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_native_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNativeAdBinding bind(@NonNull View rootView) {
    // id is overwritten before each lookup. When a lookup fails and break leaves the labeled
    // block, id still holds the id that was not found. For example, if ivIcon is absent the
    // message names ivIcon's resource, and the lookups for the image, the layout and the text
    // views never run.
    int id;
    missingId: {
      id = R.id.flImageMediaContainer;
      // The variable's type fixes the expected class. A view with the right id but a different
      // class throws ClassCastException instead of taking the missing-id path.
      ConstraintLayout mediaContainer = ViewBindings.findChildViewById(rootView, id);
      if (mediaContainer == null) {
        break missingId;
      }

      // The root itself is cast, and a root of any other class throws ClassCastException here.
      NativeAdContainer adContainer = (NativeAdContainer) rootView;

      id = R.id.ivAdTarget;
      ImageView adTarget = ViewBindings.findChildViewById(rootView, id);
      if (adTarget == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.rlAdContainer;
      RelativeLayout adContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (adContainerLayout == null) {
        break missingId;
      }

      id = R.id.tvAdType;
      TextView adType = ViewBindings.findChildViewById(rootView, id);
      if (adType == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new LayoutNativeAdBinding((NativeAdContainer) rootView, mediaContainer, adContainer, adTarget, close, icon, image, adContainerLayout, adType, desc, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
