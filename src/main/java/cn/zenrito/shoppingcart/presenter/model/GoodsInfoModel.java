/*
 * Holds one cart line for a JSON parser and adds two flags that the cart screen sets on its own.
 * getSpecificaName and getGoodsStatus stand in defaults for missing values, and the other getters
 * return fields as stored. A GoodsStatus carries a code and a description.
 */
package cn.zenrito.shoppingcart.presenter.model;

/**
 * One line of the user's cart (/app/trolley/list): the goods and its specification, the unit price in
 * fen, the quantity and the goods' sale status (code 20: on sale). isEdit and isSelect are the cart
 * screen's own state of the row.
 */
public class GoodsInfoModel {
    /**
     * This is a boxed Integer, so it is null when the response leaves it out, and unboxing it to
     * int then throws a NullPointerException.
     */
    private Integer goodsId;
    private String name;
    private String coverUrl;
    private int price;
    /**
     * num is boxed too, so quantity arithmetic on a missing value throws. price, by contrast, is
     * an int and just reads 0 when missing.
     */
    private Integer num;
    private int specificaId;
    private String specificaName;
    private GoodsStatus goodsStatus;
    private boolean isEdit;
    private boolean isSelect;

    public Integer getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(Integer goodsId) {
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

    public Integer getNum() {
        return num;
    }

    public void setNum(Integer num) {
        this.num = num;
    }

    public int getSpecificaId() {
        return specificaId;
    }

    public void setSpecificaId(int specificaId) {
        this.specificaId = specificaId;
    }

    public String getSpecificaName() {
        // A missing specification name reads as "", so it can be shown or joined without a null
        // check.
        return specificaName == null ? "" : specificaName;
    }

    public void setSpecificaName(String specificaName) {
        this.specificaName = specificaName;
    }

    public GoodsStatus getGoodsStatus() {
        // A missing status gives a fresh GoodsStatus with code 0, which is not 20 and so reads as
        // not on sale. Because that object is not stored, setting values on it changes nothing.
        return goodsStatus == null ? new GoodsStatus() : goodsStatus;
    }

    public void setGoodsStatus(GoodsStatus goodsStatus) {
        this.goodsStatus = goodsStatus;
    }

    public boolean isEdit() {
        return isEdit;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public static class GoodsStatus {
        private int code;
        private String desc;

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }
    }
}
