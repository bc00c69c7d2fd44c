/*
 * Holds a product-return request: an order number, two address ids, a type code and a list of
 * per-item entries. Each entry has a reason, a description and a list of picture strings. Getters
 * never hand back null for strings or lists: they substitute "" or a fresh empty list, so callers
 * can read fields without null checks.
 */
package cn.zenrito.order.ui.returns.presenter.bean;

import java.util.ArrayList;
import java.util.List;

public class ReturnBean {

    /**
     * orderNo
     * pickAddressId
     * receiveAddressId
     * returns
     */

    private String orderNo;
    private int pickAddressId;
    private int receiveAddressId;
    private List<ReturnsDTO> returns;
    private int type;

    public String getOrderNo() {
        return orderNo==null?"":orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public int getPickAddressId() {
        return pickAddressId;
    }

    public void setPickAddressId(int pickAddressId) {
        this.pickAddressId = pickAddressId;
    }

    public int getReceiveAddressId() {
        return receiveAddressId;
    }

    public void setReceiveAddressId(int receiveAddressId) {
        this.receiveAddressId = receiveAddressId;
    }

    public List<ReturnsDTO> getReturns() {
        // When no list was set, the returned ArrayList is new on each call and is not stored, so
        // adding items to it leaves the bean unchanged; attach entries with setReturns.
        return returns==null?new ArrayList<>():returns;
    }

    public void setReturns(List<ReturnsDTO> returns) {
        this.returns = returns;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * One returned item, keyed by itemId; its string and list getters apply the same null-to-empty
     * defaults as the outer bean.
     */
    public static class ReturnsDTO {
        /**
         * describe
         * goodsPics
         * itemId
         * reason
         */

        private String describe;
        private List<String> goodsPics;
        private int itemId;
        private String reason;

        public String getDescribe() {
            return describe==null?"":describe;
        }

        public void setDescribe(String describe) {
            this.describe = describe;
        }

        public List<String> getGoodsPics() {
            // Same rule as getReturns: an unset list yields a fresh empty one that is not kept, so
            // pictures must be attached through setGoodsPics.
            return goodsPics==null?new ArrayList<>():goodsPics;
        }

        public void setGoodsPics(List<String> goodsPics) {
            this.goodsPics = goodsPics;
        }

        public int getItemId() {
            return itemId;
        }

        public void setItemId(int itemId) {
            this.itemId = itemId;
        }

        public String getReason() {
            return reason==null?"":reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }
    }
}
