package com.umeng.message.entity;

/**
 * Stand-in for the Umeng push message: the fields the app's handler reads, and img, the picture
 * the push names (a local file or an http address), if any.
 */
public class UMessage {
    public int builder_id;
    public String ticker;
    public String title;
    public String text;
    public String img;
}
