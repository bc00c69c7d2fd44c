/*
 * Carries a video's sale details: sales count, category id, a pay code, a price and preview data,
 * and is Serializable so the whole object can be passed as one value. Only name and previewUrl get
 * null defaults, read back as "". The int and boolean fields simply start at 0 and false until
 * set.
 */
package cn.zenrito.playvideo.presenter.model;

import java.io.Serializable;

public class PayVideoInfoModel implements Serializable {

    /**
     * salesCount : 0
     * isGather : true
     * catagoryId : 0
     * isPay : 0
     * realPrice : 0
     * name :
     * previewUrl :
     * videoId : 0
     */

    private int salesCount;
    private boolean isGather;
    private int catagoryId;
    /**
     * Kept as an int code rather than a boolean; the values it may take are not checked anywhere
     * in this class.
     */
    private int isPay;
    private int realPrice;
    private String name;
    private String previewUrl;
    private int videoId;

    public int getSalesCount() {
        return salesCount;
    }

    public void setSalesCount(int salesCount) {
        this.salesCount = salesCount;
    }

    public boolean isGather() {
        return isGather;
    }

    /**
     * The setter's parameter is named gather but writes the field isGather, pairing with the
     * isGather() getter.
     */
    public void setGather(boolean gather) {
        isGather = gather;
    }

    public int getCatagoryId() {
        return catagoryId;
    }

    public void setCatagoryId(int catagoryId) {
        this.catagoryId = catagoryId;
    }

    public int getIsPay() {
        return isPay;
    }

    public void setIsPay(int isPay) {
        this.isPay = isPay;
    }

    public int getRealPrice() {
        return realPrice;
    }

    public void setRealPrice(int realPrice) {
        this.realPrice = realPrice;
    }

    public String getName() {
        return name==null?"":name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPreviewUrl() {
        return previewUrl==null?"":previewUrl;
    }

    public void setPreviewUrl(String previewUrl) {
        this.previewUrl = previewUrl;
    }

    public int getVideoId() {
        return videoId;
    }

    public void setVideoId(int videoId) {
        this.videoId = videoId;
    }
}
