/*
 * Inflates or wraps the dialog_limitone_cn view tree and keeps typed references to its
 * LinearLayout root, a CheckBox and a TextView. Both inflate overloads pass the new root to bind.
 * bind resolves the two children by id and constructs the instance only when both are present;
 * otherwise it throws, naming the missing id.
 */
package com.bralatia.game.pixel.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralatia.game.pixel.cn.R;

public final class DialogLimitoneCnBinding implements ViewBinding {
    /**
     * Private and exposed through getRoot typed as LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CheckBox checkboxLimit;

    @NonNull
    public final TextView tvDialogLimit;

    private DialogLimitoneCnBinding(@NonNull LinearLayout rootView,
            @NonNull CheckBox checkboxLimit, @NonNull TextView tvDialogLimit) {
        this.rootView = rootView;
        this.checkboxLimit = checkboxLimit;
        this.tvDialogLimit = tvDialogLimit;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogLimitoneCnBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent leaves the root detached and without parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogLimitoneCnBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The false flag returns the new root itself, which bind needs; attaching follows only if
        // asked.
        View root = inflater.inflate(R.layout.dialog_limitone_cn, parent, false);
        // A true flag with a null parent throws a NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogLimitoneCnBinding bind(@NonNull View rootView) {
        // On a missing child view, id holds the resource id that was not found.
        int id;
        // checkbox_limit is checked before tv_dialog_limit, so if both are absent the message
        // names checkbox_limit.
        missingId: {
            id = R.id.checkbox_limit;
            // findChildViewById is generic, so a view with this id that is not a CheckBox throws
            // ClassCastException on this assignment instead of taking the break.
            CheckBox checkboxLimit = ViewBindings.findChildViewById(rootView, id);
            if (checkboxLimit == null) {
                break missingId;
            }

            id = R.id.tv_dialog_limit;
            TextView tvDialogLimit = ViewBindings.findChildViewById(rootView, id);
            if (tvDialogLimit == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout.
            return new DialogLimitoneCnBinding((LinearLayout) rootView, checkboxLimit,
                    tvDialogLimit);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
