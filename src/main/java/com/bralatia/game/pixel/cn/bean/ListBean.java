/*
 * Response holding a list of works and a minId, both settable; OtherUploadBean extends it and adds
 * user details alongside the same list.
 */
package com.bralatia.game.pixel.cn.bean;

import com.bralatia.game.cn.bean.DbWorkPixelModel;

import java.util.List;

public class ListBean extends BaseResponseBean{

    private int minId;
    private List<DbWorkPixelModel> list;

    public List<DbWorkPixelModel> getList() {
        return list;
    }

    public int getMinId() {
        return minId;
    }

    public void setList(List<DbWorkPixelModel> list) {
        this.list = list;
    }

    public void setMinId(int minId) {
        this.minId = minId;
    }
}
