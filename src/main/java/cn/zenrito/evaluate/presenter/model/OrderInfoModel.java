/*
 * Carries the order under review and its goods lines, and also holds the review while it is being
 * edited. PresenterAdapter writes each line's score and text into ItemsBean as the user changes
 * them. String getters turn null into an empty string. getItems creates and keeps a list when none
 * was parsed, while the media lists are returned as they are, including null.
 */
package cn.zenrito.evaluate.presenter.model;

import java.util.ArrayList;
import java.util.List;

/**
 * The order being reviewed, as /app/order/getDetail answers it; each goods line keeps the review
 * the user writes for it (rating, text, uploaded photo and video URLs).
 */
public class OrderInfoModel {
    private String orderNo;
    private List<ItemsBean> items;

    public String getOrderNo() {
        return orderNo == null ? "" : orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public List<ItemsBean> getItems() {
        // Unlike the string getters, this stores the new list, so adding to the returned list
        // changes this order.
        if (items == null) {
            items = new ArrayList<>();
        }
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    public static class ItemsBean {
        private int id;
        private int bizId;
        private String name;
        private String coverUrl;
        private int specificaId;
        private String specificaName;
        private int num;
        /**
         * 0 when the response has none. PresenterAdapter writes the rating bar's value here
         * truncated to an int.
         */
        private int score;
        /**
         * Read through getContent, which returns an empty string for null. PresenterAdapter stores
         * the trimmed text here.
         */
        private String content;
        private List<String> picList;
        private List<String> videoList;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getBizId() {
            return bizId;
        }

        public void setBizId(int bizId) {
            this.bizId = bizId;
        }

        public String getName() {
            return name == null ? "" : name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCoverUrl() {
            return coverUrl == null ? "" : coverUrl;
        }

        public void setCoverUrl(String coverUrl) {
            this.coverUrl = coverUrl;
        }

        public int getSpecificaId() {
            return specificaId;
        }

        public void setSpecificaId(int specificaId) {
            this.specificaId = specificaId;
        }

        public String getSpecificaName() {
            return specificaName == null ? "" : specificaName;
        }

        public void setSpecificaName(String specificaName) {
            this.specificaName = specificaName;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public String getContent() {
            return content == null ? "" : content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        /** Null until a photo is uploaded. */
        public List<String> getPicList() {
            return picList;
        }

        public void setPicList(List<String> picList) {
            // Storing null is allowed; PresenterAdapter skips a null list with ?. when it merges
            // media.
            this.picList = picList;
        }

        /** Null until a video is uploaded. */
        public List<String> getVideoList() {
            return videoList;
        }

        public void setVideoList(List<String> videoList) {
            this.videoList = videoList;
        }
    }
}
