package com.bralatia.game.cn.adapter.listener;

/**
 * The same callbacks as PixelChangeListener, under the name the Pixels and Users tabs use.
 */
public interface PixelItemListener extends PixelChangeListener {
}
