/*
 * Models one page of viewed courses as a total and a list of DataBean rows. Each row holds course
 * fields, a nested TypeBean and TagListBean list, and a select flag. getData and getTagList never
 * return null, while the other object getters can. select is read and written separately from the
 * course fields through isSelect and setSelect.
 */
package cn.zenrito.mine.history.presenter.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A page of my course history (/app/course/queryAppPvList): the total and the rows, the latest viewed first.
 */
public class HistoryCourseModel {
    /**
     * Kept exactly as set. It is not derived from the size of data.
     */
    private int total;
    private List<DataBean> data;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * A null list gives a new empty ArrayList on each call, and that list is not stored. Adding
     * rows to it does not change the model; setData does.
     */
    public List<DataBean> getData() {
        return data == null ? new ArrayList<>() : data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * A viewed course; isSelect is the row's mark in edit mode, kept on the app side.
     */
    public static class DataBean {
        private int courseId;
        private String name;
        private String coverUrl;
        /** In fen. */
        private int price;
        /**
         * Can be null when the response has no type. Callers must check before calling getCode.
         */
        private TypeBean type;
        /** In seconds. */
        private int duration;
        private int salesCount;
        private String userAvatarUrl;
        private String userName;
        /**
         * isBuy and setBuy make the bean property buy.
         */
        private boolean buy;
        private List<TagListBean> tagList;
        /**
         * Starts false on each new row, so a freshly loaded page has nothing marked.
         */
        private boolean select;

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

        public TypeBean getType() {
            return type;
        }

        public void setType(TypeBean type) {
            this.type = type;
        }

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

        public boolean isBuy() {
            return buy;
        }

        public void setBuy(boolean buy) {
            this.buy = buy;
        }

        /**
         * As with getData, an empty result made from null is not stored.
         */
        public List<TagListBean> getTagList() {
            return tagList == null ? new ArrayList<>() : tagList;
        }

        public void setTagList(List<TagListBean> tagList) {
            this.tagList = tagList;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        /**
         * A tag of the row: its name.
         */
        public static class TagListBean {
            private String name;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }

        /**
         * The course type: code 10 a single course, 20 a series.
         */
        public static class TypeBean {
            /**
             * 0 when the type has no code, which is neither 10 nor 20.
             */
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
}
