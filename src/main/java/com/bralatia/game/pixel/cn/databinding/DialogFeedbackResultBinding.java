/*
 * Inflates or wraps the dialog_feedback_result view tree and keeps typed references to its
 * LinearLayout root and three FontTextView children. Both inflate overloads pass the new root to
 * bind. bind resolves each child by id and constructs the instance only when all three exist;
 * otherwise it throws, naming the first id it could not find.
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

public final class DialogFeedbackResultBinding implements ViewBinding {
    /**
     * Private and exposed through getRoot typed as LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FontTextView tvContent;

    @NonNull
    public final FontTextView tvOk;

    @NonNull
    public final FontTextView tvTitle;

    private DialogFeedbackResultBinding(@NonNull LinearLayout rootView,
            @NonNull FontTextView tvContent, @NonNull FontTextView tvOk,
            @NonNull FontTextView tvTitle) {
        this.rootView = rootView;
        this.tvContent = tvContent;
        this.tvOk = tvOk;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogFeedbackResultBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is returned detached and without parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogFeedbackResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The false flag makes inflate return the new root, not the parent; attaching, when asked,
        // is done by hand next.
        View root = inflater.inflate(R.layout.dialog_feedback_result, parent, false);
        // A true flag needs a non-null parent, or addView throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogFeedbackResultBinding bind(@NonNull View rootView) {
        // On a missing child view, id holds the resource id that was not found.
        int id;
        // Lookups run tv_content, tv_ok, then tv_title, and the first null breaks to the throw.
        // For example, if tv_ok and tv_title are both absent, the message names tv_ok.
        missingId: {
            id = R.id.tv_content;
            FontTextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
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
            return new DialogFeedbackResultBinding((LinearLayout) rootView, tvContent, tvOk,
                    tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message carries the resource name from getResourceName rather than the numeric id.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
