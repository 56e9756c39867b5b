package com.bralatia.game.cn.listener;

import com.bralatia.game.cn.bean.ImageAttr;

/**
 * Actions on a My-work cell: its menu, and the work dialog's delete (isSaved true), reset (false) and
 * share.
 */
public interface ItemActionListener {
    void onItemMenuClick(int position, ImageAttr imageAttr);

    void onWorkStateChanged(int pixelId, int fId, boolean isSaved);

    void shareWork(int pixelId, int fId, boolean isSaved);
}
