/*
 * Implementers receive a single call that takes no arguments.
 */
package com.bralatia.game.pixel.cn.listener;

/**
 * Chose to pick a picture from the gallery.
 */
public interface ImagePickListener {
    void onPickImage();
}
