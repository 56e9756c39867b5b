/*
 * Holds typed references to the views of the activity_setting layout, so callers can reach them as
 * fields instead of calling findViewById. inflate builds the view tree from the layout resource
 * and hands its root to bind. bind looks up each of the 29 required child views by ID in a fixed
 * order, then either returns a binding holding all of them plus the root or throws. Every field is
 * final and set once in the private constructor, so a binding never changes after bind returns,
 * and inflate and bind are the only ways to obtain one.
 */
package com.bralatia.game.pixel.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralatia.game.pixel.cn.R;
import com.bralatia.game.pixel.cn.views.FontTextView;

/**
 * 设置页视图绑定类。
 */
public final class ActivitySettingBinding implements ViewBinding {
  /**
   * The layout's outermost view, exposed only through getRoot; bind obtains it by casting the view
   * it was given, so the layout's root element must be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field below refers to a view under rootView found by its resource ID in bind; none
   * is ever null, because bind throws rather than build a binding with a missing view.
   */
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCommentArrow;

  @NonNull
  public final ImageView ivCommentIcon;

  @NonNull
  public final ImageView ivFeedbackArrow;

  @NonNull
  public final ImageView ivFeedbackIcon;

  @NonNull
  public final ImageView ivPrivacyArrow;

  @NonNull
  public final ImageView ivPrivacyIcon;

  @NonNull
  public final ImageView ivShareArrow;

  @NonNull
  public final ImageView ivShareIcon;

  @NonNull
  public final ImageView ivUseArrow;

  @NonNull
  public final ImageView ivUseIcon;

  @NonNull
  public final ImageView ivVibrateIcon;

  @NonNull
  public final ImageView ivWeiboArrow;

  @NonNull
  public final ImageView ivWeiboIcon;

  @NonNull
  public final RelativeLayout rlComment;

  @NonNull
  public final RelativeLayout rlFeedback;

  @NonNull
  public final RelativeLayout rlFollow;

  @NonNull
  public final RelativeLayout rlPrivacyPolicy;

  @NonNull
  public final RelativeLayout rlShare;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RelativeLayout rlUsePolicy;

  @NonNull
  public final RelativeLayout rlVibrate;

  /**
   * Declared as the AppCompat switch, so the element with ID sc_vibrate must be that class or a
   * subclass, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final SwitchCompat scVibrate;

  /**
   * FontTextView is this app's own view class; the binding only stores the reference and sets no
   * text or font itself.
   */
  @NonNull
  public final FontTextView tvCommentAward;

  @NonNull
  public final FontTextView tvLogout;

  @NonNull
  public final FontTextView tvShareAward;

  @NonNull
  public final FontTextView tvTitle;

  @NonNull
  public final FontTextView tvVibrateTitle;

  @NonNull
  public final FontTextView tvWeiboAward;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null; the constructor stores them without further checks.
   */
  private ActivitySettingBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivCommentArrow, @NonNull ImageView ivCommentIcon,
      @NonNull ImageView ivFeedbackArrow, @NonNull ImageView ivFeedbackIcon,
      @NonNull ImageView ivPrivacyArrow, @NonNull ImageView ivPrivacyIcon,
      @NonNull ImageView ivShareArrow, @NonNull ImageView ivShareIcon,
      @NonNull ImageView ivUseArrow, @NonNull ImageView ivUseIcon,
      @NonNull ImageView ivVibrateIcon, @NonNull ImageView ivWeiboArrow,
      @NonNull ImageView ivWeiboIcon, @NonNull RelativeLayout rlComment,
      @NonNull RelativeLayout rlFeedback, @NonNull RelativeLayout rlFollow,
      @NonNull RelativeLayout rlPrivacyPolicy, @NonNull RelativeLayout rlShare,
      @NonNull RelativeLayout rlTitle, @NonNull RelativeLayout rlUsePolicy,
      @NonNull RelativeLayout rlVibrate, @NonNull SwitchCompat scVibrate,
      @NonNull FontTextView tvCommentAward, @NonNull FontTextView tvLogout,
      @NonNull FontTextView tvShareAward, @NonNull FontTextView tvTitle,
      @NonNull FontTextView tvVibrateTitle, @NonNull FontTextView tvWeiboAward) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivCommentArrow = ivCommentArrow;
    this.ivCommentIcon = ivCommentIcon;
    this.ivFeedbackArrow = ivFeedbackArrow;
    this.ivFeedbackIcon = ivFeedbackIcon;
    this.ivPrivacyArrow = ivPrivacyArrow;
    this.ivPrivacyIcon = ivPrivacyIcon;
    this.ivShareArrow = ivShareArrow;
    this.ivShareIcon = ivShareIcon;
    this.ivUseArrow = ivUseArrow;
    this.ivUseIcon = ivUseIcon;
    this.ivVibrateIcon = ivVibrateIcon;
    this.ivWeiboArrow = ivWeiboArrow;
    this.ivWeiboIcon = ivWeiboIcon;
    this.rlComment = rlComment;
    this.rlFeedback = rlFeedback;
    this.rlFollow = rlFollow;
    this.rlPrivacyPolicy = rlPrivacyPolicy;
    this.rlShare = rlShare;
    this.rlTitle = rlTitle;
    this.rlUsePolicy = rlUsePolicy;
    this.rlVibrate = rlVibrate;
    this.scVibrate = scVibrate;
    this.tvCommentAward = tvCommentAward;
    this.tvLogout = tvLogout;
    this.tvShareAward = tvShareAward;
    this.tvTitle = tvTitle;
    this.tvVibrateTitle = tvVibrateTitle;
    this.tvWeiboAward = tvWeiboAward;
  }

  /**
   * Returns the same RelativeLayout on every call, the one passed to bind.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * For use when there is no parent: the view tree is built without a container's layout params
   * and is left detached.
   */
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false and adds the root by hand afterwards, so parent only
   * supplies layout params during inflation. When attachToParent is true, parent must be non-null
   * or addView throws a NullPointerException. Example: inflate(inflater, container, true) returns
   * a binding whose root is already the last child of container.
   */
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    // Adding the root here, instead of letting inflate attach it, keeps the returned view the
    // layout's own top element, because an attaching inflate would return parent instead.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * 将 {@link View} 绑定到 {@link ActivitySettingBinding}。
   */
  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID of the
    // lookup that failed, which the message below turns into a name.
    int id;
    // Each lookup below either finds its view or breaks out of this block; reaching the return at
    // the end means every view was found.
    missingId: {
      id = R.id.iv_back;
      // findChildViewById searches the views under rootView rather than rootView itself and
      // returns null when none has the ID. Because lookups run in this fixed order, if several
      // views are absent the exception names only the first one, starting with iv_back.
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_comment_arrow;
      ImageView ivCommentArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivCommentArrow == null) {
        break missingId;
      }

      id = R.id.iv_comment_icon;
      ImageView ivCommentIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCommentIcon == null) {
        break missingId;
      }

      id = R.id.iv_feedback_arrow;
      ImageView ivFeedbackArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivFeedbackArrow == null) {
        break missingId;
      }

      id = R.id.iv_feedback_icon;
      ImageView ivFeedbackIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivFeedbackIcon == null) {
        break missingId;
      }

      id = R.id.iv_privacy_arrow;
      ImageView ivPrivacyArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivPrivacyArrow == null) {
        break missingId;
      }

      id = R.id.iv_privacy_icon;
      ImageView ivPrivacyIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPrivacyIcon == null) {
        break missingId;
      }

      id = R.id.iv_share_arrow;
      ImageView ivShareArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivShareArrow == null) {
        break missingId;
      }

      id = R.id.iv_share_icon;
      ImageView ivShareIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivShareIcon == null) {
        break missingId;
      }

      id = R.id.iv_use_arrow;
      ImageView ivUseArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivUseArrow == null) {
        break missingId;
      }

      id = R.id.iv_use_icon;
      ImageView ivUseIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivUseIcon == null) {
        break missingId;
      }

      id = R.id.iv_vibrate_icon;
      ImageView ivVibrateIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivVibrateIcon == null) {
        break missingId;
      }

      id = R.id.iv_weibo_arrow;
      ImageView ivWeiboArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivWeiboArrow == null) {
        break missingId;
      }

      id = R.id.iv_weibo_icon;
      ImageView ivWeiboIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivWeiboIcon == null) {
        break missingId;
      }

      id = R.id.rl_comment;
      RelativeLayout rlComment = ViewBindings.findChildViewById(rootView, id);
      if (rlComment == null) {
        break missingId;
      }

      id = R.id.rl_feedback;
      RelativeLayout rlFeedback = ViewBindings.findChildViewById(rootView, id);
      if (rlFeedback == null) {
        break missingId;
      }

      id = R.id.rl_follow;
      RelativeLayout rlFollow = ViewBindings.findChildViewById(rootView, id);
      if (rlFollow == null) {
        break missingId;
      }

      id = R.id.rl_privacy_policy;
      RelativeLayout rlPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (rlPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.rl_share;
      RelativeLayout rlShare = ViewBindings.findChildViewById(rootView, id);
      if (rlShare == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rl_use_policy;
      RelativeLayout rlUsePolicy = ViewBindings.findChildViewById(rootView, id);
      if (rlUsePolicy == null) {
        break missingId;
      }

      id = R.id.rl_vibrate;
      RelativeLayout rlVibrate = ViewBindings.findChildViewById(rootView, id);
      if (rlVibrate == null) {
        break missingId;
      }

      id = R.id.sc_vibrate;
      SwitchCompat scVibrate = ViewBindings.findChildViewById(rootView, id);
      if (scVibrate == null) {
        break missingId;
      }

      id = R.id.tv_comment_award;
      FontTextView tvCommentAward = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentAward == null) {
        break missingId;
      }

      id = R.id.tv_logout;
      FontTextView tvLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvLogout == null) {
        break missingId;
      }

      id = R.id.tv_share_award;
      FontTextView tvShareAward = ViewBindings.findChildViewById(rootView, id);
      if (tvShareAward == null) {
        break missingId;
      }

      id = R.id.tv_title;
      FontTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_vibrate_title;
      FontTextView tvVibrateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVibrateTitle == null) {
        break missingId;
      }

      id = R.id.tv_weibo_award;
      FontTextView tvWeiboAward = ViewBindings.findChildViewById(rootView, id);
      if (tvWeiboAward == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a RelativeLayout; any other root type
      // throws a ClassCastException here even though every child was found.
      return new ActivitySettingBinding((RelativeLayout) rootView, ivBack, ivCommentArrow,
          ivCommentIcon, ivFeedbackArrow, ivFeedbackIcon, ivPrivacyArrow, ivPrivacyIcon,
          ivShareArrow, ivShareIcon, ivUseArrow, ivUseIcon, ivVibrateIcon, ivWeiboArrow,
          ivWeiboIcon, rlComment, rlFeedback, rlFollow, rlPrivacyPolicy, rlShare, rlTitle,
          rlUsePolicy, rlVibrate, scVibrate, tvCommentAward, tvLogout, tvShareAward, tvTitle,
          tvVibrateTitle, tvWeiboAward);
    }
    // This point is reached only through a break. getResourceName gives the full name, e.g.
    // com.bralatia.game.pixel.cn:id/iv_back when the back button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly built binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
