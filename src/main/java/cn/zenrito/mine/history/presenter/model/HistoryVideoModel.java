/*
 * Models one page of watched videos as a total and a list of DataBean rows, each with tags and an
 * edit-mode select flag. The list getters getData and getTagList replace null with a new empty
 * list. The String getters return whatever was set, null included.
 */
package cn.zenrito.mine.history.presenter.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A page of my video watch history (/app/video/queryAppPvList): the total and the rows, the latest watched
 * first. Java, as fastjson fills it and the adapters set isSelect.
 */
public class HistoryVideoModel {
    /**
     * Stored unchanged. It is independent of how many rows data holds.
     */
    private int total;
    private List<DataBean> data;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * On null, a fresh empty list is returned and not kept. Adding to it leaves the model
     * unchanged until setData is called.
     */
    public List<DataBean> getData() {
        return data == null ? new ArrayList<>() : data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * A watched video; isSelect is the row's mark in edit mode, kept on the app side.
     */
    public static class DataBean {
        /**
         * A primitive int, so a missing id reads 0 rather than null.
         */
        private int videoId;
        private String name;
        private String previewUrl;
        /**
         * An int count with no bound check. It is 0 when absent.
         */
        private int visitCount;
        private String userAvatarUrl;
        private String userName;
        private List<TagListBean> tagList;
        /**
         * false by default. Only setSelect changes it.
         */
        private boolean select;

        public int getVideoId() {
            return videoId;
        }

        public void setVideoId(int videoId) {
            this.videoId = videoId;
        }

        /**
         * name, previewUrl, userAvatarUrl and userName may each be null. Callers that show them
         * should handle that.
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
         * A new empty list for null, not stored back into tagList.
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

        /**
         * A tag of the row: its name.
         */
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
