/*
 * Read-only response holding a page of follow entries and its minId; the class defines no setters.
 */
package com.bralatia.game.pixel.cn.bean;

import java.util.List;

public class FollowListBean extends BaseResponseBean {
    private List<FollowBean> list;
    private int minId;

    public List<FollowBean> getList() {
        return list;
    }

    public int getMinId() {
        return minId;
    }
}
