/*
 * Response holding a page of topic details and its minId, both with getters and setters; it has
 * the same shape as ListBean but holds topics.
 */
package com.bralatia.game.pixel.cn.bean;

import java.util.List;

public class TopicBean extends BaseResponseBean {

    private int minId;
    private List<TopicDetailsBean> list;

    public List<TopicDetailsBean> getList() {
        return list;
    }

    public int getMinId() {
        return minId;
    }

    public void setList(List<TopicDetailsBean> list) {
        this.list = list;
    }

    public void setMinId(int minId) {
        this.minId = minId;
    }
}
