/*
 * Serializable pair of a list type and a user id; the type is meant to be one of the five TYPE_
 * constants, but the constructor stores any int without checking it.
 */
package com.bralatia.game.pixel.cn.bean;

import java.io.Serializable;

public class PostType implements Serializable{

    public static final int TYPE_RECOMMEND = 1;
    public static final int TYPE_FOLLOW = 2;
    public static final int TYPE_NEW = 3;
    public static final int TYPE_MINE = 4;
    public static final int TYPE_OTHER = 5;

    private int type;
    private int userId;

    public PostType(int type, int userId) {
        this.type = type;
        this.userId = userId;
    }

    public int getType() {
        return type;
    }

    public int getUserId() {
        return userId;
    }
}
