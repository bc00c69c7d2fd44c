/*
 * Holds a total count and a list of items. Each item carries an int price, a name, a preview URL,
 * a list of tags (each a name and an int id), an int video id, an expert tag and a Type with an
 * int code and a description. String and list getters return empty values in place of null, so
 * readers need no null checks. int fields read 0 until set, and getType can return null.
 */
package cn.zenrito.shortvideo.home.presenter.model;

import java.util.ArrayList;
import java.util.List;

public class CmsFollowModel {

    private List<DataBean> data;

    private int total;

    public List<DataBean> getData() {
        // When data is null a new empty list is returned on every call and not stored. Items added
        // to that list are lost: a caller doing getData().add(item) on an unset model still sees
        // size 0 on the next getData().
        return null==data?new ArrayList<>():data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public static class DataBean {

        private int realPrice;
        private String name;
        private String previewUrl;
        private List<Tag> tagList;
        private int videoId;
        private String expertTag;

        public int getRealPrice() {
            return realPrice;
        }

        public void setRealPrice(int realPrice) {
            this.realPrice = realPrice;
        }

        public String getName() {
            return null==name?"":name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPreviewUrl() {
            return null==previewUrl?"":previewUrl;
        }

        public void setPreviewUrl(String previewUrl) {
            this.previewUrl = previewUrl;
        }

        public List<Tag> getTagList() {
            // Same rule as getData: a missing tagList yields a fresh, unstored empty list each
            // time.
            return null==tagList?new ArrayList<>():tagList;
        }

        public void setTagList(List<Tag> tagList) {
            this.tagList = tagList;
        }

        public int getVideoId() {
            return videoId;
        }

        public void setVideoId(int videoId) {
            this.videoId = videoId;
        }

        public String getExpertTag() {
            return null==expertTag?"":expertTag;
        }

        public void setExpertTag(String expertTag) {
            this.expertTag = expertTag;
        }

        /**
         * Unlike the other object fields, type has no fallback, so callers must handle a null Type
         * before reading its code or description.
         */
        private Type type;

        public Type getType() {
            return type;
        }

        public void setType(Type type) {
            this.type = type;
        }
    }

    public static class Tag{

        private String name;
        private int tagId;

        public String getName() {
            return null==name?"":name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getTagId() {
            return tagId;
        }

        public void setTagId(int tagId) {
            this.tagId = tagId;
        }
    }
    public static class Type{

        private int code;
        private String desc;

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public String getDesc() {
            // Empty string when unset; code, by contrast, reads 0 until set.
            return null==desc?"":desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }
    }


}
