/*
 * Inflates or wraps the dialog_message view tree and keeps typed references to its RelativeLayout
 * root, an ImageView and a WebView. Both inflate overloads pass the new root to bind. bind
 * resolves bt_agree and then webview, and it builds the instance only when both are present,
 * throwing with the first missing id otherwise.
 */
package com.bralatia.game.pixel.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralatia.game.pixel.cn.R;

public final class DialogMessageBinding implements ViewBinding {
    /**
     * Private and exposed through getRoot typed as RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView btAgree;

    @NonNull
    public final WebView webview;

    private DialogMessageBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btAgree,
            @NonNull WebView webview) {
        this.rootView = rootView;
        this.btAgree = btAgree;
        this.webview = webview;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogMessageBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root stays detached and gets no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogMessageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false returns the new root itself rather than the parent; attaching is
        // handled next.
        View root = inflater.inflate(R.layout.dialog_message, parent, false);
        // When true, the parent must be non-null, or addView throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogMessageBinding bind(@NonNull View rootView) {
        // On a missing child view, id holds the resource id that was not found.
        int id;
        // bt_agree is checked first, so if both children are absent the message names bt_agree.
        missingId: {
            id = R.id.bt_agree;
            ImageView btAgree = ViewBindings.findChildViewById(rootView, id);
            if (btAgree == null) {
                break missingId;
            }

            id = R.id.webview;
            // A view with this id that is not a WebView throws ClassCastException on this
            // assignment rather than reaching the break.
            WebView webview = ViewBindings.findChildViewById(rootView, id);
            if (webview == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a RelativeLayout.
            return new DialogMessageBinding((RelativeLayout) rootView, btAgree, webview);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
