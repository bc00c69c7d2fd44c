/*
 * Holds a goods item's detail data as plain fields with getters and setters. Its two list getters
 * turn a null field into a fresh empty list that is not stored, so adding to that list has no
 * effect on the model.
 */
package cn.zenrito.mall.commod.presenter.model;

import java.util.ArrayList;
import java.util.List;

import cn.zenrito.views.popwindow.model.SpecificaInfoModel;

/**
 * A goods item's details (/app/goods/queryDetail): name, price, pictures, the HTML of its description
 * and its specifications.
 */
public class GoodsDetialModel {
    private String name;
    /** In fen. */
    private int price;
    private String coverUrl;
    private List<String> imgUrls;
    /** HTML. */
    private String content;
    private List<SpecificaInfoModel> specificaList;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public List<String> getImgUrls() {
        // Null becomes an empty list, never null: after setImgUrls(null), getImgUrls().size()
        // gives 0.
        return imgUrls == null ? new ArrayList<>() : imgUrls;
    }

    public void setImgUrls(List<String> imgUrls) {
        this.imgUrls = imgUrls;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<SpecificaInfoModel> getSpecificaList() {
        return specificaList == null ? new ArrayList<>() : specificaList;
    }

    public void setSpecificaList(List<SpecificaInfoModel> specificaList) {
        this.specificaList = specificaList;
    }
}
