/*
 * Binds the dialog_post_report layout, which holds five radio options, a radio group, and cancel
 * and continue text views under a LinearLayout root. inflate and bind share one path: the layout
 * is inflated without attaching, added to the parent only on request, then handed to bind. bind
 * resolves all eight children in a fixed order and builds the binding only after every one is
 * found. Any gap raises a NullPointerException naming that ID. The fields are final and set once
 * at construction, so they keep pointing at the views found when bind ran.
 */
package com.bralatia.game.pixel.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralatia.game.pixel.cn.R;
import com.bralatia.game.pixel.cn.views.FontTextView;

public final class DialogPostReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The five option buttons are each found by their own ID. bind does not check whether they sit
   * inside rgOptions; that is decided by the layout alone.
   */
  @NonNull
  public final RadioButton rbPostReportOption1;

  @NonNull
  public final RadioButton rbPostReportOption2;

  @NonNull
  public final RadioButton rbPostReportOption3;

  @NonNull
  public final RadioButton rbPostReportOption4;

  @NonNull
  public final RadioButton rbPostReportOption5;

  @NonNull
  public final RadioGroup rgOptions;

  @NonNull
  public final FontTextView tvCancel;

  @NonNull
  public final FontTextView tvContinue;

  private DialogPostReportBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton rbPostReportOption1, @NonNull RadioButton rbPostReportOption2,
      @NonNull RadioButton rbPostReportOption3, @NonNull RadioButton rbPostReportOption4,
      @NonNull RadioButton rbPostReportOption5, @NonNull RadioGroup rgOptions,
      @NonNull FontTextView tvCancel, @NonNull FontTextView tvContinue) {
    this.rootView = rootView;
    this.rbPostReportOption1 = rbPostReportOption1;
    this.rbPostReportOption2 = rbPostReportOption2;
    this.rbPostReportOption3 = rbPostReportOption3;
    this.rbPostReportOption4 = rbPostReportOption4;
    this.rbPostReportOption5 = rbPostReportOption5;
    this.rgOptions = rgOptions;
    this.tvCancel = tvCancel;
    this.tvContinue = tvContinue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPostReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPostReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given parent only for layout parameters; attachment is done separately so
    // bind always receives the inflated root itself.
    View root = inflater.inflate(R.layout.dialog_post_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPostReportBinding bind(@NonNull View rootView) {
    // Lookup runs through options 1 to 5, then the group, then cancel and continue. If, say,
    // option 3 and tv_continue are both absent, id stops at rb_post_report_option_3 and only that
    // name is reported.
    int id;
    missingId: {
      id = R.id.rb_post_report_option_1;
      RadioButton rbPostReportOption1 = ViewBindings.findChildViewById(rootView, id);
      if (rbPostReportOption1 == null) {
        break missingId;
      }

      id = R.id.rb_post_report_option_2;
      RadioButton rbPostReportOption2 = ViewBindings.findChildViewById(rootView, id);
      if (rbPostReportOption2 == null) {
        break missingId;
      }

      id = R.id.rb_post_report_option_3;
      RadioButton rbPostReportOption3 = ViewBindings.findChildViewById(rootView, id);
      if (rbPostReportOption3 == null) {
        break missingId;
      }

      id = R.id.rb_post_report_option_4;
      RadioButton rbPostReportOption4 = ViewBindings.findChildViewById(rootView, id);
      if (rbPostReportOption4 == null) {
        break missingId;
      }

      id = R.id.rb_post_report_option_5;
      RadioButton rbPostReportOption5 = ViewBindings.findChildViewById(rootView, id);
      if (rbPostReportOption5 == null) {
        break missingId;
      }

      id = R.id.rg_options;
      RadioGroup rgOptions = ViewBindings.findChildViewById(rootView, id);
      if (rgOptions == null) {
        break missingId;
      }

      // tv_cancel is an ID also used by the reset-all binding. The search is confined to this
      // rootView's descendants, so the two layouts do not interfere.
      id = R.id.tv_cancel;
      FontTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_continue;
      FontTextView tvContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvContinue == null) {
        break missingId;
      }

      // The root must be a LinearLayout; a different root type fails this cast with
      // ClassCastException.
      return new DialogPostReportBinding((LinearLayout) rootView, rbPostReportOption1,
          rbPostReportOption2, rbPostReportOption3, rbPostReportOption4, rbPostReportOption5,
          rgOptions, tvCancel, tvContinue);
    }
    // getResourceName turns the numeric ID into its full resource name so the message identifies
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
