/*
 * Extends the work-list response with a user's picture, name, follower and following counts, and a
 * follow flag stored as an int using BOOLEAN_FALSE (0) and BOOLEAN_TRUE (1).
 */
package com.bralatia.game.pixel.cn.bean;

public class OtherUploadBean extends ListBean {

    public static final int BOOLEAN_FALSE = 0;
    public static final int BOOLEAN_TRUE = 1;

    private String userPic;
    private String userName;
    private int isFollow;
    private int followers;
    private int following;

    /**
     * Flips the flag through isFollowed: 1 becomes 0, while 0 or any other stored value, such as
     * 2, becomes 1, since only exactly 1 counts as followed.
     */
    public void changeFollowed() {
        this.isFollow = isFollowed() ? BOOLEAN_FALSE : BOOLEAN_TRUE;
    }

    public int getFollowers() {
        return followers;
    }

    public int getFollowing() {
        return following;
    }

    public int getIsFollow() {
        return isFollow;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserPic() {
        return userPic;
    }

    public boolean isFollowed() {
        return isFollow == BOOLEAN_TRUE;
    }
}
