/*
 * Inflates or wraps the dialog_delete_reset view tree and keeps typed references to its
 * RelativeLayout root, a CardView, two LinearLayouts and two FontTextViews. Both inflate overloads
 * pass the new root to bind. bind looks up the five children one by one and constructs the
 * instance only after all of them are found. Otherwise it throws, naming the first id that failed.
 */
package com.bralatia.game.pixel.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralatia.game.pixel.cn.R;
import com.bralatia.game.pixel.cn.views.FontTextView;

public final class DialogDeleteResetBinding implements ViewBinding {
    /**
     * Private and exposed through getRoot typed as RelativeLayout; the five public child fields
     * are final and set once in the constructor.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final LinearLayout lineDeleteReset;

    @NonNull
    public final LinearLayout llReset;

    @NonNull
    public final FontTextView tvDelete;

    @NonNull
    public final FontTextView tvReset;

    private DialogDeleteResetBinding(@NonNull RelativeLayout rootView,
            @NonNull CardView cardView, @NonNull LinearLayout lineDeleteReset,
            @NonNull LinearLayout llReset, @NonNull FontTextView tvDelete,
            @NonNull FontTextView tvReset) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.lineDeleteReset = lineDeleteReset;
        this.llReset = llReset;
        this.tvDelete = tvDelete;
        this.tvReset = tvReset;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogDeleteResetBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means the root stays detached and gets no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogDeleteResetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false returns the new root itself, while the parent, if given, still
        // supplies layout params; attaching happens afterwards.
        View root = inflater.inflate(R.layout.dialog_delete_reset, parent, false);
        // A true flag with a null parent throws a NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogDeleteResetBinding bind(@NonNull View rootView) {
        // On a missing child view, id holds the resource id that was not found.
        int id;
        // Any null lookup breaks to the code after this block, so the return is reached only when
        // all five children exist.
        missingId: {
            // Lookups run card_view, line_delete_reset, ll_reset, tv_delete, tv_reset. For
            // example, if ll_reset and tv_reset are both absent, the loop stops at ll_reset and
            // the message names it.
            id = R.id.card_view;
            CardView cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            id = R.id.line_delete_reset;
            LinearLayout lineDeleteReset = ViewBindings.findChildViewById(rootView, id);
            if (lineDeleteReset == null) {
                break missingId;
            }

            id = R.id.ll_reset;
            LinearLayout llReset = ViewBindings.findChildViewById(rootView, id);
            if (llReset == null) {
                break missingId;
            }

            id = R.id.tv_delete;
            FontTextView tvDelete = ViewBindings.findChildViewById(rootView, id);
            if (tvDelete == null) {
                break missingId;
            }

            id = R.id.tv_reset;
            FontTextView tvReset = ViewBindings.findChildViewById(rootView, id);
            if (tvReset == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a RelativeLayout.
            return new DialogDeleteResetBinding((RelativeLayout) rootView, cardView, lineDeleteReset,
                    llReset, tvDelete, tvReset);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message holds the resource name from getResourceName, not the raw integer id.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
