/*
 * Position-based select and delete callbacks added to the inherited onDone.
 */
package com.bralatia.game.pixel.cn.listener;

public interface SelectListener extends OnDoneListener {

    void onSelect(int position);
    void onDelete(int position);
}
