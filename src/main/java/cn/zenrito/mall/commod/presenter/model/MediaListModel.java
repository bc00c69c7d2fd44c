package cn.zenrito.mall.commod.presenter.model;

/**
 * The videos and pictures of a review, one strip entry each.
 */
public class MediaListModel {


    public static class Media {
        private String mediaUrls;
        /** 1 video, 2 picture. */
        private int mediaType;

        public String getMediaUrls() {
            return mediaUrls;
        }

        public void setMediaUrls(String mediaUrls) {
            this.mediaUrls = mediaUrls;
        }

        public int getMediaType() {
            return mediaType;
        }

        public void setMediaType(int mediaType) {
            this.mediaType = mediaType;
        }
    }
}
