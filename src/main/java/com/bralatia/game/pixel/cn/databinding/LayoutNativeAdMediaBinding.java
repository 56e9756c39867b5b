/*
 * Binds the layout_native_ad_media resource, whose root is a NativeAdContainer. It matches the
 * native ad binding, except that the media area is a FrameLayout with id flMediaContainer and
 * there is no separate image view. inflate builds the tree and passes it to bind. bind checks
 * eight required children in a fixed order and throws, naming the first one that is absent.
 * adContainer and getRoot both return the root itself.
 */
package com.bralatia.game.pixel.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.bralatia.game.pixel.cn.R;

public final class LayoutNativeAdMediaBinding implements ViewBinding {
  @NonNull
  private final NativeAdContainer rootView;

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
  public final FrameLayout mediaContainer;

  @NonNull
  public final TextView title;

  /**
   * Arguments arrive with mediaContainer second and adContainer third, unlike the field order, so
   * the constructor call in bind must keep this order.
   */
  private LayoutNativeAdMediaBinding(@NonNull NativeAdContainer rootView,
      @NonNull FrameLayout mediaContainer, @NonNull NativeAdContainer adContainer,
      @NonNull ImageView adTarget, @NonNull ImageView close, @NonNull ImageView icon,
      @NonNull RelativeLayout adContainerLayout, @NonNull TextView adType,
      @NonNull TextView desc, @NonNull TextView title) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.adContainerLayout = adContainerLayout;
    this.adType = adType;
    this.adTarget = adTarget;
    this.close = close;
    this.desc = desc;
    this.icon = icon;
    this.mediaContainer = mediaContainer;
    this.title = title;
  }

  @Override
  @NonNull
  public NativeAdContainer getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNativeAdMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNativeAdMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent only supplies layout parameters.
    // The addView below attaches when asked, and bind still receives the layout root rather than
    // the parent.
    View root = inflater.inflate(R.layout.layout_native_ad_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNativeAdMediaBinding bind(@NonNull View rootView) {
    // The labeled block acts as a single failure exit: each failed lookup breaks out with id still
    // set to the view just sought. So if tvDesc is missing, the exception names tvDesc and tvTitle
    // is never looked up.
    int id;
    missingId: {
      id = R.id.flMediaContainer;
      FrameLayout mediaContainer = ViewBindings.findChildViewById(rootView, id);
      if (mediaContainer == null) {
        break missingId;
      }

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

      return new LayoutNativeAdMediaBinding((NativeAdContainer) rootView, mediaContainer, adContainer, adTarget, close, icon, adContainerLayout, adType, desc, title);
    }
    // getResourceName turns the numeric id into its full resource name, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
