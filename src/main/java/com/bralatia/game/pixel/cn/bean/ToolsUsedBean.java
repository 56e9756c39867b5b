/*
 * Serializable record of which of four tools, brush, bucket, bomb and palette, have been used for
 * one uId and pId pair, plus a workType and an id. Each tool has its own boolean flag with a
 * getter and setter, and the flags are independent of each other.
 */
package com.bralatia.game.pixel.cn.bean;

import java.io.Serializable;

public class ToolsUsedBean implements Serializable{
    private int id;
    private int uId;
    private int pId;
    private int workType;
    private boolean isBrushUsed;
    private boolean isBucketUsed;
    private boolean isBombUsed;
    private boolean isPaletteUsed;
    /**
     * Brush, bucket and bomb are set false here and palette starts false by the boolean field
     * default, so a new object reports no tool used; id stays 0 until setId.
     */
    public ToolsUsedBean(int uId,int pId,int workType){
        this.uId = uId;
        this.pId = pId;
        this.workType = workType;
        this.isBombUsed = false;
        this.isBrushUsed = false;
        this.isBucketUsed = false;
    }
    public boolean isBombUsed() {
        return isBombUsed;
    }

    public boolean isBrushUsed() {
        return isBrushUsed;
    }

    public boolean isBucketUsed() {
        return isBucketUsed;
    }

    public boolean isPaletteUsed() {
        return isPaletteUsed;
    }

    public int getId() {
        return id;
    }

    public int getWorkType() {
        return workType;
    }

    public int getpId() {
        return pId;
    }

    public int getuId() {
        return uId;
    }

    public void setBombUsed(boolean bombUsed) {
        isBombUsed = bombUsed;
    }

    public void setBrushUsed(boolean brushUsed) {
        isBrushUsed = brushUsed;
    }

    public void setBucketUsed(boolean bucketUsed) {
        isBucketUsed = bucketUsed;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPaletteUsed(boolean paletteUsed) {
        isPaletteUsed = paletteUsed;
    }

    public void setWorkType(int workType) {
        this.workType = workType;
    }

    public void setpId(int pId) {
        this.pId = pId;
    }

    public void setuId(int uId) {
        this.uId = uId;
    }
}
