/*
 * Holds one page of goods ranked by popularity as a list of DataBean entries. Both the popularity
 * view and the 今日爆品 view take this same type, so a change here reaches both lists.
 */
package cn.zenrito.mall.recommend.popularity.presenter.model;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of goods by popularity (/app/goods/queryMoodsList).
 */
public class PopularityGoodsListModel {
    private List<DataBean> data;

    public List<DataBean> getData() {
        // When data is null, a new empty list is returned each time and not kept, so adding to it
        // changes nothing.
        return data == null ? new ArrayList<>() : data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private int goodsId;
        private String name;
        private String coverUrl;
        /** In fen. */
        private int price;
        /**
         * A plain count stored as received; the bean computes no ranking from it.
         */
        private int salesCount;

        public int getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(int goodsId) {
            this.goodsId = goodsId;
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

        public int getPrice() {
            return price;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public int getSalesCount() {
            return salesCount;
        }

        public void setSalesCount(int salesCount) {
            this.salesCount = salesCount;
        }
    }
}
