/*
 * Inflates or wraps the dialog_login_invalid view tree and keeps typed references to its
 * LinearLayout root and three FontTextView children. Both inflate overloads pass the new root to
 * bind. bind resolves each child by id in a fixed order and builds the instance only when all
 * three are found, throwing otherwise.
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

public final class DialogLoginInvalidBinding implements ViewBinding {
    /**
     * Private and exposed through getRoot typed as LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FontTextView tvDesc;

    @NonNull
    public final FontTextView tvOk;

    @NonNull
    public final FontTextView tvTitle;

    private DialogLoginInvalidBinding(@NonNull LinearLayout rootView, @NonNull FontTextView tvDesc,
            @NonNull FontTextView tvOk, @NonNull FontTextView tvTitle) {
        this.rootView = rootView;
        this.tvDesc = tvDesc;
        this.tvOk = tvOk;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogLoginInvalidBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is returned detached and without parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogLoginInvalidBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false gives back the new root itself, while a supplied parent still sets
        // its layout params; attaching is done next.
        View root = inflater.inflate(R.layout.dialog_login_invalid, parent, false);
        // Requires a non-null parent when true, or addView throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogLoginInvalidBinding bind(@NonNull View rootView) {
        // On a missing child view, id holds the resource id that was not found.
        int id;
        // Lookups run tv_desc, tv_ok, tv_title, and the first null breaks past the return. For
        // example, if tv_desc alone is absent, no further lookups run and the message names
        // tv_desc.
        missingId: {
            id = R.id.tv_desc;
            FontTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tv_ok;
            FontTextView tvOk = ViewBindings.findChildViewById(rootView, id);
            if (tvOk == null) {
                break missingId;
            }

            id = R.id.tv_title;
            FontTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout.
            return new DialogLoginInvalidBinding((LinearLayout) rootView, tvDesc, tvOk, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message holds the resource name from getResourceName, not the numeric id.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
