/*
 * A full-screen Dialog that places its delete/reset card at the work's on-screen position. Every
 * click first dismisses the dialog. Then a delete or reset click reports to the WorkCallback with
 * the stored pixelId and uid.
 */
package com.bralatia.game.pixel.cn.views;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bralatia.game.cn.bean.ImageAttr;
import com.bralatia.game.pixel.cn.databinding.DialogDeleteResetBinding;
import com.bralatia.game.pixel.cn.listener.WorkCallback;

/**
 * The menu of a work in My works, opened at its picture: delete or reset, each asked of the
 * WorkCallback. A tap beside the menu closes it.
 */
public class WorkDetailDialog extends Dialog implements View.OnClickListener {
    private DialogDeleteResetBinding binding;
    private WorkCallback workCallback;
    private int pixelId, uid;

    public WorkDetailDialog(Context context, int themeResId) {
        super(context, themeResId);
        binding = DialogDeleteResetBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // MATCH_PARENT makes the window fill the screen, so the root view catches taps anywhere
        // outside the card.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        binding.getRoot().setOnClickListener(this);
        binding.tvDelete.setOnClickListener(this);
        binding.tvReset.setOnClickListener(this);
    }

    public void setData(ImageAttr attr, int pixelId, int uid) {
        this.pixelId = pixelId;
        this.uid = uid;
        // The card moves to attr's left and top. setData and setWorkCallback have to be called
        // before delete or reset can be tapped, since onClick uses pixelId, uid and workCallback.
        binding.cardView.setX(attr.getLeft());
        binding.cardView.setY(attr.getTop());
    }

    public void setWorkCallback(WorkCallback workCallback) {
        this.workCallback = workCallback;
    }

    @Override
    public void onClick(View v) {
        // Dismisses on every click; a root-view click matches neither branch, so it only closes
        // the dialog.
        dismiss();
        if (v == binding.tvDelete) {
            workCallback.onWorkActionRequested(pixelId, uid, true);
        } else if (v == binding.tvReset) {
            workCallback.onWorkActionRequested(pixelId, uid, false);
        }
    }
}
