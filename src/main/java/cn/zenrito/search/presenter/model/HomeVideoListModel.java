/*
 * Holds a page of home video entries plus a total count, as plain fields read and written through
 * getters and setters. Its reads are defensive: the string getters return "" and the list getters
 * return an empty list when a value is unset, while ints read as 0. DataBean describes one video
 * and its author, and Tag is one label attached to it.
 */
package cn.zenrito.search.presenter.model;

import java.util.ArrayList;
import java.util.List;

public class HomeVideoListModel {
    /**
     * A plain int, so an unset total reads as 0 and can't be told apart from a real count of zero.
     */
    private int total;
    private List<DataBean> data;

    public List<DataBean> getData() {
        // The empty list given for a null field is created on each call and not stored, so items
        // added to it are dropped; use setData to fill the model.
        return data == null ? new ArrayList<>() : data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * One video entry. The ids and visitCount read as 0 when unset, and every string getter
     * returns "" rather than null.
     */
    public static class DataBean {
        private String expertTag;
        private String name;
        private String previewUrl;
        private int videoId;
        private String userAvatarUrl;
        private String userCompany;
        private String userDept;
        private int userId;
        private String userName;
        private String userPosition;
        private int visitCount;
        private List<Tag> tagList;

        public int getVisitCount() {
            return visitCount;
        }

        public void setVisitCount(int visitCount) {
            this.visitCount = visitCount;
        }

        public String getUserAvatarUrl() {
            return userAvatarUrl == null ? "" : userAvatarUrl;
        }

        public void setUserAvatarUrl(String userAvatarUrl) {
            this.userAvatarUrl = userAvatarUrl;
        }

        public String getUserCompany() {
            return userCompany == null ? "" : userCompany;
        }

        public void setUserCompany(String userCompany) {
            this.userCompany = userCompany;
        }

        public String getUserDept() {
            return userDept == null ? "" : userDept;
        }

        public void setUserDept(String userDept) {
            this.userDept = userDept;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public String getUserName() {
            return userName == null ? "" : userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getUserPosition() {
            return userPosition == null ? "" : userPosition;
        }

        public void setUserPosition(String userPosition) {
            this.userPosition = userPosition;
        }

        public String getExpertTag() {
            return expertTag == null ? "" : expertTag;
        }

        public void setExpertTag(String expertTag) {
            this.expertTag = expertTag;
        }

        public String getName() {
            return name == null ? "" : name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPreviewUrl() {
            return previewUrl == null ? "" : previewUrl;
        }

        public void setPreviewUrl(String previewUrl) {
            this.previewUrl = previewUrl;
        }

        public List<Tag> getTagList() {
            // Tags added to the returned list stay only if tagList was already set; otherwise the
            // list is a new object that is thrown away after the call.
            return tagList == null ? new ArrayList<>() : tagList;
        }

        public void setTagList(List<Tag> tagList) {
            this.tagList = tagList;
        }

        public int getVideoId() {
            return videoId;
        }

        public void setVideoId(int videoId) {
            this.videoId = videoId;
        }
    }

    /**
     * A label with a name and numeric id. The name defaults to "" and the id to 0 when unset.
     */
    public static class Tag {
        private String name;
        private int tagId;

        public String getName() {
            return name == null ? "" : name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getTagId() {
            return tagId;
        }

        public void setTagId(int tagId) {
            this.tagId = tagId;
        }
    }
}
