/*
 * Response pairing two strings, points and colors, with getters and setters; their format is
 * neither parsed nor checked here.
 */
package com.bralatia.game.pixel.cn.bean;

public class PostPoints extends BaseResponseBean {
    private String points;
    private String colors;

    public String getColors() {
        return colors;
    }

    public String getPoints() {
        return points;
    }

    public void setColors(String colors) {
        this.colors = colors;
    }

    public void setPoints(String points) {
        this.points = points;
    }
}
