/*
 * Holds one page of a video's comments as the server returns it: a total and the DataBean rows.
 * Each row carries the commenter's name, avatar and UserType, the like count and state, and
 * whether the viewer may delete it. setData swaps a null list for an empty one, so a list stored
 * through the setter is never null.
 */
package cn.zenrito.leavingmessage.presenter.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A page of a video's comments (/app/video/queryCommentList): the total and the rows. Java, because the
 * comment popup both reads the rows' fields as properties and sets them (setLike, setLikeCount).
 */
public class VideoEvasModel {
    /**
     * Not computed from data; it holds whatever the response sets.
     */
    private int total;
    private List<DataBean> data = new ArrayList<>();

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data == null ? new ArrayList<>() : data;
    }

    public static class DataBean {
        /**
         * commentId and videoId are boxed Integers, so an absent id stays null instead of 0.
         * Unboxing one into an int without a check throws.
         */
        private Integer commentId;
        /** The video commented on (my comments list opens it). */
        private Integer videoId;
        private String content;
        private String creationDate;
        private String userName;
        private String userAvatarUrl;
        /**
         * likeCount and like are separate fields, and neither setter updates the other, so a like
         * toggle needs both setters.
         */
        private int likeCount;
        private boolean like;
        /** The comment is the signed-in user's own, so it may be deleted. */
        private boolean idDelete;
        /**
         * Null when nothing sets it, so getUserType().getCode() needs a null check.
         */
        private UserType userType;

        public Integer getCommentId() {
            return commentId;
        }

        public void setCommentId(Integer commentId) {
            this.commentId = commentId;
        }

        public Integer getVideoId() {
            return videoId;
        }

        public void setVideoId(Integer videoId) {
            this.videoId = videoId;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCreationDate() {
            return creationDate;
        }

        public void setCreationDate(String creationDate) {
            this.creationDate = creationDate;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getUserAvatarUrl() {
            return userAvatarUrl;
        }

        public void setUserAvatarUrl(String userAvatarUrl) {
            this.userAvatarUrl = userAvatarUrl;
        }

        public int getLikeCount() {
            return likeCount;
        }

        public void setLikeCount(int likeCount) {
            this.likeCount = likeCount;
        }

        public boolean isLike() {
            return like;
        }

        public void setLike(boolean like) {
            this.like = like;
        }

        public boolean isIdDelete() {
            return idDelete;
        }

        public void setIdDelete(boolean idDelete) {
            this.idDelete = idDelete;
        }

        public UserType getUserType() {
            return userType;
        }

        public void setUserType(UserType userType) {
            this.userType = userType;
        }
    }

    /** The commenter's kind: code 20 is an expert. */
    public static class UserType {
        /**
         * Defaults to 0, which is not 20.
         */
        private int code;
        private String desc;

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }
    }
}
