/*
 * Holds one page of reviews for a goods item: a total and a list of DataBean reviews, each with an
 * order number, text, reviewer, date, score and lists of media URLs. The list getters turn a null
 * field into an empty list, so callers can iterate without null checks.
 */
package cn.zenrito.mall.commod.presenter.model;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of a goods item's reviews (/app/goods/queryCommentList).
 */
public class GoodsCommentListModel {
    /**
     * Kept as given; it is not derived from the size of data.
     */
    private int total;
    private List<DataBean> data;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<DataBean> getData() {
        // The empty list is a new one on each call and is not stored, so items added to it after a
        // null setData are lost.
        return data == null ? new ArrayList<>() : data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One review on the page.
     */
    public static class DataBean {
        private String orderNo;
        private String content;
        private String userName;
        private String userAvatarUrl;
        /**
         * A string as received; nothing here parses it.
         */
        private String creationDate;
        private float score;
        private List<String> videoUrls;
        private List<String> picUrls;

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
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

        public String getCreationDate() {
            return creationDate;
        }

        public void setCreationDate(String creationDate) {
            this.creationDate = creationDate;
        }

        public float getScore() {
            return score;
        }

        public void setScore(float score) {
            this.score = score;
        }

        public List<String> getVideoUrls() {
            // Same null-to-empty rule as getData: a fresh list on each call that is never stored.
            return videoUrls == null ? new ArrayList<>() : videoUrls;
        }

        public void setVideoUrls(List<String> videoUrls) {
            this.videoUrls = videoUrls;
        }

        public List<String> getPicUrls() {
            return picUrls == null ? new ArrayList<>() : picUrls;
        }

        public void setPicUrls(List<String> picUrls) {
            this.picUrls = picUrls;
        }
    }
}
