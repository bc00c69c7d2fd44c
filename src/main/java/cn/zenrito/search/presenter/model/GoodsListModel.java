/*
 * Holds one page of goods search results for a JSON parser to fill through its setters. total is
 * the reported result count and data is the goods on the page. Each goods item carries its id,
 * name, cover, price, sales count and a list of tags, and each tag holds only a name.
 */
package cn.zenrito.search.presenter.model;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of goods found by name (/app/goods/queryAppList). Missing lists read as empty.
 */
public class GoodsListModel {
    private int total;
    /**
     * getData never returns null, but setData(null) is accepted and stored.
     */
    private List<DataBean> data;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<DataBean> getData() {
        // The empty list is created on each call and never stored, so adding to it does not change
        // the model.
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
         * This stays 0 when the response leaves it out, which reads the same as no sales.
         */
        private int salesCount;
        private List<TagListBean> tagList;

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

        public List<TagListBean> getTagList() {
            // A missing tag list gives a new empty list each time, so callers can loop over it
            // without a null check, but items added to it are lost.
            return tagList == null ? new ArrayList<>() : tagList;
        }

        public void setTagList(List<TagListBean> tagList) {
            this.tagList = tagList;
        }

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
