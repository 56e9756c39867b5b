/*
 * Read-only response carrying two counts, followers and following; it defines no setters.
 */
package com.bralatia.game.pixel.cn.bean;

public class FollowNumBean extends BaseResponseBean{

    private int followers;
    private int following;

    public int getFollowers() {
        return followers;
    }

    public int getFollowing() {
        return following;
    }
}
