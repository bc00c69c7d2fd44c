package cn.zenrito.mine.history.presenter.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A page of my goods browsing history (/app/goods/queryAppPvList): the total and the rows. Java, as the
 * fragments read it both as getData()/getGoodsId() and as properties.
 */
public class HistoryGoodsModel {
    private int total;
    private List<DataBean> data;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<DataBean> getData() {
        return data == null ? new ArrayList<>() : data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * A viewed goods; isSelect is the row's mark in edit mode, kept on the app side.
     */
    public static class DataBean {
        private int goodsId;
        private String name;
        private String coverUrl;
        /** In fen. */
        private int price;
        private List<TagListBean> tagList;
        private boolean select;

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

        public List<TagListBean> getTagList() {
            return tagList == null ? new ArrayList<>() : tagList;
        }

        public void setTagList(List<TagListBean> tagList) {
            this.tagList = tagList;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        /**
         * A tag of the row: its name.
         */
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
