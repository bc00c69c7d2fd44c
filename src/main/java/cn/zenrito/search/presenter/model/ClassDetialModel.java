/*
 * Holds one page of course search results as plain getters and setters, so a JSON parser can fill
 * it by property name. total carries the result count reported with the page, and data carries the
 * courses on the page. Each DataBean is one course, and its nested TypeBean carries a numeric type
 * code.
 */
package cn.zenrito.search.presenter.model;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of short-video courses found by name (/app/course/queryAppList), parsed with fastjson.
 * A missing list reads as empty; type is never null (code 10 a single course, 20 a series).
 */
public class ClassDetialModel {
    /**
     * total comes from the response and is not derived from data, so it can differ from
     * getData().size() when only one page is loaded.
     */
    private int total;
    private List<DataBean> data;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<DataBean> getData() {
        // A null list is replaced with a new empty list on each call and not stored, so items
        // added to the returned list are lost until setData is called.
        return data == null ? new ArrayList<>() : data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private int courseId;
        private String name;
        private String coverUrl;
        /** In fen. */
        private int price;
        private String userName;
        private String userAvatarUrl;
        /**
         * The default object means a course without a type in the response still has one, and its
         * code stays 0.
         */
        private TypeBean type = new TypeBean();
        private boolean isBuy;

        public int getCourseId() {
            return courseId;
        }

        public void setCourseId(int courseId) {
            this.courseId = courseId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        public void setCoverUrl(String coverUrl) {
            this.coverUrl = coverUrl;
        }

        public int getPrice() {
            return price;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getUserAvatarUrl() {
            return userAvatarUrl;
        }

        public void setUserAvatarUrl(String userAvatarUrl) {
            this.userAvatarUrl = userAvatarUrl;
        }

        public TypeBean getType() {
            return type;
        }

        public void setType(TypeBean type) {
            // A null argument becomes a fresh TypeBean with code 0, so getType never returns null
            // even after an explicit set.
            this.type = type == null ? new TypeBean() : type;
        }

        public boolean isBuy() {
            return isBuy;
        }

        public void setBuy(boolean buy) {
            isBuy = buy;
        }
    }

    public static class TypeBean {
        /**
         * This stays 0 when the response leaves code out, and 0 matches neither 10 nor 20.
         */
        private int code;

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }
    }
}
