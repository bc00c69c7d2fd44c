/*
 * Holds one page of coupons as nested beans: the list of ListBean entries, each with its type, its
 * threshold and an optional claim. The claim's state sits two levels down, at use.status.code.
 * Reading a coupon's state means checking getUse() for null before calling getStatus(), since an
 * unclaimed coupon has no use object.
 */
package cn.zenrito.mall.coupon.presenter;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of the coupon centre (/app/coupons/list): each coupon with the caller's claim of it, if any.
 */
public class CouponListBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        // A null list yields a new empty list on each call, and that list is not stored. Items
        // added to the returned list are therefore lost until setList is called.
        return list == null ? new ArrayList<>() : list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        private int id;
        private String coverUrl;
        private String name;
        /** 0 for the whole shop. */
        private int catagoryId;
        private String beginDate;
        private String expireDate;
        /** code 10 a discount (discount in percent of the price, 85 for 8.5折), else an amount off (discount in fen). */
        private TypeBean type;
        /**
         * With type code 10, a discount of 85 takes a 10000-fen order to 8500 fen. With any other
         * code, a discount of 500 takes 500 fen, that is 5 yuan, off.
         */
        private int discount;
        /** The least order amount, in fen. */
        private int lowest;
        /** Null while unclaimed. */
        private UseBean use;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        public void setCoverUrl(String coverUrl) {
            this.coverUrl = coverUrl;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getCatagoryId() {
            return catagoryId;
        }

        public void setCatagoryId(int catagoryId) {
            this.catagoryId = catagoryId;
        }

        public String getBeginDate() {
            return beginDate;
        }

        public void setBeginDate(String beginDate) {
            this.beginDate = beginDate;
        }

        public String getExpireDate() {
            return expireDate;
        }

        public void setExpireDate(String expireDate) {
            this.expireDate = expireDate;
        }

        public TypeBean getType() {
            return type;
        }

        public void setType(TypeBean type) {
            this.type = type;
        }

        public int getDiscount() {
            return discount;
        }

        public void setDiscount(int discount) {
            this.discount = discount;
        }

        public int getLowest() {
            return lowest;
        }

        public void setLowest(int lowest) {
            this.lowest = lowest;
        }

        public UseBean getUse() {
            return use;
        }

        public void setUse(UseBean use) {
            this.use = use;
        }

        /**
         * The type arrives as an object holding only a code, so the rule is read through
         * getType().getCode().
         */
        public static class TypeBean {
            private int code;

            public int getCode() {
                return code;
            }

            public void setCode(int code) {
                this.code = code;
            }
        }

        public static class UseBean {
            private StatusBean status;

            public StatusBean getStatus() {
                return status;
            }

            public void setStatus(StatusBean status) {
                this.status = status;
            }

            /**
             * Only code 10 has a stated meaning here; other status codes pass through these beans
             * unread.
             */
            public static class StatusBean {
                /** 10 unused. */
                private int code;

                public int getCode() {
                    return code;
                }

                public void setCode(int code) {
                    this.code = code;
                }
            }
        }
    }
}
