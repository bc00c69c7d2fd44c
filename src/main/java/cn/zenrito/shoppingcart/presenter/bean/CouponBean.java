package cn.zenrito.shoppingcart.presenter.bean;

/**
 * A coupon of the user that fits the checkout's goods (/app/coupons/available). isChecked is the
 * coupon popup's own state of the row.
 */
public class CouponBean {
    private int id;
    private String coverUrl;
    private String name;
    /** 0 for the whole shop. */
    private int catagoryId;
    private String beginDate;
    private String expireDate;
    /** code 10 a discount (discount in percent of the price, 85 for 8.5折), else an amount off (discount in fen). */
    private TypeBean type;
    private int discount;
    /** The least order amount, in fen. */
    private int lowest;
    private boolean isChecked;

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
        return beginDate == null ? "" : beginDate;
    }

    public void setBeginDate(String beginDate) {
        this.beginDate = beginDate;
    }

    public String getExpireDate() {
        return expireDate == null ? "" : expireDate;
    }

    public void setExpireDate(String expireDate) {
        this.expireDate = expireDate;
    }

    public TypeBean getType() {
        return type == null ? new TypeBean() : type;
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

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public static class TypeBean {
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
