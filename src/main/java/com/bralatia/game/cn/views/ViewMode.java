/*
 * Plain enum with no fields or behaviour; callers compare these three constants directly.
 */
package com.bralatia.game.cn.views;

/**
 * How EditPixelViews fades the picture while zooming: as is, fading back in (zooming out) or
 * fading out (zooming in).
 */
public enum ViewMode {
    SHOWCOLOR, ADDALPER, LOWERALPER
}
