/*
 * Gives the feedback screen typed, non-null references to the views of R.layout.activity_feedback.
 * The inflate overloads create the view tree and pass its root to bind. bind fetches the 17
 * required child views by ID and hands them, with the root cast to LinearLayout, to the private
 * constructor. If any one is absent, bind throws a NullPointerException naming that ID rather than
 * returning a binding.
 */
package com.bralatia.game.pixel.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralatia.game.pixel.cn.R;
import com.bralatia.game.pixel.cn.views.FontTextView;

/**
 * The constructor is private, so instances come only from bind. Every reference is final and set
 * once.
 */
public final class ActivityFeedbackBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText etDesc;

    @NonNull
    public final EditText etEmail;

    @NonNull
    public final ImageView ivPhotoStar;

    @NonNull
    public final ImageView ivSubmit;

    @NonNull
    public final RadioButton rbFeedbackOption1;

    @NonNull
    public final RadioButton rbFeedbackOption2;

    @NonNull
    public final RadioButton rbFeedbackOption3;

    @NonNull
    public final RadioButton rbFeedbackOption4;

    @NonNull
    public final RadioButton rbFeedbackOption5;

    /**
     * The five option buttons are bound as separate fields alongside this RadioGroup, and each is
     * found by its own ID.
     */
    @NonNull
    public final RadioGroup rgOptions;

    /**
     * Only located here: this class attaches no adapter or layout manager to it.
     */
    @NonNull
    public final RecyclerView rvPhotos;

    /**
     * Declared as the custom FontTextView, so the assignment in bind throws ClassCastException if
     * tv_back is some other class.
     */
    @NonNull
    public final FontTextView tvBack;

    @NonNull
    public final FontTextView tvDescTips;

    @NonNull
    public final FontTextView tvEmailTips;

    @NonNull
    public final FontTextView tvPhotoTips;

    @NonNull
    public final FontTextView tvPhotoTitle;

    @NonNull
    public final FontTextView tvSubmit;

    /**
     * Stores the references without checking them. Several neighbouring parameters share a type,
     * such as five RadioButtons and six FontTextViews, so a swap in bind's call would compile
     * silently; the order there must match this list.
     */
    private ActivityFeedbackBinding(@NonNull LinearLayout rootView, @NonNull EditText etDesc,
            @NonNull EditText etEmail, @NonNull ImageView ivPhotoStar, @NonNull ImageView ivSubmit,
            @NonNull RadioButton rbFeedbackOption1, @NonNull RadioButton rbFeedbackOption2,
            @NonNull RadioButton rbFeedbackOption3, @NonNull RadioButton rbFeedbackOption4,
            @NonNull RadioButton rbFeedbackOption5, @NonNull RadioGroup rgOptions,
            @NonNull RecyclerView rvPhotos, @NonNull FontTextView tvBack,
            @NonNull FontTextView tvDescTips, @NonNull FontTextView tvEmailTips,
            @NonNull FontTextView tvPhotoTips, @NonNull FontTextView tvPhotoTitle,
            @NonNull FontTextView tvSubmit) {
        this.rootView = rootView;
        this.etDesc = etDesc;
        this.etEmail = etEmail;
        this.ivPhotoStar = ivPhotoStar;
        this.ivSubmit = ivSubmit;
        this.rbFeedbackOption1 = rbFeedbackOption1;
        this.rbFeedbackOption2 = rbFeedbackOption2;
        this.rbFeedbackOption3 = rbFeedbackOption3;
        this.rbFeedbackOption4 = rbFeedbackOption4;
        this.rbFeedbackOption5 = rbFeedbackOption5;
        this.rgOptions = rgOptions;
        this.rvPhotos = rvPhotos;
        this.tvBack = tvBack;
        this.tvDescTips = tvDescTips;
        this.tvEmailTips = tvEmailTips;
        this.tvPhotoTips = tvPhotoTips;
        this.tvPhotoTitle = tvPhotoTitle;
        this.tvSubmit = tvSubmit;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching but still passes parent, so the root gets layout params
        // suited to parent. bind then receives the layout's own root rather than parent.
        View root = inflater.inflate(R.layout.activity_feedback, parent, false);
        // parent must be non-null whenever attachToParent is true, since it is dereferenced here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFeedbackBinding bind(@NonNull View rootView) {
        int id;
        // Leaving this block by break means a view was missing; a successful run returns from
        // inside the block.
        missingId: {
            // id is set before each lookup so that a break leaves it naming the view not found.
            // The lookups follow alphabetical ID order, from et_desc to tv_submit, so if both
            // et_email and tv_submit were missing, et_email is the one reported.
            id = R.id.et_desc;
            // findChildViewById looks only among the views beneath rootView and gives null on no
            // match.
            EditText etDesc = ViewBindings.findChildViewById(rootView, id);
            if (etDesc == null) {
                break missingId;
            }

            id = R.id.et_email;
            EditText etEmail = ViewBindings.findChildViewById(rootView, id);
            if (etEmail == null) {
                break missingId;
            }

            id = R.id.iv_photo_star;
            ImageView ivPhotoStar = ViewBindings.findChildViewById(rootView, id);
            if (ivPhotoStar == null) {
                break missingId;
            }

            id = R.id.iv_submit;
            ImageView ivSubmit = ViewBindings.findChildViewById(rootView, id);
            if (ivSubmit == null) {
                break missingId;
            }

            id = R.id.rb_feedback_option_1;
            RadioButton rbFeedbackOption1 = ViewBindings.findChildViewById(rootView, id);
            if (rbFeedbackOption1 == null) {
                break missingId;
            }

            id = R.id.rb_feedback_option_2;
            RadioButton rbFeedbackOption2 = ViewBindings.findChildViewById(rootView, id);
            if (rbFeedbackOption2 == null) {
                break missingId;
            }

            id = R.id.rb_feedback_option_3;
            RadioButton rbFeedbackOption3 = ViewBindings.findChildViewById(rootView, id);
            if (rbFeedbackOption3 == null) {
                break missingId;
            }

            id = R.id.rb_feedback_option_4;
            RadioButton rbFeedbackOption4 = ViewBindings.findChildViewById(rootView, id);
            if (rbFeedbackOption4 == null) {
                break missingId;
            }

            id = R.id.rb_feedback_option_5;
            RadioButton rbFeedbackOption5 = ViewBindings.findChildViewById(rootView, id);
            if (rbFeedbackOption5 == null) {
                break missingId;
            }

            id = R.id.rg_options;
            RadioGroup rgOptions = ViewBindings.findChildViewById(rootView, id);
            if (rgOptions == null) {
                break missingId;
            }

            id = R.id.rv_photos;
            RecyclerView rvPhotos = ViewBindings.findChildViewById(rootView, id);
            if (rvPhotos == null) {
                break missingId;
            }

            id = R.id.tv_back;
            FontTextView tvBack = ViewBindings.findChildViewById(rootView, id);
            if (tvBack == null) {
                break missingId;
            }

            id = R.id.tv_desc_tips;
            FontTextView tvDescTips = ViewBindings.findChildViewById(rootView, id);
            if (tvDescTips == null) {
                break missingId;
            }

            id = R.id.tv_email_tips;
            FontTextView tvEmailTips = ViewBindings.findChildViewById(rootView, id);
            if (tvEmailTips == null) {
                break missingId;
            }

            id = R.id.tv_photo_tips;
            FontTextView tvPhotoTips = ViewBindings.findChildViewById(rootView, id);
            if (tvPhotoTips == null) {
                break missingId;
            }

            id = R.id.tv_photo_title;
            FontTextView tvPhotoTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvPhotoTitle == null) {
                break missingId;
            }

            id = R.id.tv_submit;
            FontTextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
            if (tvSubmit == null) {
                break missingId;
            }

            // Reached only after all 17 lookups returned non-null. The cast requires the layout
            // root to be a LinearLayout and throws ClassCastException otherwise.
            return new ActivityFeedbackBinding((LinearLayout) rootView, etDesc, etEmail,
                    ivPhotoStar, ivSubmit, rbFeedbackOption1, rbFeedbackOption2,
                    rbFeedbackOption3, rbFeedbackOption4, rbFeedbackOption5, rgOptions, rvPhotos,
                    tvBack, tvDescTips, tvEmailTips, tvPhotoTips, tvPhotoTitle, tvSubmit);
        }
        // Reports the missing view by its resource name, for example
        // "com.bralatia.game.pixel.cn:id/et_email", rather than by its number.
        String missingId = rootView.getResources().getResourceName(id);
        // Runs only after a break, with id still holding the ID that failed. The exception is
        // unchecked, so it reaches callers of bind or inflate undeclared.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
