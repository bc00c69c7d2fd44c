/*
 * Holds one page of the expert's courses: total counts the courses across all pages, while list
 * carries only this page's rows as DataBean objects. getList shields callers from a missing list,
 * so they can iterate without a null check. Each DataBean's select flag exists only on the app
 * side and is read and written through isSelect and setSelect.
 */
package cn.zenrito.mine.myvideo.presenter.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A page of my published courses (/app/course/listByExpert): the total and the rows in list.
 */
public class ClassDetialModel {
    private int total;
    private List<DataBean> list;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<DataBean> getList() {
        // A null list yields a new empty ArrayList on each call, so rows added to that result are
        // not kept; store rows with setList instead.
        return list == null ? new ArrayList<>() : list;
    }

    public void setList(List<DataBean> list) {
        this.list = list;
    }

    /**
     * One of my courses; isSelect is the row's mark in edit mode, kept on the app side.
     */
    public static class DataBean {
        /**
         * Boxed, so an id absent from the data stays null rather than 0; unboxing it into an int
         * then throws.
         */
        private Integer id;
        private int catagoryId;
        private String name;
        private String coverUrl;
        /** In fen. */
        private int price;
        /** In seconds. */
        private int duration;
        private int salesCount;
        private String userAvatarUrl;
        private String userName;
        /**
         * Starts false for every row as the field default, so no row is marked until
         * setSelect(true) is called.
         */
        private boolean select;

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public int getCatagoryId() {
            return catagoryId;
        }

        public void setCatagoryId(int catagoryId) {
            this.catagoryId = catagoryId;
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

        /**
         * Whole fen: 1990 here means 19.90 yuan.
         */
        public int getPrice() {
            return price;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        /**
         * 3725 here is 1 h 2 min 5 s.
         */
        public int getDuration() {
            return duration;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        public int getSalesCount() {
            return salesCount;
        }

        public void setSalesCount(int salesCount) {
            this.salesCount = salesCount;
        }

        public String getUserAvatarUrl() {
            return userAvatarUrl;
        }

        public void setUserAvatarUrl(String userAvatarUrl) {
            this.userAvatarUrl = userAvatarUrl;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
