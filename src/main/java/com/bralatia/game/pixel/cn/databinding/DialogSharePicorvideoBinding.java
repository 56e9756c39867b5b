/*
 * Binds the dialog_share_picorvideo layout, exposing two LinearLayout option containers and the
 * root LinearLayout. inflate produces the tree and hands it to bind. bind searches for
 * tv_dialog_pic then tv_dialog_video and throws a NullPointerException naming the first one
 * missing. Only those two children are looked up; the root is stored twice, as the value returned
 * by getRoot and as the rootLayout field.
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

public final class DialogSharePicorvideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same object as rootView; bind passes the root for both, so it is never looked up by
   * ID.
   */
  @NonNull
  public final LinearLayout rootLayout;

  /**
   * Despite the tv prefix this is typed LinearLayout; a view with this ID of another type fails
   * with ClassCastException during bind.
   */
  @NonNull
  public final LinearLayout tvDialogPic;

  @NonNull
  public final LinearLayout tvDialogVideo;

  private DialogSharePicorvideoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rootLayout, @NonNull LinearLayout tvDialogPic,
      @NonNull LinearLayout tvDialogVideo) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.tvDialogPic = tvDialogPic;
    this.tvDialogVideo = tvDialogVideo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSharePicorvideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSharePicorvideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; the view is added to parent only when attachToParent is true,
    // which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_share_picorvideo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSharePicorvideoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If tv_dialog_pic is missing, the break leaves id at its value and tv_dialog_video is never
      // searched.
      id = R.id.tv_dialog_pic;
      LinearLayout tvDialogPic = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogPic == null) {
        break missingId;
      }

      id = R.id.tv_dialog_video;
      LinearLayout tvDialogVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogVideo == null) {
        break missingId;
      }

      // rootView is cast once per argument and passed as both root and rootLayout. Any
      // non-LinearLayout root fails here with ClassCastException.
      return new DialogSharePicorvideoBinding((LinearLayout) rootView, (LinearLayout) rootView, tvDialogPic, tvDialogVideo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
