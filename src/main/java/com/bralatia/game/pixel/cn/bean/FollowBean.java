/*
 * Carries one listed user's id, name, picture and isFollow flag; there are no setters, so the
 * values arrive when a reply is decoded.
 */
package com.bralatia.game.pixel.cn.bean;

/**
 * One user in a follower or following list.
 */
public class FollowBean {

    private int uid;
    private String userName;
    private String userPic;
    private int isFollow;

    public int getUid() {
        return uid;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserPic() {
        return userPic;
    }

    public int getIsFollow() {
        return isFollow;
    }
}
