/*
 * Binds layout_home_guide by inflating it directly into the caller's ViewGroup and treating that
 * group as the root. inflate rejects a null parent, attaches the layout's content and then binds
 * against the parent. bind requires four descendants in the order iv_home_guide, line_home_guide,
 * rl_home_guide, tv_guide_next, and throws naming the first one not found.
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

import com.bralatia.game.pixel.cn.R;
import com.bralatia.game.pixel.cn.views.FontTextView;

import java.util.Objects;

public final class LayoutHomeGuideBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivHomeGuide;

  @NonNull
  public final LinearLayout lineHomeGuide;

  @NonNull
  public final RelativeLayout rlHomeGuide;

  @NonNull
  public final FontTextView tvGuideNext;

  private LayoutHomeGuideBinding(@NonNull View rootView, @NonNull ImageView ivHomeGuide,
      @NonNull LinearLayout lineHomeGuide, @NonNull RelativeLayout rlHomeGuide,
      @NonNull FontTextView tvGuideNext) {
    this.rootView = rootView;
    this.ivHomeGuide = ivHomeGuide;
    this.lineHomeGuide = lineHomeGuide;
    this.rlHomeGuide = rlHomeGuide;
    this.tvGuideNext = tvGuideNext;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeGuideBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked first, so a null parent throws before anything is inflated.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.layout_home_guide, parent);
    // The root passed on is the parent, not the inflated content; getRoot later returns that same
    // parent.
    return bind(parent);
  }

  @NonNull
  public static LayoutHomeGuideBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.iv_home_guide;
      ImageView ivHomeGuide = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeGuide == null) {
        break missingId;
      }

      id = R.id.line_home_guide;
      LinearLayout lineHomeGuide = ViewBindings.findChildViewById(rootView, id);
      if (lineHomeGuide == null) {
        break missingId;
      }

      id = R.id.rl_home_guide;
      RelativeLayout rlHomeGuide = ViewBindings.findChildViewById(rootView, id);
      if (rlHomeGuide == null) {
        break missingId;
      }

      // tv_guide_next is the same R.id value the edit guide binding looks up, so if both guides
      // sit in one parent, the lookup returns whichever matching view comes first among the
      // parent's children.
      id = R.id.tv_guide_next;
      FontTextView tvGuideNext = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideNext == null) {
        break missingId;
      }

      return new LayoutHomeGuideBinding(rootView, ivHomeGuide, lineHomeGuide, rlHomeGuide,
          tvGuideNext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
