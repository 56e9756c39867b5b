/*
 * A plain AppCompatTextView subclass. Its three constructors forward to the superclass, so it can
 * be built in code, as BottomBar does, or inflated from layouts.
 */
package com.bralatia.game.pixel.cn.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 应用里的文字控件（布局和列表格子都用它），显示同 TextView。
 */
public class FontTextView extends AppCompatTextView {

    public FontTextView(Context context) {
        super(context);
    }

    public FontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FontTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
