/*
 * Describes one entry in a works list. A normal entry carries ids, image URLs, sizes, counters,
 * uploader info, its color regions and its color order. The same class also carries ad entries:
 * the int constructor picks a Type by ordinal and keeps an ad view that is not serialized.
 * getDbWorkPixelModel returns a slim copy with only the fields needed to reopen a work.
 * getColorOrderModel reads the color order list and returns null instead of failing when that list
 * is null or empty.
 */
package com.bralatia.game.cn.bean;

import com.bralatia.game.pixel.cn.bean.TopicDetailsBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DbWorkPixelModel implements Serializable {
    /**
     * Defaults to 0. MyWorkFragment opens an image preview only when this is greater than 0.
     */
    private int pixelsId = 0;
    private int uid;
    private int uploadId;
    /**
     * MyWorkFragment opens the editor for an item only when state is not 1.
     */
    private int state;
    private String picUrl;
    private String previewUrl;
    private String downloadUrl;
    private String previewMiniUrl;
    private String picMiniUrl;
    private int view;
    private int width;
    private int height;
    private int bitmapWidth;
    private int difficult;
    private String tags;
    private int saveNumber;
    private String uploadPicUrl;
    private String userName;
    private String userPic;
    private int workType;
    private boolean isSave;
    /**
     * Both lists start empty rather than null, but their setters accept null. getColorOrderModel
     * guards against a null order list.
     */
    private List<DbPixelColorModel> colorModels = new ArrayList<>();
    private List<ColorsOrderCates> colorsOrder = new ArrayList<>();
    /**
     * Holds another instance of this class. Among the shown methods only toString reads it, and it
     * prints that nested model through its own toString.
     */
    private DbWorkPixelModel model;
    private boolean isLocal;
    /**
     * Defaults to PIXEL_MODEL, so objects built with the no-arg constructor are ordinary work
     * entries.
     */
    private Type type = Type.PIXEL_MODEL;
    /**
     * The ad view of an ad entry; not serialized.
     */
    private transient Object adData;
    /**
     * 1 when the template is unlocked; absent from the server's JSON means unlocked.
     */
    private int isUnlock = 1;
    /**
     * This field has a setter only, and toString does not print it.
     */
    private TopicDetailsBean topicBean;

    public DbWorkPixelModel() {
    }

    /**
     * An entry of another kind, type being a Type ordinal, holding its ad view.
     */
    public DbWorkPixelModel(int type, Object adData) {
        // The int is used as an index into Type.values(): 0 gives PIXEL_MODEL, 1 gives
        // FACEBOOK_NATIVE_AD and 2 gives COMPANY_AD. Any other value throws
        // ArrayIndexOutOfBoundsException. All other fields keep their defaults, including isUnlock
        // = 1.
        this.type = Type.values()[type];
        this.adData = adData;
    }

    public Object getAdData() {
        return adData;
    }

    public boolean isUnlocked() {
        // Only exactly 1 counts as unlocked; for example, 0 or 2 both make this return false.
        return isUnlock == 1;
    }

    public void setIsUnlock(int isUnlock) {
        this.isUnlock = isUnlock;
    }

    public void setTopicBean(TopicDetailsBean topicBean) {
        this.topicBean = topicBean;
    }
    /**
     * The order of the constants matters, because the int constructor picks a constant by its
     * ordinal. Reordering them changes which entry type a given int produces.
     */
    public enum Type {
        PIXEL_MODEL, // 普通的 model
        FACEBOOK_NATIVE_AD, // facebook native ad
        COMPANY_AD // company ad

    }

    public Type getType() {
        return type;
    }

    public void setType(Type type) {
        this.type = type;
    }

    public boolean isLocal() {
        return isLocal;
    }

    public void setLocal(boolean local) {
        isLocal = local;
    }

    @Override
    public String toString() {
        // Prints the color models and the nested model through their own toString. isLocal, type,
        // adData, isUnlock and topicBean are not printed.
        return "DbWorkPixelModel{" +
                "pixelsId=" + pixelsId +
                ", uid=" + uid +
                ", uploadId=" + uploadId +
                ", state=" + state +
                ", picUrl='" + picUrl + '\'' +
                ", previewUrl='" + previewUrl + '\'' +
                ", downloadUrl='" + downloadUrl + '\'' +
                ", previewMiniUrl='" + previewMiniUrl + '\'' +
                ", picMiniUrl='" + picMiniUrl + '\'' +
                ", view=" + view +
                ", width=" + width +
                ", height=" + height +
                ", bitmapWidth=" + bitmapWidth +
                ", tags='" + tags + '\'' +
                ", saveNumber=" + saveNumber +
                ", colorModels=" + colorModels +
                ", colorsOrder=" + colorsOrder +
                ", isSave=" + isSave +
                ", difficult=" + difficult +
                ", uploadPicUrl='" + uploadPicUrl + '\'' +
                ", userName='" + userName + '\'' +
                ", userPic='" + userPic + '\'' +
                ", workType=" + workType +
                ", model=" + model +
                '}';
    }

    public int getWorkType() {
        return workType;
    }

    public void setWorkType(int workType) {
        this.workType = workType;
    }

    public int getDifficult() {
        return difficult;
    }

    public void setDifficult(int difficult) {
        this.difficult = difficult;
    }

    public String getPreviewMiniUrl() {
        return previewMiniUrl;
    }

    public void setPreviewMiniUrl(String previewMiniUrl) {
        this.previewMiniUrl = previewMiniUrl;
    }

    public String getPicMiniUrl() {
        return picMiniUrl;
    }

    public void setPicMiniUrl(String picMiniUrl) {
        this.picMiniUrl = picMiniUrl;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserPic() {
        return userPic;
    }

    public void setUserPic(String userPic) {
        this.userPic = userPic;
    }

    public String getUploadPicUrl() {
        return uploadPicUrl;
    }

    public void setUploadPicUrl(String uploadPicUrl) {
        this.uploadPicUrl = uploadPicUrl;
    }

    public boolean isSave() {
        return isSave;
    }

    public void setSave(boolean isSave) {
        this.isSave = isSave;
    }

    public int getSaveNumber() {
        return saveNumber;
    }

    public void setSaveNumber(int saveNumber) {
        this.saveNumber = saveNumber;
    }

    public int getPixelsId() {
        return pixelsId;
    }

    public void setPixelsId(int pixelsId) {
        this.pixelsId = pixelsId;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getPreviewUrl() {
        return previewUrl;
    }

    public void setPreviewUrl(String previewUrl) {
        this.previewUrl = previewUrl;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public int getView() {
        return view;
    }

    public void setView(int view) {
        this.view = view;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getBitmapWidth() {
        return bitmapWidth;
    }

    public void setBitmapWidth(int bitmapWidth) {
        this.bitmapWidth = bitmapWidth;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public List<DbPixelColorModel> getColorModels() {
        return colorModels;
    }

    public void setColorModels(List<DbPixelColorModel> colorModels) {
        this.colorModels = colorModels;
    }

    public List<ColorsOrderCates> getColorsOrder() {
        return colorsOrder;
    }

    public void setColorsOrder(List<ColorsOrderCates> colorsOrder) {
        this.colorsOrder = colorsOrder;
    }

    public int getUploadId() {
        return uploadId;
    }

    public void setUploadId(int uploadId) {
        this.uploadId = uploadId;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    /**
     * Builds a new instance with only six fields copied: previewUrl, width, pixelsId, bitmapWidth,
     * workType and picUrl. Everything else keeps its default: empty lists, height 0, type
     * PIXEL_MODEL and isUnlock 1.
     */
    public DbWorkPixelModel getDbWorkPixelModel(){
        DbWorkPixelModel dbWorkPixelModel = new DbWorkPixelModel();
        dbWorkPixelModel.setPreviewUrl(previewUrl);
        dbWorkPixelModel.setWidth(width);
        dbWorkPixelModel.setPixelsId(pixelsId);
        dbWorkPixelModel.setBitmapWidth(bitmapWidth);
        dbWorkPixelModel.setWorkType(workType);
        dbWorkPixelModel.setPicUrl(picUrl);
        return dbWorkPixelModel;
    }

    /**
     * Returns null when the order list is null or empty. Otherwise it calls List.get, so index
     * must lie in [0, size); for example, with 3 entries, index 3 throws
     * IndexOutOfBoundsException.
     */
    public ColorsOrderCates getColorOrderModel(int index){
        ColorsOrderCates orderCates;
        if(this.colorsOrder == null || this.colorsOrder.size() <=0 ){
            orderCates = null;
        }else{
            orderCates = this.colorsOrder.get(index);
        }
        return orderCates;
    }

}
