/*
 * Holds one page of the expert's videos, with total counting all of them across pages and list
 * holding this page's DataBean rows. getList never returns null, and each row carries an app-side
 * select flag that marks it while editing.
 */
package cn.zenrito.mine.myvideo.presenter.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A page of my published videos (/app/video/listByExpert): the total and the rows in list.
 */
public class VideoModel {
    private int total;
    private List<DataBean> list;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<DataBean> getList() {
        // When list is null, each call builds a fresh empty ArrayList, so adding to that result
        // does not store anything on this object.
        return list == null ? new ArrayList<>() : list;
    }

    public void setList(List<DataBean> list) {
        this.list = list;
    }

    /**
     * One of my videos; isSelect is the row's mark in edit mode, kept on the app side.
     */
    public static class DataBean {
        /**
         * An Integer that stays null when no id was set.
         */
        private Integer id;
        private String name;
        private String previewUrl;
        private int visitCount;
        private String userAvatarUrl;
        private String userName;
        /**
         * False until setSelect(true).
         */
        private boolean select;

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPreviewUrl() {
            return previewUrl;
        }

        public void setPreviewUrl(String previewUrl) {
            this.previewUrl = previewUrl;
        }

        public int getVisitCount() {
            return visitCount;
        }

        public void setVisitCount(int visitCount) {
            this.visitCount = visitCount;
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
