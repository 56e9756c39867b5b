/*
 * Gives typed field access to the views of the activity_share_pixel layout, including three
 * included sub-layouts that are exposed as their own binding objects. inflate builds the tree from
 * the layout resource and passes its root to bind. bind looks up each required child by ID in a
 * fixed order and wraps each include in a binding through that class's bind before calling the
 * private constructor. A missing view stops the lookups at once and becomes a NullPointerException
 * naming its ID, so a returned binding has every field set.
 */
package com.bralatia.game.pixel.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralatia.game.pixel.cn.R;
import com.bralatia.game.pixel.cn.views.EditPixelAnimView;
import com.bralatia.game.pixel.cn.views.FontTextView;
import com.bralatia.game.pixel.cn.views.ShowImageView;

/**
 * 像素作品分享页视图绑定类。
 */
public final class ActivitySharePixelBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind gets it by casting its argument, so this layout's root element must
   * be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout frameShareContent;

  @NonNull
  public final ImageView ivShareBack;

  @NonNull
  public final ImageView ivShareMore;

  @NonNull
  public final ImageView ivSharePengyouquan;

  @NonNull
  public final ImageView ivShareSave;

  @NonNull
  public final ImageView ivShareSina;

  @NonNull
  public final ImageView ivShareWechat;

  /**
   * The three ad fields hold bindings built from each included layout's root view, not the views
   * themselves, so their inner views are reached through those objects.
   */
  @NonNull
  public final LayoutExpressAdBinding layoutExpressAd;

  @NonNull
  public final LayoutNativeAdBinding layoutNativeAd;

  @NonNull
  public final LayoutNativeAdMediaBinding layoutNativeAdMedia;

  @NonNull
  public final EditPixelAnimView panAnimView;

  @NonNull
  public final ShowImageView pvShare;

  @NonNull
  public final SwitchCompat scCloseBackgroup;

  @NonNull
  public final FontTextView tvNext;

  @NonNull
  public final FontTextView tvPost;

  @NonNull
  public final FontTextView tvPostTips;

  @NonNull
  public final FontTextView tvShareTag;

  /**
   * Private, because only bind calls it, after every view and include binding has been found, so
   * no argument is null.
   */
  private ActivitySharePixelBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout frameShareContent, @NonNull ImageView ivShareBack,
      @NonNull ImageView ivShareMore, @NonNull ImageView ivSharePengyouquan,
      @NonNull ImageView ivShareSave, @NonNull ImageView ivShareSina,
      @NonNull ImageView ivShareWechat, @NonNull LayoutExpressAdBinding layoutExpressAd,
      @NonNull LayoutNativeAdBinding layoutNativeAd,
      @NonNull LayoutNativeAdMediaBinding layoutNativeAdMedia,
      @NonNull EditPixelAnimView panAnimView, @NonNull ShowImageView pvShare,
      @NonNull SwitchCompat scCloseBackgroup, @NonNull FontTextView tvNext,
      @NonNull FontTextView tvPost, @NonNull FontTextView tvPostTips,
      @NonNull FontTextView tvShareTag) {
    this.rootView = rootView;
    this.frameShareContent = frameShareContent;
    this.ivShareBack = ivShareBack;
    this.ivShareMore = ivShareMore;
    this.ivSharePengyouquan = ivSharePengyouquan;
    this.ivShareSave = ivShareSave;
    this.ivShareSina = ivShareSina;
    this.ivShareWechat = ivShareWechat;
    this.layoutExpressAd = layoutExpressAd;
    this.layoutNativeAd = layoutNativeAd;
    this.layoutNativeAdMedia = layoutNativeAdMedia;
    this.panAnimView = panAnimView;
    this.pvShare = pvShare;
    this.scCloseBackgroup = scCloseBackgroup;
    this.tvNext = tvNext;
    this.tvPost = tvPost;
    this.tvPostTips = tvPostTips;
    this.tvShareTag = tvShareTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySharePixelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false at inflation, so parent only supplies layout params. The root is
   * added to parent afterwards only when attachToParent is true, and parent must then be non-null.
   */
  @NonNull
  public static ActivitySharePixelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_share_pixel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * 将 {@link View} 绑定到 {@link ActivitySharePixelBinding}。
   */
  @NonNull
  public static ActivitySharePixelBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so that, after a break, it still holds the ID of the view
    // that was not found.
    int id;
    missingId: {
      id = R.id.frame_share_content;
      RelativeLayout frameShareContent = ViewBindings.findChildViewById(rootView, id);
      if (frameShareContent == null) {
        break missingId;
      }

      id = R.id.iv_share_back;
      ImageView ivShareBack = ViewBindings.findChildViewById(rootView, id);
      if (ivShareBack == null) {
        break missingId;
      }

      id = R.id.iv_share_more;
      ImageView ivShareMore = ViewBindings.findChildViewById(rootView, id);
      if (ivShareMore == null) {
        break missingId;
      }

      id = R.id.iv_share_pengyouquan;
      ImageView ivSharePengyouquan = ViewBindings.findChildViewById(rootView, id);
      if (ivSharePengyouquan == null) {
        break missingId;
      }

      id = R.id.iv_share_save;
      ImageView ivShareSave = ViewBindings.findChildViewById(rootView, id);
      if (ivShareSave == null) {
        break missingId;
      }

      id = R.id.iv_share_sina;
      ImageView ivShareSina = ViewBindings.findChildViewById(rootView, id);
      if (ivShareSina == null) {
        break missingId;
      }

      id = R.id.iv_share_wechat;
      ImageView ivShareWechat = ViewBindings.findChildViewById(rootView, id);
      if (ivShareWechat == null) {
        break missingId;
      }

      id = R.id.layout_express_ad;
      // Looked up as a plain View, because the include's own binding class, not this one, gives it
      // a type.
      View layoutExpressAd = ViewBindings.findChildViewById(rootView, id);
      if (layoutExpressAd == null) {
        break missingId;
      }
      // Runs the include's own binding right away, so any failure inside it happens before the
      // views after it here are checked.
      LayoutExpressAdBinding binding_layoutExpressAd = LayoutExpressAdBinding.bind(layoutExpressAd);

      id = R.id.layout_native_ad;
      View layoutNativeAd = ViewBindings.findChildViewById(rootView, id);
      if (layoutNativeAd == null) {
        break missingId;
      }
      LayoutNativeAdBinding binding_layoutNativeAd = LayoutNativeAdBinding.bind(layoutNativeAd);

      id = R.id.layout_native_ad_media;
      View layoutNativeAdMedia = ViewBindings.findChildViewById(rootView, id);
      if (layoutNativeAdMedia == null) {
        break missingId;
      }
      LayoutNativeAdMediaBinding binding_layoutNativeAdMedia = LayoutNativeAdMediaBinding.bind(layoutNativeAdMedia);

      id = R.id.pan_anim_view;
      EditPixelAnimView panAnimView = ViewBindings.findChildViewById(rootView, id);
      if (panAnimView == null) {
        break missingId;
      }

      id = R.id.pv_share;
      ShowImageView pvShare = ViewBindings.findChildViewById(rootView, id);
      if (pvShare == null) {
        break missingId;
      }

      id = R.id.sc_close_backgroup;
      SwitchCompat scCloseBackgroup = ViewBindings.findChildViewById(rootView, id);
      if (scCloseBackgroup == null) {
        break missingId;
      }

      id = R.id.tv_next;
      FontTextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_post;
      FontTextView tvPost = ViewBindings.findChildViewById(rootView, id);
      if (tvPost == null) {
        break missingId;
      }

      id = R.id.tv_post_tips;
      FontTextView tvPostTips = ViewBindings.findChildViewById(rootView, id);
      if (tvPostTips == null) {
        break missingId;
      }

      id = R.id.tv_share_tag;
      FontTextView tvShareTag = ViewBindings.findChildViewById(rootView, id);
      if (tvShareTag == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; a layout with another root type fails here with a
      // ClassCastException after all lookups succeeded.
      return new ActivitySharePixelBinding((LinearLayout) rootView, frameShareContent, ivShareBack,
          ivShareMore, ivSharePengyouquan, ivShareSave, ivShareSina, ivShareWechat,
          binding_layoutExpressAd, binding_layoutNativeAd, binding_layoutNativeAdMedia, panAnimView,
          pvShare, scCloseBackgroup, tvNext, tvPost, tvPostTips, tvShareTag);
    }
    // This is reached only through a break, e.g. the message ends in
    // com.bralatia.game.pixel.cn:id/layout_native_ad when that include is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
