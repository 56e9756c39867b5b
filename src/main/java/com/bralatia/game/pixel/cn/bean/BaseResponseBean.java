/*
 * Base of every server reply: holds the decoded stat code, which each subclass inherits next to
 * its own fields.
 */
package com.bralatia.game.pixel.cn.bean;

import java.io.Serializable;

/**
 * Every server reply carries stat: 10000 ok, 10004 end of a list, 10006 login expired.
 */
public class BaseResponseBean implements Serializable {

    private int stat;

    public int getStat() {
        return stat;
    }
}
