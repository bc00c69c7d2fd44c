/*
 * Models a video feed: a total count and a list of DataBean entries. Each entry holds a video's
 * URLs, top status, uploader profile, tags, attached goods, view count, sale fields and
 * like/collect/comment counters. As in VideoInfoModel, string and list getters turn null into ""
 * or a fresh empty list, and counter getters return display text. DataBean also keeps a show-goods
 * switch that starts true, plus a method that moves its collect count up or down locally. Nested
 * TagListBean and GoodsInfo describe each tag and each attached product.
 */
package cn.zenrito.playvideo.presenter.model;

import cn.zenrito.base.utils.NumberUtils;

import java.util.ArrayList;
import java.util.List;

public class VideoListModel {

    /**
     * Stored separately from data and never compared with it, so it need not equal
     * getData().size().
     */
    private int total;

    private List<DataBean> data;

    public List<DataBean> getData() {
        // When unset, a new empty list is returned each time and not kept, so entries added to it
        // are lost; use setData.
        return data == null ? new ArrayList<>() : data;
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

    /**
     * One feed entry; unlike VideoInfoModel it is not Serializable, has no isGather, and adds
     * topStatus, visitCount, goodsList and isShowGoods.
     */
    public static class DataBean {

        private String expertTag;
        /**
         * Boxed Boolean, null until set; getLikeCount reads it only when likeCount is 0.
         */
        private Boolean isLike;
        private Boolean isCollect;
        private String mediaOssUrl;
        private String name;
        private String previewUrl;
        private String topStatus;
        private int videoId;
        private int likeCount;
        private int collectCount;
        private int commentCount;
        private int userId;

        private List<GoodsInfo> goodsList;

        /**
         * Starts true, so an entry reports goods as shown until setShowGoods(false) is called.
         */
        private boolean isShowGoods = true;

        public int getVisitCount() {
            return visitCount;
        }

        public void setVisitCount(int visitCount) {
            this.visitCount = visitCount;
        }

        /**
         * Plain int with a plain getter, so unlike the other counters a zero view count comes back
         * as 0, not as a label.
         */
        private int visitCount;//浏览

        private int isPay;//是否付费
        private int realPrice;// 售价

        public String getUserIntroduce() {
            return userIntroduce == null ? "" : userIntroduce;

        }

        public void setUserIntroduce(String userIntroduce) {
            this.userIntroduce = userIntroduce;
        }

        public String getUserAvatarUrl() {
            return userAvatarUrl == null ? "" : userAvatarUrl;
        }

        public void setUserAvatarUrl(String userAvatarUrl) {
            this.userAvatarUrl = userAvatarUrl;
        }

        private String userCompany;
        private String userDept;
        private String userName;
        private String userPosition;
        private String userIntroduce;
        private String userAvatarUrl;

        public String getUserCompany() {
            return userCompany == null ? "" : userCompany;
        }

        public void setUserCompany(String userCompany) {
            this.userCompany = userCompany;
        }

        public String getUserDept() {
            return userDept == null ? "" : userDept;
        }

        public void setUserDept(String userDept) {
            this.userDept = userDept;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public String getUserName() {
            return userName == null ? "" : userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getUserPosition() {
            return userPosition == null ? "" : userPosition;
        }

        public void setUserPosition(String userPosition) {
            this.userPosition = userPosition;
        }


        /**
         * Example: likeCount 0 and isLike true gives "1"; likeCount 0 and isLike false gives "点赞";
         * likeCount 12 goes to NumberUtils.numHandlingFee(12, 2, false). Only exactly 0 takes the
         * label path.
         */
        public String getLikeCount() {
            if (likeCount == 0) {
                return isLike ? "1" : "点赞";
            }
            return NumberUtils.numHandlingFee(likeCount, 2, false);
        }

        public void setLikeCount(int likeCount) {
            this.likeCount = likeCount;
        }

        // Adjusts the local collect count, never going below zero
        public void addCollectCount(boolean isCollect) {
            // The parameter isCollect shadows the field of the same name, so this line changes
            // only the count; call setCollect to change the flag that getCollectCount checks at
            // zero. Example: 3 with true becomes 4, 3 with false becomes 2, 0 with false stays 0,
            // and a negative count with false becomes 0.
            collectCount = isCollect ? collectCount + 1 : (collectCount <= 0 ? 0 : collectCount - 1);
        }

        public String getCollectCount() {
            // Reads the isCollect field, so after addCollectCount brings the count to 0, the
            // result is "1" or "收藏" depending on whether setCollect was also called.
            if (collectCount == 0) {
                return isCollect ? "1" : "收藏";
            }
            return NumberUtils.numHandlingFee(collectCount, 2, false);
        }

        public void setCollectCount(int collectCount) {
            this.collectCount = collectCount;
        }

        public int getIsPay() {
            return isPay;
        }

        public void setIsPay(int isPay) {
            this.isPay = isPay;
        }

        public int getRealPrice() {
            return realPrice;
        }

        public void setRealPrice(int realPrice) {
            this.realPrice = realPrice;
        }

        public String getCommentCount() {
            // No viewer flag here: a zero comment count always yields "留言", and anything else goes
            // through NumberUtils.numHandlingFee.
            if (commentCount == 0) {
                return "留言";
            }
            return NumberUtils.numHandlingFee(commentCount, 2, false);
        }

        public void setCommentCount(int commentCount) {
            this.commentCount = commentCount;
        }

        public String getExpertTag() {
            return expertTag == null ? "" : expertTag;
        }

        public void setExpertTag(String expertTag) {
            this.expertTag = expertTag;
        }

        /**
         * Returns the boxed flag unchanged, so it may be null; there is no default as with the
         * String getters.
         */
        public Boolean getCollect() {
            return isCollect;
        }

        public void setCollect(Boolean collect) {
            isCollect = collect;
        }

        public Boolean getLike() {
            return isLike;
        }

        public void setLike(Boolean like) {
            isLike = like;
        }

        public String getMediaOssUrl() {
            return mediaOssUrl == null ? "" : mediaOssUrl;
        }

        public void setMediaOssUrl(String mediaOssUrl) {
            this.mediaOssUrl = mediaOssUrl;
        }

        public String getName() {
            return name == null ? "" : name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPreviewUrl() {
            return previewUrl == null ? "" : previewUrl;
        }

        public void setPreviewUrl(String previewUrl) {
            this.previewUrl = previewUrl;
        }

        public List<TagListBean> getTagList() {
            // tagList is declared further down but is an ordinary field of DataBean; when it is
            // unset, a fresh empty list is returned and not stored.
            return tagList == null ? new ArrayList<>() : tagList;
        }

        public void setTagList(List<TagListBean> tagList) {
            this.tagList = tagList;
        }

        public List<GoodsInfo> getGoodsList() {
            // Same rule for goods: the empty list from an unset goodsList is not kept, so add
            // goods through setGoodsList.
            return goodsList == null ? new ArrayList<>() : goodsList;
        }

        public void setGoodsList(List<GoodsInfo> goodsList) {
            this.goodsList = goodsList;
        }

        public boolean isShowGoods() {
            return isShowGoods;
        }

        public void setShowGoods(boolean showGoods) {
            isShowGoods = showGoods;
        }

        public String getTopStatus() {
            return topStatus == null ? "" : topStatus;
        }

        public void setTopStatus(String topStatus) {
            this.topStatus = topStatus;
        }

        public int getVideoId() {
            return videoId;
        }

        public void setVideoId(int videoId) {
            this.videoId = videoId;
        }

        private List<TagListBean> tagList;

        /**
         * Tag entry of a feed item; a separate type from VideoInfoModel.TagListBean and not
         * Serializable, so the two cannot be used in place of each other.
         */
        public static class TagListBean {
            /**
             * name : string
             * tagId : 0
             */

            private String name;
            private int tagId;

            public String getName() {
                return name == null ? "" : name;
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

        /**
         * One product shown with a video: cover URL, id, name, price and the id of the video it
         * belongs to, with that videoId field declared at the end of the class.
         */
        public static class GoodsInfo {

            private String goodsCoverUrl;
            private int goodsId;
            private String goodsName;
            private int price;

            public String getGoodsCoverUrl() {
                return goodsCoverUrl == null ? "" : goodsCoverUrl;
            }

            public void setGoodsCoverUrl(String goodsCoverUrl) {
                this.goodsCoverUrl = goodsCoverUrl;
            }

            public String getGoodsName() {
                return goodsName == null ? "" : goodsName;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }

            public int getGoodsId() {
                return goodsId;
            }

            public void setGoodsId(int goodsId) {
                this.goodsId = goodsId;
            }

            public int getVideoId() {
                return videoId;
            }

            public void setVideoId(int videoId) {
                this.videoId = videoId;
            }

            public int getPrice() {
                return price;
            }

            public void setPrice(int price) {
                this.price = price;
            }

            private int videoId;
        }
    }
}
