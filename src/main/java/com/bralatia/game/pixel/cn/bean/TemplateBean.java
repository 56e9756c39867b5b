/*
 * Extends UploadBean with a topList of topic details, exposed only through a getter.
 */
package com.bralatia.game.pixel.cn.bean;

import java.util.List;

public class TemplateBean extends UploadBean  {

    private List<TopicDetailsBean> topList;

    public List<TopicDetailsBean> getTopList() {
        return topList;
    }
}
