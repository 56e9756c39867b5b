/*
 * Callback pair that a ColorSeekBarView drives: progress calls while the finger is down and
 * moving, then one release call. Each call carries the bar's flag.
 */
package com.bralatia.game.cn.views;

/**
 * What a ColorSeekBarView reports: the progress on every touch down and move, and the release.
 * The flag is the one given to setListener (the size bar's or the colour bar's).
 */
public interface SeekBarListener {

    void onProgressChanged(ColorSeekBarView seekBarView, int progress, boolean isLarge);

    void onTouchReleased(ColorSeekBarView seekBarView, boolean isLarge);
}
