/*
 * Adds to a ListBean page the category list sent beside it; that list stays null until it is
 * decoded or set.
 */
package com.bralatia.game.pixel.cn.bean;

import java.util.List;

/**
 * A page of works plus the category list.
 */
public class UploadBean extends ListBean {

    private List<CategoryBean> categoryList;

    public List<CategoryBean> getCategoryList() {
        return categoryList;
    }

    public void setCategoryList(List<CategoryBean> categoryList) {
        this.categoryList = categoryList;
    }
}
