/*
 * Inflates or wraps the dialog_app_uoload_layout view tree and keeps typed references to its
 * LinearLayout root and two FontTextView children, so callers skip their own lookups. Both inflate
 * overloads pass the new root to bind. bind resolves each child by id in a fixed order and builds
 * an instance only when every child is present. The constructor is private, so bind is the only
 * way to create an instance, and its fields never change afterwards.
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

public final class DialogAppUoloadLayoutBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, which returns it as a LinearLayout rather than the
     * plain View that ViewBinding declares.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FontTextView dialogAppuploadCancel;

    @NonNull
    public final FontTextView dialogAppuploadOk;

    private DialogAppUoloadLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull FontTextView dialogAppuploadCancel,
            @NonNull FontTextView dialogAppuploadOk) {
        this.rootView = rootView;
        this.dialogAppuploadCancel = dialogAppuploadCancel;
        this.dialogAppuploadOk = dialogAppuploadOk;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogAppUoloadLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no parent layout params and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAppUoloadLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false and adding the view by hand lets the parent supply layout params
        // while root itself, not the parent, is what bind receives.
        View root = inflater.inflate(R.layout.dialog_app_uoload_layout, parent, false);
        // A true flag with a null parent fails on the next line with a NullPointerException, so
        // attaching needs a real parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAppUoloadLayoutBinding bind(@NonNull View rootView) {
        // On a missing child view, id holds the resource id that was not found.
        int id;
        // A failed lookup breaks out of this labeled block, skipping the return and reaching the
        // throw. Cancel is checked before ok, so if both are absent the message names
        // dialog_appupload_cancel.
        missingId: {
            id = R.id.dialog_appupload_cancel;
            FontTextView dialogAppuploadCancel = ViewBindings.findChildViewById(rootView, id);
            if (dialogAppuploadCancel == null) {
                break missingId;
            }

            id = R.id.dialog_appupload_ok;
            FontTextView dialogAppuploadOk = ViewBindings.findChildViewById(rootView, id);
            if (dialogAppuploadOk == null) {
                break missingId;
            }

            // The cast requires the root to be a LinearLayout; any other root type throws
            // ClassCastException even when both children exist.
            return new DialogAppUoloadLayoutBinding((LinearLayout) rootView, dialogAppuploadCancel,
                    dialogAppuploadOk);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
