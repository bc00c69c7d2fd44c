/*
 * Holds a reviewer's name, avatar URL, comment and score, together with a list of per-goods
 * comment entries that each carry text, media lists, a score and goods fields. Getters never hand
 * back null: String getters substitute an empty string and List getters a fresh empty ArrayList,
 * so callers can use results without null checks. Setters store whatever is passed, including
 * null, and the fallback is applied only on read. Scores and the numeric goods fields are plain
 * ints that read as 0 when never set.
 */
package cn.zenrito.mall.evaluation.presenter.model;

import java.util.ArrayList;
import java.util.List;

public class CommentDetialModel{

    private String userName;
    private String avatarUrl;
    private String comment;
    private int score;
    private List<GoodsCommentsBean> goodsComments;

    public String getUserName() {
        // Null is mapped to an empty string only on read; the field itself stays null until it is
        // set.
        return userName == null ? "" : userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getAvatarUrl() {
        return avatarUrl == null ? "" : avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getComment() {
        return comment == null ? "" : comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public List<GoodsCommentsBean> getGoodsComments() {
        // When the field is null, a new empty list is returned on every call and is not stored, so
        // items added to it are lost; set a list first to keep additions.
        return goodsComments == null ? new ArrayList<>() : goodsComments;
    }

    public void setGoodsComments(List<GoodsCommentsBean> goodsComments) {
        this.goodsComments = goodsComments;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    /**
     * One entry of goodsComments; each getter follows the same rule as the outer class, returning
     * an empty string or an empty list in place of null.
     */
    public static class GoodsCommentsBean {
        private String userName;
        private String content;
        private String coverUrl;
        private String creationDate;
        private String name;
        private int score;
        private int goodsId;
        /**
         * goodsId, price and score are ints, so an entry with no value set reads as 0 rather than
         * as absent.
         */
        private int price;

        public int getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(int goodsId) {
            this.goodsId = goodsId;
        }

        public int getPrice() {
            return price;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public String getUserName() {
            return userName == null ? "" : userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getContent() {
            return content == null ? "" : content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCoverUrl() {
            return coverUrl == null ? "" : coverUrl;
        }

        public void setCoverUrl(String coverUrl) {
            this.coverUrl = coverUrl;
        }

        public String getCreationDate() {
            // The date is kept as text and returned unparsed; null becomes an empty string.
            return creationDate == null ? "" : creationDate;
        }

        public void setCreationDate(String creationDate) {
            this.creationDate = creationDate;
        }

        public String getName() {
            return name == null ? "" : name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<String> getPicList() {
            // As with the other list getters, a null picList yields a fresh empty list that is not
            // kept in the field.
            return picList == null ? new ArrayList<>() : picList;
        }

        public void setPicList(List<String> picList) {
            this.picList = picList;
        }

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }

        private List<String> picList;

        public List<String> getVideoList() {
            // videoList behaves like picList: a null field gives an empty list that stays detached
            // from the field until setVideoList is called.
            return videoList == null ? new ArrayList<>() : videoList;
        }

        public void setVideoList(List<String> videoList) {
            this.videoList = videoList;
        }

        private List<String> videoList;
    }
}
