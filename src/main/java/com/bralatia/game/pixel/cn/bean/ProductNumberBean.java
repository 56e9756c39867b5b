/*
 * Holds a tool type and its count in private fields with no accessors.
 */
package com.bralatia.game.pixel.cn.bean;

/**
 * How many of one tool (product) a user has.
 */
public class ProductNumberBean {

    private int type;
    private int number;
}
