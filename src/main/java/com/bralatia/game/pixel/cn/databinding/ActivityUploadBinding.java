/*
 * Holds typed references to the views of the activity_upload layout, rooted at a LinearLayout. The
 * two inflate overloads inflate that layout and hand the root to bind; bind can also be called
 * directly on a root that is already inflated. bind looks up nineteen required children by id in a
 * fixed order, and only if every one is found does it call the private constructor, which stores
 * them in final public fields. If a lookup fails, no object is built and a NullPointerException
 * carries the resource name of the first id that was missing. The root is cast to LinearLayout
 * only after all the lookups.
 */
package com.bralatia.game.pixel.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralatia.game.pixel.cn.R;
import com.bralatia.game.pixel.cn.views.ColorSeekBarView;
import com.bralatia.game.pixel.cn.views.FontTextView;
import com.bralatia.game.pixel.cn.views.MyCropImageView;
import com.bralatia.game.pixel.cn.views.ShowImageView;

public final class ActivityUploadBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view that inflate produced or that was handed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyCropImageView cropImageView;

  @NonNull
  public final HorizontalScrollView hsUpload;

  @NonNull
  public final ImageView ivUploadBack;

  @NonNull
  public final ImageView ivUploadExplain;

  @NonNull
  public final ShowImageView ivUploadPreview;

  @NonNull
  public final ImageView ivUploadSave;

  @NonNull
  public final LinearLayout lineUploadTags;

  @NonNull
  public final RelativeLayout rlExplain;

  @NonNull
  public final RelativeLayout rlPixelNumber;

  /**
   * Held as a ScrollView; the type is checked when bind assigns the lookup result.
   */
  @NonNull
  public final ScrollView rlUploadContent;

  /**
   * sbColorSelect and sbPixelSelect share the ColorSeekBarView class but are bound to different
   * ids, sb_color_select and sb_pixel_select.
   */
  @NonNull
  public final ColorSeekBarView sbColorSelect;

  @NonNull
  public final ColorSeekBarView sbPixelSelect;

  /**
   * The name is used exactly as it appears in the layout id sc_close_backgroup.
   */
  @NonNull
  public final SwitchCompat scCloseBackgroup;

  @NonNull
  public final Spinner spCategory;

  @NonNull
  public final FontTextView tvPreview;

  @NonNull
  public final FontTextView tvPublic;

  @NonNull
  public final FontTextView tvUploadColorNumber;

  @NonNull
  public final FontTextView tvUploadPixelNumber;

  @NonNull
  public final FontTextView tvUploadShow;

  /**
   * Receives exactly what bind found, in declaration order; nothing here checks for null because
   * bind has already done so.
   */
  private ActivityUploadBinding(@NonNull LinearLayout rootView,
      @NonNull MyCropImageView cropImageView, @NonNull HorizontalScrollView hsUpload,
      @NonNull ImageView ivUploadBack, @NonNull ImageView ivUploadExplain,
      @NonNull ShowImageView ivUploadPreview, @NonNull ImageView ivUploadSave,
      @NonNull LinearLayout lineUploadTags, @NonNull RelativeLayout rlExplain,
      @NonNull RelativeLayout rlPixelNumber, @NonNull ScrollView rlUploadContent,
      @NonNull ColorSeekBarView sbColorSelect, @NonNull ColorSeekBarView sbPixelSelect,
      @NonNull SwitchCompat scCloseBackgroup, @NonNull Spinner spCategory,
      @NonNull FontTextView tvPreview, @NonNull FontTextView tvPublic,
      @NonNull FontTextView tvUploadColorNumber, @NonNull FontTextView tvUploadPixelNumber,
      @NonNull FontTextView tvUploadShow) {
    this.rootView = rootView;
    this.cropImageView = cropImageView;
    this.hsUpload = hsUpload;
    this.ivUploadBack = ivUploadBack;
    this.ivUploadExplain = ivUploadExplain;
    this.ivUploadPreview = ivUploadPreview;
    this.ivUploadSave = ivUploadSave;
    this.lineUploadTags = lineUploadTags;
    this.rlExplain = rlExplain;
    this.rlPixelNumber = rlPixelNumber;
    this.rlUploadContent = rlUploadContent;
    this.sbColorSelect = sbColorSelect;
    this.sbPixelSelect = sbPixelSelect;
    this.scCloseBackgroup = scCloseBackgroup;
    this.spCategory = spCategory;
    this.tvPreview = tvPreview;
    this.tvPublic = tvPublic;
    this.tvUploadColorNumber = tvUploadColorNumber;
    this.tvUploadPixelNumber = tvUploadPixelNumber;
    this.tvUploadShow = tvUploadShow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUploadBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the root gets no layout params from a parent and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so the parent only supplies layout
    // params; adding the view is left to the explicit addView below.
    View root = inflater.inflate(R.layout.activity_upload, parent, false);
    // With attachToParent set to true, parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate overloads end here, so a layout missing any required id fails inside bind
    // rather than later at first use.
    return bind(root);
  }

  @NonNull
  public static ActivityUploadBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      // findChildViewById infers its return type from the assignment, so a view that has the right
      // id but a different class fails with a ClassCastException at this line instead of taking
      // the null branch.
      id = R.id.cropImageView;
      MyCropImageView cropImageView = ViewBindings.findChildViewById(rootView, id);
      if (cropImageView == null) {
        break missingId;
      }

      id = R.id.hs_upload;
      HorizontalScrollView hsUpload = ViewBindings.findChildViewById(rootView, id);
      if (hsUpload == null) {
        break missingId;
      }

      id = R.id.iv_upload_back;
      ImageView ivUploadBack = ViewBindings.findChildViewById(rootView, id);
      if (ivUploadBack == null) {
        break missingId;
      }

      id = R.id.iv_upload_explain;
      ImageView ivUploadExplain = ViewBindings.findChildViewById(rootView, id);
      if (ivUploadExplain == null) {
        break missingId;
      }

      id = R.id.iv_upload_preview;
      ShowImageView ivUploadPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivUploadPreview == null) {
        break missingId;
      }

      id = R.id.iv_upload_save;
      ImageView ivUploadSave = ViewBindings.findChildViewById(rootView, id);
      if (ivUploadSave == null) {
        break missingId;
      }

      id = R.id.line_upload_tags;
      LinearLayout lineUploadTags = ViewBindings.findChildViewById(rootView, id);
      if (lineUploadTags == null) {
        break missingId;
      }

      id = R.id.rl_explain;
      RelativeLayout rlExplain = ViewBindings.findChildViewById(rootView, id);
      if (rlExplain == null) {
        break missingId;
      }

      // The lookup order decides which id is reported when several are missing; here, if both
      // rl_pixel_number and tv_public are absent, only rl_pixel_number is named.
      id = R.id.rl_pixel_number;
      RelativeLayout rlPixelNumber = ViewBindings.findChildViewById(rootView, id);
      if (rlPixelNumber == null) {
        break missingId;
      }

      id = R.id.rl_upload_content;
      ScrollView rlUploadContent = ViewBindings.findChildViewById(rootView, id);
      if (rlUploadContent == null) {
        break missingId;
      }

      id = R.id.sb_color_select;
      ColorSeekBarView sbColorSelect = ViewBindings.findChildViewById(rootView, id);
      if (sbColorSelect == null) {
        break missingId;
      }

      id = R.id.sb_pixel_select;
      ColorSeekBarView sbPixelSelect = ViewBindings.findChildViewById(rootView, id);
      if (sbPixelSelect == null) {
        break missingId;
      }

      id = R.id.sc_close_backgroup;
      SwitchCompat scCloseBackgroup = ViewBindings.findChildViewById(rootView, id);
      if (scCloseBackgroup == null) {
        break missingId;
      }

      id = R.id.sp_category;
      Spinner spCategory = ViewBindings.findChildViewById(rootView, id);
      if (spCategory == null) {
        break missingId;
      }

      id = R.id.tv_preview;
      FontTextView tvPreview = ViewBindings.findChildViewById(rootView, id);
      if (tvPreview == null) {
        break missingId;
      }

      id = R.id.tv_public;
      FontTextView tvPublic = ViewBindings.findChildViewById(rootView, id);
      if (tvPublic == null) {
        break missingId;
      }

      id = R.id.tv_upload_color_number;
      FontTextView tvUploadColorNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadColorNumber == null) {
        break missingId;
      }

      id = R.id.tv_upload_pixel_number;
      FontTextView tvUploadPixelNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadPixelNumber == null) {
        break missingId;
      }

      // Last of the nineteen lookups; once it succeeds, every required child has been resolved.
      id = R.id.tv_upload_show;
      FontTextView tvUploadShow = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadShow == null) {
        break missingId;
      }

      // Unlike layouts whose root also appears as a field, the root is cast only here, so a root
      // that is not a LinearLayout fails with a ClassCastException after all the child lookups
      // have succeeded.
      return new ActivityUploadBinding((LinearLayout) rootView, cropImageView, hsUpload,
          ivUploadBack, ivUploadExplain, ivUploadPreview, ivUploadSave, lineUploadTags, rlExplain,
          rlPixelNumber, rlUploadContent, sbColorSelect, sbPixelSelect, scCloseBackgroup, spCategory,
          tvPreview, tvPublic, tvUploadColorNumber, tvUploadPixelNumber, tvUploadShow);
    }
    // id still holds the value assigned just before the failed lookup; getResourceName turns it
    // into a readable package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
