package com.umeng.message.entity;

/**
 * Stand-in for the Umeng push message: the fields the app's handler reads.
 */
public class UMessage {
    public int builder_id;
    public String ticker;
    public String title;
    public String text;
}
