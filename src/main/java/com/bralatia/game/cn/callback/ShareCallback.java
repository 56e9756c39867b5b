/*
 * Reports which share output the user chose, so saving or sharing can go on.
 */
package com.bralatia.game.cn.callback;

/**
 * The user's choice on the share screen: a photo (true) or a timelapse video (false).
 */
public interface ShareCallback {
    void onSaveFinished(boolean isPhoto);
}
