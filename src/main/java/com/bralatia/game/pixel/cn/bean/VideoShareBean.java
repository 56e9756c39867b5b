/*
 * Response with one url string; the field is package-private, not private.
 */
package com.bralatia.game.pixel.cn.bean;

public class VideoShareBean extends BaseResponseBean {

    String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
