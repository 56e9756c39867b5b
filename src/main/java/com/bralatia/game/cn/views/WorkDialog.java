/*
 * A popup menu tied to one saved work. setWork stores the work's ids and its screen position, and
 * onCreate wires the three actions and pins the window's top-left corner to that position. Each
 * tap closes the menu, then hands the stored ids to the ItemActionListener.
 */
package com.bralatia.game.cn.views;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.bralatia.game.cn.bean.ImageAttr;
import com.bralatia.game.cn.listener.ItemActionListener;
import com.bralatia.game.pixel.cn.R;

/**
 * The menu of a My-work cell, shown where the cell's picture is: delete the work, reset it, or
 * share it.
 */
public class WorkDialog extends Dialog implements View.OnClickListener {
    /**
     * Supplies the window offset; when it is null, the dialog keeps the theme's default placement.
     */
    private ImageAttr imageAttr;
    private int pixelId;
    private int fId;
    private ItemActionListener listener;

    public WorkDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Call this before the first show, because onCreate runs only once per Dialog instance and
     * reads imageAttr only then.
     */
    public void setWork(ImageAttr imageAttr, int pixelId, int fId) {
        this.imageAttr = imageAttr;
        this.pixelId = pixelId;
        this.fId = fId;
    }

    public void setListener(ItemActionListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_work);
        findViewById(R.id.tv_work_delete).setOnClickListener(this);
        findViewById(R.id.tv_work_reset).setOnClickListener(this);
        findViewById(R.id.tv_work_share).setOnClickListener(this);
        setCanceledOnTouchOutside(true);
        if (imageAttr != null) {
            WindowManager.LayoutParams params = getWindow().getAttributes();
            // TOP | START makes x and y offsets from the screen's top-left, so the menu's corner
            // lands on the picture's left and top.
            params.gravity = Gravity.TOP | Gravity.START;
            params.x = imageAttr.getLeft();
            params.y = imageAttr.getTop();
            getWindow().setAttributes(params);
        }
    }

    @Override
    public void onClick(View view) {
        // The menu is dismissed first, so it closes even when no listener is set.
        dismiss();
        if (listener == null) return;
        switch (view.getId()) {
            case R.id.tv_work_delete:
                // The same listener call serves both items: true is sent for the delete item and
                // false for reset.
                listener.onWorkStateChanged(pixelId, fId, true);
                break;
            case R.id.tv_work_reset:
                listener.onWorkStateChanged(pixelId, fId, false);
                break;
            case R.id.tv_work_share:
                // The share takes the same arguments; it does not change the work.
                listener.shareWork(pixelId, fId, false);
                break;
        }
    }
}
