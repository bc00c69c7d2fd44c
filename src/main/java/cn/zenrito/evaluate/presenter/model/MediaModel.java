package cn.zenrito.evaluate.presenter.model;

/**
 * One uploaded medium of a goods review: type 1 a photo, 2 a video.
 */
public class MediaModel {
    private int type;
    private String mediaUrl;

    public MediaModel() {
    }

    public MediaModel(int type, String mediaUrl) {
        this.type = type;
        this.mediaUrl = mediaUrl;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getMediaUrl() {
        return mediaUrl;
    }

    public void setMediaUrl(String mediaUrl) {
        this.mediaUrl = mediaUrl;
    }
}
