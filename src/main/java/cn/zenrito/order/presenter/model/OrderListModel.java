/*
 * Maps a page of orders, each DataBean an order with its address and lines, for list screens that
 * read status codes and tick lines. The getters for the list, each order's status, address and
 * items, and each line's status create an empty value on first read and keep it. Callers can
 * therefore walk an order without null checks, except on finishDate, whose getter passes null
 * through. The nested types are separate from OrderDetialModel's look-alike classes, so a line or
 * address cannot be handed from one model to the other without copying each field.
 */
package cn.zenrito.order.presenter.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A page of /app/order/page (and /app/order/return/page): goods orders with their lines. Amounts
 * are in fen; status.code 10 awaits payment, 20 shipping, 30 receipt, 40 is cancelled, 50 done; a
 * line's status.code tells its after-sale state. finishDate is null until the order is received.
 * Strings read "" when absent.
 */
public class OrderListModel {
    /**
     * Taken as parsed, 0 when absent; nothing here relates it to the length of data.
     */
    private int total;
    /**
     * Orders of this page. getData creates and stores an empty list when the response has none.
     */
    private List<DataBean> data;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<DataBean> getData() {
        if (data == null) {
            data = new ArrayList<>();
        }
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Status code with text, used both for an order and for each of its lines. An absent status
     * reads as code 0, which matches none of the order states listed above.
     */
    public static class StatusBean {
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

    public static class DataBean {
        private String orderNo;
        /**
         * Read through getStatus, which never returns null.
         */
        private StatusBean status;
        /**
         * Plain flags, false until set. No code here ties canDelete or selectAll to the lines'
         * select flags, so keeping selectAll in step with them is left to the caller.
         */
        private boolean canDelete;
        private boolean selectAll;
        private String comment;
        private int score;
        /**
         * Fen, as a whole int.
         */
        private int actualAmount;
        private String creationDate;
        /**
         * Returned as stored, without the "" default the other strings get, so callers must check
         * for null before using it.
         */
        private String finishDate;
        private String expressNo;
        private ReceivingAddressBean receivingAddress;
        private List<ItemsBean> items;

        public String getOrderNo() {
            return orderNo == null ? "" : orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public StatusBean getStatus() {
            if (status == null) {
                status = new StatusBean();
            }
            return status;
        }

        public void setStatus(StatusBean status) {
            this.status = status;
        }

        public boolean isCanDelete() {
            return canDelete;
        }

        public void setCanDelete(boolean canDelete) {
            this.canDelete = canDelete;
        }

        public boolean isSelectAll() {
            return selectAll;
        }

        public void setSelectAll(boolean selectAll) {
            this.selectAll = selectAll;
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

        public int getActualAmount() {
            return actualAmount;
        }

        public void setActualAmount(int actualAmount) {
            this.actualAmount = actualAmount;
        }

        public String getCreationDate() {
            return creationDate == null ? "" : creationDate;
        }

        public void setCreationDate(String creationDate) {
            this.creationDate = creationDate;
        }

        public String getFinishDate() {
            return finishDate;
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
         * Creates the list on first read and keeps it, so lines added to the returned list belong
         * to the order.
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
         * Same fields as OrderDetialModel.ReceivingAddressBean but a different type. Its String
         * getters give "" for missing parts.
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
         * One line of a listed order, with its own after-sale status and a select flag for
         * per-line ticks.
         */
        public static class ItemsBean {
            private int id;
            private int bizId;
            private String coverUrl;
            private String name;
            private int num;
            /**
             * Fen, stored alongside actualAmount; nothing here derives one from the other.
             */
            private int amount;
            private int actualAmount;
            private int specificaId;
            private String specificaName;
            /**
             * Accessed through isSelect and setSelect; false after parsing unless something sets
             * it.
             */
            private boolean select;
            private StatusBean status;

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

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }

            /**
             * Created lazily like the order's status, so an absent line status reads as code 0 and
             * desc "".
             */
            public StatusBean getStatus() {
                if (status == null) {
                    status = new StatusBean();
                }
                return status;
            }

            public void setStatus(StatusBean status) {
                this.status = status;
            }
        }
    }
}
