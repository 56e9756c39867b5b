/*
 * Binds the layout_edit_guide views after inflating them straight into a caller's container, so
 * the binding's root is that container rather than a view of its own. inflate requires a non-null
 * parent, adds the layout's content to it and calls bind on the parent. bind finds eight required
 * descendants, including a ViewPager, in a fixed order and throws naming the first one missing.
 * There is no parent-less inflate overload, so the layout is always used inside an existing
 * ViewGroup.
 */
package com.bralatia.game.pixel.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.bralatia.game.pixel.cn.R;
import com.bralatia.game.pixel.cn.views.FontTextView;

import java.util.Objects;

public final class LayoutEditGuideBinding implements ViewBinding {
  /**
   * The parent passed to inflate, or whatever view was given to bind; it is typed as a plain View
   * because this layout does not define it.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivGuideTop1;

  @NonNull
  public final ImageView ivGuideTop2;

  @NonNull
  public final ImageView ivGuideTop3;

  @NonNull
  public final LinearLayout lineGuide;

  @NonNull
  public final RelativeLayout rlGuide;

  @NonNull
  public final FontTextView tvGuideNext;

  @NonNull
  public final FontTextView tvTitleGuide;

  @NonNull
  public final ViewPager vpGuide;

  private LayoutEditGuideBinding(@NonNull View rootView, @NonNull ImageView ivGuideTop1,
      @NonNull ImageView ivGuideTop2, @NonNull ImageView ivGuideTop3,
      @NonNull LinearLayout lineGuide, @NonNull RelativeLayout rlGuide,
      @NonNull FontTextView tvGuideNext, @NonNull FontTextView tvTitleGuide,
      @NonNull ViewPager vpGuide) {
    this.rootView = rootView;
    this.ivGuideTop1 = ivGuideTop1;
    this.ivGuideTop2 = ivGuideTop2;
    this.ivGuideTop3 = ivGuideTop3;
    this.lineGuide = lineGuide;
    this.rlGuide = rlGuide;
    this.tvGuideNext = tvGuideNext;
    this.tvTitleGuide = tvTitleGuide;
    this.vpGuide = vpGuide;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEditGuideBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with a NullPointerException whose message is "parent", before any inflation
    // happens.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the content to parent, so the layout's views become
    // children of parent directly.
    inflater.inflate(R.layout.layout_edit_guide, parent);
    // bind searches parent's children in index order, so if parent already held a view with one of
    // these ids in an earlier child, for example from an earlier call, that view is the one
    // returned.
    return bind(parent);
  }

  @NonNull
  public static LayoutEditGuideBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.iv_guide_top1;
      ImageView ivGuideTop1 = ViewBindings.findChildViewById(rootView, id);
      if (ivGuideTop1 == null) {
        break missingId;
      }

      id = R.id.iv_guide_top2;
      ImageView ivGuideTop2 = ViewBindings.findChildViewById(rootView, id);
      if (ivGuideTop2 == null) {
        break missingId;
      }

      id = R.id.iv_guide_top3;
      ImageView ivGuideTop3 = ViewBindings.findChildViewById(rootView, id);
      if (ivGuideTop3 == null) {
        break missingId;
      }

      id = R.id.line_guide;
      LinearLayout lineGuide = ViewBindings.findChildViewById(rootView, id);
      if (lineGuide == null) {
        break missingId;
      }

      id = R.id.rl_guide;
      RelativeLayout rlGuide = ViewBindings.findChildViewById(rootView, id);
      if (rlGuide == null) {
        break missingId;
      }

      id = R.id.tv_guide_next;
      FontTextView tvGuideNext = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideNext == null) {
        break missingId;
      }

      id = R.id.tv_title_guide;
      FontTextView tvTitleGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleGuide == null) {
        break missingId;
      }

      id = R.id.vp_guide;
      ViewPager vpGuide = ViewBindings.findChildViewById(rootView, id);
      if (vpGuide == null) {
        break missingId;
      }

      // rootView is stored uncast, so any View whose children contain the eight ids can be bound.
      return new LayoutEditGuideBinding(rootView, ivGuideTop1, ivGuideTop2, ivGuideTop3, lineGuide,
          rlGuide, tvGuideNext, tvTitleGuide, vpGuide);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
