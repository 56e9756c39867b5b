/*
 * Binds the dialog_video_share_way layout: a RelativeLayout root holding four plain TextViews for
 * description, title and two share choices. inflate builds the tree and passes the root to bind.
 * bind resolves the four children in the order tv_desc, tv_share_with_normal, tv_share_with_url,
 * tv_title and throws naming the first missing one. The returned binding's fields are all final.
 */
package com.bralatia.game.pixel.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralatia.game.pixel.cn.R;

public final class DialogVideoShareWayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * These fields are typed as android.widget.TextView, not the FontTextView used by the other
   * dialog bindings, so any TextView subclass with a matching id is accepted.
   */
  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvShareWithNormal;

  @NonNull
  public final TextView tvShareWithUrl;

  @NonNull
  public final TextView tvTitle;

  private DialogVideoShareWayBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvDesc,
      @NonNull TextView tvShareWithNormal, @NonNull TextView tvShareWithUrl,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvDesc = tvDesc;
    this.tvShareWithNormal = tvShareWithNormal;
    this.tvShareWithUrl = tvShareWithUrl;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVideoShareWayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVideoShareWayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns the inflated root and not the parent; a given parent
    // only supplies layout params until addView runs.
    View root = inflater.inflate(R.layout.dialog_video_share_way, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVideoShareWayBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // If tv_share_with_url and tv_title are both missing, the exception names only
    // tv_share_with_url, the one looked up first.
    missingId: {
      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_share_with_normal;
      TextView tvShareWithNormal = ViewBindings.findChildViewById(rootView, id);
      if (tvShareWithNormal == null) {
        break missingId;
      }

      id = R.id.tv_share_with_url;
      TextView tvShareWithUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvShareWithUrl == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All four children were found, so the only remaining failure is the RelativeLayout cast on
      // the root.
      return new DialogVideoShareWayBinding((RelativeLayout) rootView, tvDesc, tvShareWithNormal,
          tvShareWithUrl, tvTitle);
    }
    // id holds the value of the lookup that failed and is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
