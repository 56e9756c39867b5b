package com.bralatia.game.pixel.cn.presenter;

/**
 * Paged list loader; minId is the paging cursor, and onDestroy stops delivery.
 */
public interface ListPresenter {
    void setMinId(int minId);

    void loadList(boolean isRefresh, int requestCode);

    void onDestroy();
}
