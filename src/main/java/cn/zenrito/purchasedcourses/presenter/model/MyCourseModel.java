/*
 * Holds a page of bought courses, and its setters keep the course list and each course's type
 * non-null. Each DataBean stores the duration as whole seconds but hands it out already formatted,
 * so the field and its getter differ in type.
 */
package cn.zenrito.purchasedcourses.presenter.model;

import java.util.ArrayList;
import java.util.List;

import cn.zenrito.base.utils.DateUtils;

/**
 * One page of the caller's bought courses (/app/order/myCourse). isSelect is the row's tick in edit
 * mode; it is read both as isSelect() and as a property, hence Java.
 */
public class MyCourseModel {
    private int total;
    /**
     * Starts empty, and setData swaps a null for a new empty list, so a page without data still
     * gives an empty list.
     */
    private List<DataBean> data = new ArrayList<>();

    public int getTotal() { return total; }
    public void setTotal(int total) { this.total = total; }
    public List<DataBean> getData() { return data; }
    public void setData(List<DataBean> data) { this.data = data == null ? new ArrayList<>() : data; }

    public static class DataBean {
        private int courseId;
        private String name;
        private String coverUrl;
        private int price;
        private int salesCount;
        /** In seconds. */
        private int duration;
        private String userName;
        private String userAvatarUrl;
        /**
         * Starts as an empty TypeBean, and setType replaces null with one, so getType().getCode()
         * reads 0 rather than failing.
         */
        private TypeBean type = new TypeBean();
        private boolean isSelect;

        public int getCourseId() { return courseId; }
        public void setCourseId(int courseId) { this.courseId = courseId; }
        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
        public String getCoverUrl() { return coverUrl; }
        public void setCoverUrl(String coverUrl) { this.coverUrl = coverUrl; }
        public int getPrice() { return price; }
        public void setPrice(int price) { this.price = price; }
        public int getSalesCount() { return salesCount; }
        public void setSalesCount(int salesCount) { this.salesCount = salesCount; }
        /** The length as the cover shows it: mm:ss, or HH:mm:ss from one hour on. */
        public String getDuration() { return DateUtils.INSTANCE.formatDurationTime(duration * 1000L); }
        /**
         * Takes seconds as an int, while getDuration returns text. getDuration multiplies by 1000L
         * so the milliseconds are computed as a long: 125 s becomes 125000 ms, and large values do
         * not overflow int.
         */
        public void setDuration(int duration) { this.duration = duration; }
        public String getUserName() { return userName; }
        public void setUserName(String userName) { this.userName = userName; }
        public String getUserAvatarUrl() { return userAvatarUrl; }
        public void setUserAvatarUrl(String userAvatarUrl) { this.userAvatarUrl = userAvatarUrl; }
        public TypeBean getType() { return type; }
        public void setType(TypeBean type) { this.type = type == null ? new TypeBean() : type; }
        /**
         * Edit-mode tick; false until setSelect is called.
         */
        public boolean isSelect() { return isSelect; }
        public void setSelect(boolean select) { isSelect = select; }
    }

    /** 10 a single course, 20 a series. */
    public static class TypeBean {
        /**
         * 0 when absent, which is neither of the two kinds named above.
         */
        private int code;

        public int getCode() { return code; }
        public void setCode(int code) { this.code = code; }
    }
}
