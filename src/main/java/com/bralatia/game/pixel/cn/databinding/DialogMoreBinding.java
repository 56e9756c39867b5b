/*
 * Inflates or wraps the dialog_more view tree and keeps typed references to its ConstraintLayout
 * root and two FontTextView children. Both inflate overloads pass the new root to bind. bind
 * resolves the bottom view and then the top view by id, and it builds the instance only when both
 * exist, throwing with the first missing id otherwise.
 */
package com.bralatia.game.pixel.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralatia.game.pixel.cn.R;
import com.bralatia.game.pixel.cn.views.FontTextView;

public final class DialogMoreBinding implements ViewBinding {
    /**
     * Private and exposed through getRoot typed as ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FontTextView tvBottom;

    @NonNull
    public final FontTextView tvTop;

    private DialogMoreBinding(@NonNull ConstraintLayout rootView, @NonNull FontTextView tvBottom,
            @NonNull FontTextView tvTop) {
        this.rootView = rootView;
        this.tvBottom = tvBottom;
        this.tvTop = tvTop;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogMoreBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent leaves the root detached and without parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogMoreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The false flag returns the new root itself for bind, while a supplied parent still sets
        // its layout params.
        View root = inflater.inflate(R.layout.dialog_more, parent, false);
        // A true flag with a null parent throws a NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogMoreBinding bind(@NonNull View rootView) {
        // On a missing child view, id holds the resource id that was not found.
        int id;
        // tv_bottom is checked before tv_top, so if both are absent the message names tv_bottom,
        // and tv_top is never looked up.
        missingId: {
            id = R.id.tv_bottom;
            FontTextView tvBottom = ViewBindings.findChildViewById(rootView, id);
            if (tvBottom == null) {
                break missingId;
            }

            id = R.id.tv_top;
            FontTextView tvTop = ViewBindings.findChildViewById(rootView, id);
            if (tvTop == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a ConstraintLayout.
            return new DialogMoreBinding((ConstraintLayout) rootView, tvBottom, tvTop);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message carries the resource name from getResourceName, not the numeric id.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
