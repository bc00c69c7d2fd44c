/*
 * Holds what is needed to share a video: a title, a picture URL and the video id, with title and
 * picUrl read back as "" when unset and videoId starting at 0.
 */
package cn.zenrito.playvideo.presenter.model;

/**
 * title : string
 * picUrl : string
 * videoId : 0
 */
public class ShareInfoModel {


    private String title;
    private String picUrl;
    private int videoId;

    public String getTitle() {
        return title == null ? "" : title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPicUrl() {
        return picUrl == null ? "" : picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public int getVideoId() {
        return videoId;
    }

    public void setVideoId(int videoId) {
        this.videoId = videoId;
    }
}
