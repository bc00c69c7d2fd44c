/*
 * Holds one page of presell goods as a list of DataDTO beans. Each bean pairs the regular price
 * with the presell price and the time the presell ends, and only stores and returns these values,
 * without checks or conversion. With price 12900 and presellPrice 9900, the presell price is 3000
 * fen, or 30 yuan, lower.
 */
package cn.zenrito.mall.recommend.befirst.presenter.model;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of presell goods (/app/goods/queryAppPresellList).
 */
public class BefirstGoodsModel {
    private List<DataDTO> data;

    public List<DataDTO> getData() {
        // A null list gives a fresh empty list on each call, and that list is not stored. Callers
        // can loop without a null check, but edits to the returned list are dropped.
        return data == null ? new ArrayList<>() : data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    public static class DataDTO {
        private int goodsId;
        private String name;
        private String coverUrl;
        /** In fen. */
        private int price;
        /** In fen. */
        private int presellPrice;
        /**
         * Kept as the string received; nothing here parses or checks the date.
         */
        private String presellExpireDate;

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

        public int getPresellPrice() {
            return presellPrice;
        }

        public void setPresellPrice(int presellPrice) {
            this.presellPrice = presellPrice;
        }

        public String getPresellExpireDate() {
            return presellExpireDate;
        }

        public void setPresellExpireDate(String presellExpireDate) {
            this.presellExpireDate = presellExpireDate;
        }
    }
}
