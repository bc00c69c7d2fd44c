package cn.zenrito.mall.home.presenter.model;

/**
 * A goods category from /app/category/queryList (type 30): a tab of the mall, a row of the category
 * page or a sub-category with its picture.
 */
public class TagsModel {
    private String name;
    private int categoryId;
    private String picUrl;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }
}
