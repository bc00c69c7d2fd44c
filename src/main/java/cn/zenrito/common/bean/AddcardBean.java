package cn.zenrito.common.bean;

/**
 * One cart line sent to /app/trolley/saveBatch: a goods with its specification and count.
 */
public class AddcardBean {
    private int goodsId;
    private int num;
    private int specificaId;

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

    public int getSpecificaId() {
        return specificaId;
    }

    public void setSpecificaId(int specificaId) {
        this.specificaId = specificaId;
    }
}
