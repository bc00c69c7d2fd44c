/*
 * Carries the fields of a video being published and is also the shape in which its MMKV draft is
 * saved and read back. The getters return the fields as stored, with no null substitution.
 */
package cn.zenrito.publishvideo.presenter;

/**
 * A short video or video course being published (/app/video/saveVideo, /app/course/saveCourse), and the
 * draft kept in MMKV as its JSON. price is in fen; isCommon 0 is a free short video, 1 a paid course.
 */
public class PublishVideoBean {
    /**
     * name, content and coverUrl start as "", while mediaOssUrl and previewUrl start as null, so a
     * new draft reports no media until those are set.
     */
    private String name = "";
    private String content = "";
    private int catagoryId;
    private String mediaOssUrl;
    private String previewUrl;
    private String coverUrl = "";
    private int duration;
    /**
     * A float in fen, unlike the int amounts elsewhere; 990.0f stands for 9.90 yuan.
     */
    private float price;
    /**
     * An int rather than a boolean; nothing here checks for values other than 0 and 1.
     */
    private int isCommon;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getCatagoryId() {
        return catagoryId;
    }

    public void setCatagoryId(int catagoryId) {
        this.catagoryId = catagoryId;
    }

    public String getMediaOssUrl() {
        return mediaOssUrl;
    }

    public void setMediaOssUrl(String mediaOssUrl) {
        this.mediaOssUrl = mediaOssUrl;
    }

    public String getPreviewUrl() {
        return previewUrl;
    }

    public void setPreviewUrl(String previewUrl) {
        this.previewUrl = previewUrl;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public int getIsCommon() {
        return isCommon;
    }

    public void setIsCommon(int isCommon) {
        this.isCommon = isCommon;
    }
}
