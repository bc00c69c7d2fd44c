/*
 * Collects the order review for submission: the order number, the overall score and text, the
 * anonymous flag, and one GoodsCommentsBean per goods line. Every object field starts non-null.
 * Each object getter substitutes false, an empty string or a new empty list when a setter has
 * stored null, so a reader gets no null from them. The int scores are 0 until set.
 */
package cn.zenrito.evaluate.presenter.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * The review of an order sent to /app/order/comment: the order's rating and text, whether it is
 * anonymous, and one review per goods line with its rating, text and uploaded photo and video URLs.
 */
public class UpdateCommentModel {
    private Boolean anonymous = false;
    private String comment = "";
    private int score;
    private String orderNo = "";
    private List<GoodsCommentsBean> goodsComments = new ArrayList<>();

    public Boolean getAnonymous() {
        return anonymous == null ? Boolean.FALSE : anonymous;
    }

    public void setAnonymous(Boolean anonymous) {
        this.anonymous = anonymous;
    }

    public String getComment() {
        return comment == null ? "" : comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public String getOrderNo() {
        return orderNo == null ? "" : orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public List<GoodsCommentsBean> getGoodsComments() {
        // On null, a new list is returned on each call and is not stored, so adding to it does not
        // change this object. Only setGoodsComments keeps the lines.
        return goodsComments == null ? new ArrayList<>() : goodsComments;
    }

    public void setGoodsComments(List<GoodsCommentsBean> goodsComments) {
        this.goodsComments = goodsComments;
    }

    public static class GoodsCommentsBean {
        private int goodsId;
        /**
         * The rating of this goods line, separate from the order's own score.
         */
        private int score;
        private String content = "";
        private List<String> picList = new ArrayList<>();
        private List<String> videoList = new ArrayList<>();

        public int getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(int goodsId) {
            this.goodsId = goodsId;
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

        public List<String> getPicList() {
            // As with goodsComments, a null list is replaced by a new list per call that is not
            // stored, so items added to it are lost. The same holds for getVideoList.
            return picList == null ? new ArrayList<>() : picList;
        }

        public void setPicList(List<String> picList) {
            this.picList = picList;
        }

        public List<String> getVideoList() {
            return videoList == null ? new ArrayList<>() : videoList;
        }

        public void setVideoList(List<String> videoList) {
            this.videoList = videoList;
        }
    }
}
