/*
 * Holds four string fields of a payment result and never hands back null. Each getter returns an
 * empty string when its field was never set or was set to null, while the setters store values as
 * given. Callers can therefore compare or concatenate without null checks.
 */
package cn.zenrito.shoppingcart.presenter.model;

public class PayInfoModel {
    private String orderNo;
    private String resp;
    private String tradeNo;
    private String tradeStatus;

    public String getOrderNo() {
        return orderNo == null ? "" : orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getResp() {
        return resp == null ? "" : resp;
    }

    public void setResp(String resp) {
        this.resp = resp;
    }

    public String getTradeNo() {
        return tradeNo == null ? "" : tradeNo;
    }

    public void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
    }

    public String getTradeStatus() {
        return tradeStatus == null ? "" : tradeStatus;
    }

    public void setTradeStatus(String tradeStatus) {
        this.tradeStatus = tradeStatus;
    }
}
