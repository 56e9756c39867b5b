/*
 * Keeps only the prize's drawing Rect, protected so subclasses and the package can reach it.
 */
package com.bralatia.game.pixel.cn.bean;

import android.graphics.Rect;

/**
 * A prize on the lottery board and the area it is drawn in.
 */
public class Prize {

    protected Rect rect;
}
