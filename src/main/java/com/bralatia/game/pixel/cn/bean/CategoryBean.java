/*
 * Holds one category's id and title, either decoded from a reply through the empty constructor or
 * built in code with both values at once.
 */
package com.bralatia.game.pixel.cn.bean;

import java.io.Serializable;

/**
 * A template or upload category: its id and its title.
 */
public class CategoryBean implements Serializable {

    private int id;
    private String title;

    public CategoryBean() {
    }

    public CategoryBean(int id, String title) {
        this.id = id;
        this.title = title;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
