/*
 * Inflates or wraps the dialog_logout view tree and keeps typed references to its LinearLayout
 * root and two FontTextView children. Both inflate overloads pass the new root to bind, which
 * resolves the cancel view and then the ok view by id. It builds the instance only when both exist
 * and otherwise throws, naming the first id that failed.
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

public final class DialogLogoutBinding implements ViewBinding {
    /**
     * Private and exposed through getRoot typed as LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FontTextView dgLogoutCancel;

    @NonNull
    public final FontTextView dgLogoutOk;

    private DialogLogoutBinding(@NonNull LinearLayout rootView,
            @NonNull FontTextView dgLogoutCancel, @NonNull FontTextView dgLogoutOk) {
        this.rootView = rootView;
        this.dgLogoutCancel = dgLogoutCancel;
        this.dgLogoutOk = dgLogoutOk;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogLogoutBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent leaves the root detached and without parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogLogoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The false flag returns the new root itself for bind; a given parent still supplies
        // layout params.
        View root = inflater.inflate(R.layout.dialog_logout, parent, false);
        // A true flag needs a non-null parent, or addView throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogLogoutBinding bind(@NonNull View rootView) {
        // On a missing child view, id holds the resource id that was not found.
        int id;
        // dg_logout_cancel is checked before dg_logout_ok, so if both are absent the message names
        // dg_logout_cancel.
        missingId: {
            id = R.id.dg_logout_cancel;
            FontTextView dgLogoutCancel = ViewBindings.findChildViewById(rootView, id);
            if (dgLogoutCancel == null) {
                break missingId;
            }

            id = R.id.dg_logout_ok;
            FontTextView dgLogoutOk = ViewBindings.findChildViewById(rootView, id);
            if (dgLogoutOk == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout.
            return new DialogLogoutBinding((LinearLayout) rootView, dgLogoutCancel, dgLogoutOk);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message uses the resource name from getResourceName rather than the raw integer id.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
