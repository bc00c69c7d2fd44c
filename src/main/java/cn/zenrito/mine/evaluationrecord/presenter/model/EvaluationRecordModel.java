/*
 * Carries one page of the user's goods reviews as a count plus a list of DataBean rows. A JSON
 * mapper or caller fills the fields through the setters. The rows' own getters pass null through
 * unchanged.
 */
package cn.zenrito.mine.evaluationrecord.presenter.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A page of my goods reviews (/app/goods/queryCommentList without a goodsId): the total and the rows.
 */
public class EvaluationRecordModel {
    /**
     * Stored as received. Nothing checks it against the size of data.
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
     * When data is null, each call returns a new empty list that is not stored. Rows added to that
     * list are lost, so call setData to keep them.
     */
    public List<DataBean> getData() {
        return data == null ? new ArrayList<>() : data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One review: the goods, the score (1 to 5) and the text.
     */
    public static class DataBean {
        private int commentId;
        private String goodsName;
        private String goodsCoverUrl;
        /**
         * No range check is made. Whatever value is set is returned unchanged, and 0 when the
         * field is absent.
         */
        private int score;
        private String content;

        public int getCommentId() {
            return commentId;
        }

        public void setCommentId(int commentId) {
            this.commentId = commentId;
        }

        /**
         * goodsName, goodsCoverUrl and content come back null when unset, unlike getData, which
         * never returns null.
         */
        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getGoodsCoverUrl() {
            return goodsCoverUrl;
        }

        public void setGoodsCoverUrl(String goodsCoverUrl) {
            this.goodsCoverUrl = goodsCoverUrl;
        }

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
