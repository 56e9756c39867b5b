/*
 * Inflates or wraps the dialog_limitone view tree and keeps typed references to its LinearLayout
 * root and four FontTextView children. Both inflate overloads pass the new root to bind. bind
 * looks up the children in a fixed order and constructs the instance only when all four are found;
 * a missing one ends the lookups with an exception.
 */
package com.bralatia.game.pixel.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralatia.game.pixel.cn.R;
import com.bralatia.game.pixel.cn.views.FontTextView;

public final class DialogLimitoneBinding implements ViewBinding {
    /**
     * Private and exposed through getRoot typed as LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FontTextView tvCancel;

    @NonNull
    public final FontTextView tvContinue;

    @NonNull
    public final FontTextView tvPrivacy;

    /**
     * Bound to the id tv_privacy_1, whose underscore before the digit is dropped in this field's
     * name.
     */
    @NonNull
    public final FontTextView tvPrivacy1;

    private DialogLimitoneBinding(@NonNull LinearLayout rootView, @NonNull FontTextView tvCancel,
            @NonNull FontTextView tvContinue, @NonNull FontTextView tvPrivacy,
            @NonNull FontTextView tvPrivacy1) {
        this.rootView = rootView;
        this.tvCancel = tvCancel;
        this.tvContinue = tvContinue;
        this.tvPrivacy = tvPrivacy;
        this.tvPrivacy1 = tvPrivacy1;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogLimitoneBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root stays detached and gets no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogLimitoneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false returns the new root itself for bind, while a given parent still
        // supplies layout params.
        View root = inflater.inflate(R.layout.dialog_limitone, parent, false);
        // When true, the parent must be non-null, or addView throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogLimitoneBinding bind(@NonNull View rootView) {
        // On a missing child view, id holds the resource id that was not found.
        int id;
        // Lookups run tv_cancel, tv_continue, tv_privacy, tv_privacy_1, and the first null breaks
        // past the return. For example, if only tv_privacy_1 is absent, the first three lookups
        // succeed and the message names tv_privacy_1.
        missingId: {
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

            id = R.id.tv_privacy;
            FontTextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
            if (tvPrivacy == null) {
                break missingId;
            }

            id = R.id.tv_privacy_1;
            FontTextView tvPrivacy1 = ViewBindings.findChildViewById(rootView, id);
            if (tvPrivacy1 == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout.
            return new DialogLimitoneBinding((LinearLayout) rootView, tvCancel, tvContinue,
                    tvPrivacy, tvPrivacy1);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message carries the resource name from getResourceName, not the raw integer id.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
