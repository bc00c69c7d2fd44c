package cn.zenrito.order.presenter.bean;

/**
 * One cart line of a goods without specifications, sent to /app/trolley/saveBatch.
 */
public class AddcardNoSpecBean {
    private int goodsId;
    private int num;

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
