/*
 * Generic reply body with getters only, so its values come solely from whatever fills the private
 * fields. T sets the type of the items in list.
 */
package com.bralatia.game.pixel.cn.bean;

import java.util.List;

/**
 * The common server reply: stat, the user's counts and flags, and a page of items with its minId cursor.
 */
public class BasePixelDotData<T> extends BaseResponseBean {

    private int id;
    private String token;
    private int allNumber;
    private int limitCount;
    private int like;
    private int share;
    private int comment;
    private int buyCount;
    private int minId;
    /**
     * This can be null when a reply has no items, which is why TopicActivity checks getList()
     * before using it.
     */
    private List<T> list;

    public int getId() {
        return id;
    }

    public String getToken() {
        return token;
    }

    public int getAllNumber() {
        return allNumber;
    }

    public int getLimitCount() {
        return limitCount;
    }

    public int getLike() {
        return like;
    }

    public int getShare() {
        return share;
    }

    public int getComment() {
        return comment;
    }

    public int getBuyCount() {
        return buyCount;
    }

    public int getMinId() {
        return minId;
    }

    public List<T> getList() {
        return list;
    }
}
