/*
 * Models one page of liked or collected videos as a list of DataBean rows. There is no total
 * field, so only the rows themselves are available. getData and getTagList never return null, but
 * videoId is a boxed Integer and can be null. Each row carries an edit-mode select flag set
 * through setSelect.
 */
package cn.zenrito.mine.link.presenter.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A page of my liked (/app/video/queryLikeVideoList) or collected (/app/video/queryCollectVideoList) videos.
 */
public class LinkCollectVideoModel {
    /**
     * There is no total count field; the page holds only its rows.
     */
    private List<DataBean> data;

    /**
     * Returns a new unstored empty list when data is null. Add rows with setData, or they are
     * lost.
     */
    public List<DataBean> getData() {
        return data == null ? new ArrayList<>() : data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One liked or collected video; isSelect is the row's mark in edit mode, kept on the app side.
     */
    public static class DataBean {
        /**
         * A boxed Integer, so an absent id stays null. Unboxing it into an int throws a
         * NullPointerException, so check it before using it as a number.
         */
        private Integer videoId;
        private String name;
        private String previewUrl;
        /**
         * A plain int with no unit stated in this class. It is 0 when the field is missing.
         */
        private int realPrice;
        private int visitCount;
        private String userAvatarUrl;
        private String userName;
        private List<TagListBean> tagList;
        /**
         * false until setSelect(true). Reloading the data builds new rows, and their marks start
         * cleared.
         */
        private boolean select;

        public Integer getVideoId() {
            return videoId;
        }

        public void setVideoId(Integer videoId) {
            this.videoId = videoId;
        }

        /**
         * name, previewUrl, userAvatarUrl and userName pass null through unchanged.
         */
        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPreviewUrl() {
            return previewUrl;
        }

        public void setPreviewUrl(String previewUrl) {
            this.previewUrl = previewUrl;
        }

        public int getRealPrice() {
            return realPrice;
        }

        public void setRealPrice(int realPrice) {
            this.realPrice = realPrice;
        }

        public int getVisitCount() {
            return visitCount;
        }

        public void setVisitCount(int visitCount) {
            this.visitCount = visitCount;
        }

        public String getUserAvatarUrl() {
            return userAvatarUrl;
        }

        public void setUserAvatarUrl(String userAvatarUrl) {
            this.userAvatarUrl = userAvatarUrl;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        /**
         * Each call on a null tagList makes a separate new empty list, so tags added to it are not
         * kept.
         */
        public List<TagListBean> getTagList() {
            return tagList == null ? new ArrayList<>() : tagList;
        }

        public void setTagList(List<TagListBean> tagList) {
            this.tagList = tagList;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        /** A tag shown under the video. */
        public static class TagListBean {
            private String name;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
