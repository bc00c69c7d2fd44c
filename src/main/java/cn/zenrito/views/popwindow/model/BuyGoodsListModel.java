package cn.zenrito.views.popwindow.model;

/**
 * One line of the checkout's goods list as the goods detail and the cart hand it over (JSON in the
 * buyGoodsList extra): name, picture, unit price in fen and quantity.
 */
public class BuyGoodsListModel {
    private String goodsName;
    private int price;
    private String goodsPic;
    private int num;

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public String getGoodsPic() {
        return goodsPic;
    }

    public void setGoodsPic(String goodsPic) {
        this.goodsPic = goodsPic;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
