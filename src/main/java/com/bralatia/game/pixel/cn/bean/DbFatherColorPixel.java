/*
 * Plain record of a stored pixel work's tableType, sonName, pixelsId, workType and photoNumber,
 * read and written through getters and setters with no checks on any value.
 */
package com.bralatia.game.pixel.cn.bean;

public class DbFatherColorPixel {

    private int tableType;
    private String sonName;
    private int pixelsId;
    //作品类型
    private int workType;
    private int photoNumber;

    public int getPhotoNumber() {
        return photoNumber;
    }

    public int getPixelsId() {
        return pixelsId;
    }

    public String getSonName() {
        return sonName;
    }

    public int getTableType() {
        return tableType;
    }

    public int getWorkType() {
        return workType;
    }

    public void setPhotoNumber(int photoNumber) {
        this.photoNumber = photoNumber;
    }

    public void setPixelsId(int pixelsId) {
        this.pixelsId = pixelsId;
    }

    public void setSonName(String sonName) {
        this.sonName = sonName;
    }

    public void setTableType(int tableType) {
        this.tableType = tableType;
    }

    public void setWorkType(int workType) {
        this.workType = workType;
    }

    @Override
    public String toString() {
        // Prints the fields in a different order than declared, with tableType last; sonName is
        // wrapped in single quotes, so a null value shows as 'null'.
        return "DbFatherColorPixel{" +
                "sonName='" + sonName + '\'' +
                ", pixelsId=" + pixelsId +
                ", workType=" + workType +
                ", photoNumber=" + photoNumber +
                ", tableType=" + tableType +
                '}';
    }
}
