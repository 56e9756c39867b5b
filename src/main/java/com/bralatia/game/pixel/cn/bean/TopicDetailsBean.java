/*
 * Describes one topic and, once its details arrive, the works in it. A bean that already has id,
 * type, title and banner is filled later by copyData from the detail reply. copyBean makes a
 * header-only copy. As a BaseResponseBean it is Serializable and also carries the reply's stat.
 */
package com.bralatia.game.pixel.cn.bean;

import com.bralatia.game.cn.bean.DbWorkPixelModel;

import java.util.ArrayList;
import java.util.List;

/**
 * A topic ("theme"): type -1 is a link banner whose title is its URL, 1 a topic whose works are locked,
 * 2 a placeholder banner.
 */
public class TopicDetailsBean extends BaseResponseBean {

    private int id;
    private int type;
    private String title;
    private String banner;
    private String desc;
    private String color;
    private String shareDesc;
    /**
     * Starts empty, so getList is non-null until copyData takes another bean's list.
     */
    private List<DbWorkPixelModel> list = new ArrayList<>();

    public TopicDetailsBean() {
    }

    public TopicDetailsBean(int type) {
        this.type = type;
    }

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getBanner() {
        return banner;
    }

    public String getDesc() {
        return desc;
    }

    public String getColor() {
        return color;
    }

    public String getShareDesc() {
        return shareDesc;
    }

    public List<DbWorkPixelModel> getList() {
        return list;
    }

    /**
     * Takes the details the server sent for this topic.
     */
    public void copyData(TopicDetailsBean bean) {
        // Leaves id, type, title and banner untouched; the list reference is then shared with the
        // given bean, not copied.
        desc = bean.desc;
        color = bean.color;
        shareDesc = bean.shareDesc;
        list = bean.list;
    }

    /**
     * A copy without the works, to travel with a work to the editor.
     */
    public TopicDetailsBean copyBean() {
        TopicDetailsBean bean = new TopicDetailsBean(type);
        bean.id = id;
        bean.title = title;
        bean.banner = banner;
        bean.desc = desc;
        bean.color = color;
        bean.shareDesc = shareDesc;
        // A fresh empty list instead of the shared one, so the copy carries no works and later
        // changes to either list stay apart.
        bean.list = new ArrayList<>();
        return bean;
    }
}
