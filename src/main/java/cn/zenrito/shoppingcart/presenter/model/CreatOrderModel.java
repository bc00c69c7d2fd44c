package cn.zenrito.shoppingcart.presenter.model;

/**
 * A created order (/app/order/save): its number, and whether it still has to be paid.
 */
public class CreatOrderModel {
    private String orderNo;
    private boolean isNeedPay;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public boolean isNeedPay() {
        return isNeedPay;
    }

    public void setNeedPay(boolean needPay) {
        isNeedPay = needPay;
    }
}
