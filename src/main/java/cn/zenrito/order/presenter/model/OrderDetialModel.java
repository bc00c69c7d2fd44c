/*
 * Holds one order's detail as parsed from the response, and SubmitGoodsAdapter binds its ItemsBean
 * rows on the after-sale screen. The getters for status, payType, receivingAddress and items, and
 * a line's status and desPics, each create an empty object on first read and store it in the
 * field. Later reads therefore return that same object, and changes made through it stay on the
 * model. returnVO is the one nested value that comes back null when absent. Setters store what
 * they are given, null included, so a cleared field reads again as "" or a fresh empty object.
 */
package cn.zenrito.order.presenter.model;

import java.util.ArrayList;
import java.util.List;

/**
 * One goods order of /app/order/getDetail: its state, payment, address and lines. Amounts are in
 * fen. A line's returnVO holds its after-sale shipping; describe and desPics are what the user
 * writes for a return. Strings read "" when absent.
 */
public class OrderDetialModel {
    private String orderNo;
    /**
     * Typed CodeBean, like payType and each line's status. A status missing from the response
     * reads as code 0 with desc "".
     */
    private CodeBean status;
    private CodeBean payType;
    /**
     * Whole fen as an int; 0 when the response has none.
     */
    private int actualAmount;
    private String comment;
    /**
     * Plain int, 0 when the response carries no score.
     */
    private int score;
    /**
     * The three dates are kept as the text the response sends; nothing here parses them.
     */
    private String creationDate;
    private String paidDate;
    private String finishDate;
    private String expressNo;
    /**
     * Read through getReceivingAddress, which never returns null.
     */
    private ReceivingAddressBean receivingAddress;
    /**
     * Order lines. getItems hands out this list itself, so adding to or removing from the returned
     * list changes the order.
     */
    private List<ItemsBean> items;

    public String getOrderNo() {
        return orderNo == null ? "" : orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    /**
     * Creates and keeps an empty CodeBean when none was parsed, so later calls return the same
     * instance and setting its code or desc updates the order. payType and receivingAddress follow
     * the same pattern.
     */
    public CodeBean getStatus() {
        if (status == null) {
            status = new CodeBean();
        }
        return status;
    }

    public void setStatus(CodeBean status) {
        this.status = status;
    }

    public CodeBean getPayType() {
        if (payType == null) {
            payType = new CodeBean();
        }
        return payType;
    }

    public void setPayType(CodeBean payType) {
        this.payType = payType;
    }

    public int getActualAmount() {
        return actualAmount;
    }

    public void setActualAmount(int actualAmount) {
        this.actualAmount = actualAmount;
    }

    public String getComment() {
        return comment == null ? "" : comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public String getCreationDate() {
        return creationDate == null ? "" : creationDate;
    }

    public void setCreationDate(String creationDate) {
        this.creationDate = creationDate;
    }

    public String getPaidDate() {
        return paidDate == null ? "" : paidDate;
    }

    public void setPaidDate(String paidDate) {
        this.paidDate = paidDate;
    }

    public String getFinishDate() {
        return finishDate == null ? "" : finishDate;
    }

    public void setFinishDate(String finishDate) {
        this.finishDate = finishDate;
    }

    public String getExpressNo() {
        return expressNo == null ? "" : expressNo;
    }

    public void setExpressNo(String expressNo) {
        this.expressNo = expressNo;
    }

    public ReceivingAddressBean getReceivingAddress() {
        if (receivingAddress == null) {
            receivingAddress = new ReceivingAddressBean();
        }
        return receivingAddress;
    }

    public void setReceivingAddress(ReceivingAddressBean receivingAddress) {
        this.receivingAddress = receivingAddress;
    }

    /**
     * An order without lines gets an empty list stored in the field, so callers never see null,
     * and a list obtained from an empty response can be filled in place.
     */
    public List<ItemsBean> getItems() {
        if (items == null) {
            items = new ArrayList<>();
        }
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    /**
     * A numeric code with its display text, shared by the order status, the pay type and each
     * line's status. code is 0 and desc is "" when absent.
     */
    public static class CodeBean {
        private int code;
        private String desc;

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public String getDesc() {
            return desc == null ? "" : desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }
    }

    /**
     * The delivery address kept as separate name, phone and region parts; nothing here joins them
     * into one line.
     */
    public static class ReceivingAddressBean {
        private int addressId;
        private String receiverName;
        private String mobile;
        private String provinceName;
        private String cityName;
        private String districtName;
        private String address;

        public int getAddressId() {
            return addressId;
        }

        public void setAddressId(int addressId) {
            this.addressId = addressId;
        }

        public String getReceiverName() {
            return receiverName == null ? "" : receiverName;
        }

        public void setReceiverName(String receiverName) {
            this.receiverName = receiverName;
        }

        public String getMobile() {
            return mobile == null ? "" : mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getProvinceName() {
            return provinceName == null ? "" : provinceName;
        }

        public void setProvinceName(String provinceName) {
            this.provinceName = provinceName;
        }

        public String getCityName() {
            return cityName == null ? "" : cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public String getDistrictName() {
            return districtName == null ? "" : districtName;
        }

        public void setDistrictName(String districtName) {
            this.districtName = districtName;
        }

        public String getAddress() {
            return address == null ? "" : address;
        }

        public void setAddress(String address) {
            this.address = address;
        }
    }

    /**
     * One line of the order. SubmitGoodsAdapter reads its display fields and writes describe as
     * the user types, so this object is both the response row and the state of the return form.
     */
    public static class ItemsBean {
        private int id;
        private int bizId;
        private String coverUrl;
        private String name;
        private int num;
        /**
         * Fen. The return row formats this value, not actualAmount, as the shown price.
         */
        private int amount;
        private int actualAmount;
        private int specificaId;
        /**
         * Reads as "" when absent. SubmitGoodsAdapter tests isNotEmpty on it to choose the spec
         * label's visibility.
         */
        private String specificaName;
        private CodeBean status;
        private boolean isSelect;
        /**
         * Set from the row's text box on every edit, already trimmed, so spaces at either end
         * never reach the model from there.
         */
        private String describe;
        /**
         * Picture entries for the return. getDesPics creates an empty list when there are none,
         * and the adapter passes this list to its picture adapter.
         */
        private List<String> desPics;
        /**
         * After-sale shipping of the line. Unlike the other nested values it has no default, so
         * callers must check it for null.
         */
        private ReturnVO returnVO;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getBizId() {
            return bizId;
        }

        public void setBizId(int bizId) {
            this.bizId = bizId;
        }

        public String getCoverUrl() {
            return coverUrl == null ? "" : coverUrl;
        }

        public void setCoverUrl(String coverUrl) {
            this.coverUrl = coverUrl;
        }

        public String getName() {
            return name == null ? "" : name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public int getAmount() {
            return amount;
        }

        public void setAmount(int amount) {
            this.amount = amount;
        }

        public int getActualAmount() {
            return actualAmount;
        }

        public void setActualAmount(int actualAmount) {
            this.actualAmount = actualAmount;
        }

        public int getSpecificaId() {
            return specificaId;
        }

        public void setSpecificaId(int specificaId) {
            this.specificaId = specificaId;
        }

        public String getSpecificaName() {
            return specificaName == null ? "" : specificaName;
        }

        public void setSpecificaName(String specificaName) {
            this.specificaName = specificaName;
        }

        public CodeBean getStatus() {
            if (status == null) {
                status = new CodeBean();
            }
            return status;
        }

        public void setStatus(CodeBean status) {
            this.status = status;
        }

        public boolean getIsSelect() {
            return isSelect;
        }

        public void setIsSelect(boolean isSelect) {
            this.isSelect = isSelect;
        }

        public String getDescribe() {
            return describe == null ? "" : describe;
        }

        public void setDescribe(String describe) {
            this.describe = describe;
        }

        /**
         * The returned list is the stored one, so pictures the form adds to it stay with this
         * line.
         */
        public List<String> getDesPics() {
            if (desPics == null) {
                desPics = new ArrayList<>();
            }
            return desPics;
        }

        public void setDesPics(List<String> desPics) {
            this.desPics = desPics;
        }

        /**
         * Returned as stored; a line without after-sale shipping gives null here.
         */
        public ReturnVO getReturnVO() {
            return returnVO;
        }

        public void setReturnVO(ReturnVO returnVO) {
            this.returnVO = returnVO;
        }

        /**
         * Its String getters give "" for missing values, so a returnVO that exists but is only
         * partly filled shows blanks rather than null.
         */
        public static class ReturnVO {
            private int itemId;
            private String deliverExpressName;
            private String deliverExpressNo;
            private String pickUser;
            private String pickMobile;
            private String receiveAddress;

            public int getItemId() {
                return itemId;
            }

            public void setItemId(int itemId) {
                this.itemId = itemId;
            }

            public String getDeliverExpressName() {
                return deliverExpressName == null ? "" : deliverExpressName;
            }

            public void setDeliverExpressName(String deliverExpressName) {
                this.deliverExpressName = deliverExpressName;
            }

            public String getDeliverExpressNo() {
                return deliverExpressNo == null ? "" : deliverExpressNo;
            }

            public void setDeliverExpressNo(String deliverExpressNo) {
                this.deliverExpressNo = deliverExpressNo;
            }

            public String getPickUser() {
                return pickUser == null ? "" : pickUser;
            }

            public void setPickUser(String pickUser) {
                this.pickUser = pickUser;
            }

            public String getPickMobile() {
                return pickMobile == null ? "" : pickMobile;
            }

            public void setPickMobile(String pickMobile) {
                this.pickMobile = pickMobile;
            }

            public String getReceiveAddress() {
                return receiveAddress == null ? "" : receiveAddress;
            }

            public void setReceiveAddress(String receiveAddress) {
                this.receiveAddress = receiveAddress;
            }
        }
    }
}
