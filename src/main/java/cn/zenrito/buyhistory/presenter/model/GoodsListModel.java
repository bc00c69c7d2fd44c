/*
 * Holds one response page of bought goods as a list of DataBean rows, each with a goods id, name,
 * cover, price and the bought specification. The bean is filled through its setters and read
 * through its getters. getData() returns a new empty list when no list was set, so callers need no
 * null check, but items added to that empty list are not kept.
 */
package cn.zenrito.buyhistory.presenter.model;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of the goods the caller has bought (its order lines; /app/order/myGoods).
 */
public class GoodsListModel {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data == null ? new ArrayList<>() : data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /** The goods id. */
        private int bizId;
        private String name;
        private String coverUrl;
        /** In fen. */
        private int amount;
        /**
         * Like bizId and amount, this int is 0 until it is set.
         */
        private int specificaId;
        private String specificaName;

        public int getBizId() {
            return bizId;
        }

        public void setBizId(int bizId) {
            this.bizId = bizId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        public void setCoverUrl(String coverUrl) {
            this.coverUrl = coverUrl;
        }

        public int getAmount() {
            return amount;
        }

        public void setAmount(int amount) {
            this.amount = amount;
        }

        public int getSpecificaId() {
            return specificaId;
        }

        public void setSpecificaId(int specificaId) {
            this.specificaId = specificaId;
        }

        public String getSpecificaName() {
            return specificaName;
        }

        public void setSpecificaName(String specificaName) {
            this.specificaName = specificaName;
        }
    }
}
