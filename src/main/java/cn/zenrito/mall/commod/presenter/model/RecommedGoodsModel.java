/*
 * A plain bean for one recommended goods item, with one getter and setter per field and no checks
 * or conversion. The price stays a whole number of fen, so 1990 stands for 19.90 yuan.
 */
package cn.zenrito.mall.commod.presenter.model;

/**
 * A goods item recommended beside another (/app/goods/queryAppRecommendList).
 */
public class RecommedGoodsModel {
    private int goodsId;
    private String name;
    private String coverUrl;
    /** In fen. */
    private int price;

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
}
