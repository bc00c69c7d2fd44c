/*
 * Describes one video for playback: media and preview URLs, tags, the uploader's profile fields,
 * like/collect/comment counters with the viewer's own like and collect flags, and the same sale
 * fields PayVideoInfoModel carries. String and list getters return "" or a fresh empty list
 * instead of null. The three counter getters return display text rather than numbers. A zero count
 * becomes a label, or "1" when the viewer's own flag is on; any other count is formatted through
 * NumberUtils.numHandlingFee.
 */
package cn.zenrito.playvideo.presenter.model;

import cn.zenrito.base.utils.NumberUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class VideoInfoModel implements Serializable {

    /**
     * isGather : true
     * expertTag : string
     * isLike : true
     * isCollect : true
     * mediaOssUrl : string
     * name : string
     * previewUrl : string
     * tagList : [{"name":"string","tagId":"0"}]
     * videoId : 0
     * likeCount : 0
     * collectCount : 0
     * commentCount : 0
     * userId : 0
     * userName : string
     * userPosition : string
     * userCompany : string
     * userDept : string
     * userAvatarUrl : string
     */

    private boolean isGather;
    private String expertTag;
    /**
     * Boxed Boolean, so it stays null until set, unlike the primitive isGather which starts false;
     * getLikeCount reads it whenever likeCount is 0.
     */
    private Boolean isLike;
    /**
     * Boxed like isLike; getCollectCount reads it whenever collectCount is 0.
     */
    private Boolean isCollect;
    private String mediaOssUrl;
    private String name;
    private String previewUrl;
    private int videoId;
    private int likeCount;
    private int collectCount;
    private int commentCount;
    private int userId;
    private String userName;
    private String userPosition;
    private String userCompany;
    private String userDept;
    private String userAvatarUrl;
    private String userIntroduce;
    private List<TagListBean> tagList;

    /**
     * salesCount : 0
     * isGather : true
     * catagoryId : 0
     * isPay : 0
     * realPrice : 0
     * name :
     * previewUrl :
     * videoId : 0
     */

    private int salesCount;
    /**
     * These four fields, with isGather above, repeat the sale fields of PayVideoInfoModel, so one
     * object carries both playback and pay data.
     */
    private int catagoryId;
    private int isPay;
    private int realPrice;


    public String getUserAvatarUrl() {
        return userAvatarUrl == null ? "" : userAvatarUrl;
    }

    public void setUserAvatarUrl(String userAvatarUrl) {
        this.userAvatarUrl = userAvatarUrl;
    }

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

    public String getUserIntroduce() {
        return userIntroduce == null ? "" : userIntroduce;
    }

    public void setUserIntroduce(String userIntroduce) {
        this.userIntroduce = userIntroduce;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    /**
     * Returns the boxed flag as is, so it may be null; unlike the String getters there is no
     * default.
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


    public int getSalesCount() {
        return salesCount;
    }

    public void setSalesCount(int salesCount) {
        this.salesCount = salesCount;
    }

    public boolean isGather() {
        return isGather;
    }

    public void setGather(boolean gather) {
        isGather = gather;
    }

    public int getCatagoryId() {
        return catagoryId;
    }

    public void setCatagoryId(int catagoryId) {
        this.catagoryId = catagoryId;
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

    public String getExpertTag() {
        return expertTag == null ? "" : expertTag;
    }

    public void setExpertTag(String expertTag) {
        this.expertTag = expertTag;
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
        // A fresh empty list on each call when unset; it is not stored, so tags must be attached
        // with setTagList.
        return tagList == null ? new ArrayList<>() : tagList;
    }

    public void setTagList(List<TagListBean> tagList) {
        this.tagList = tagList;
    }

    public int getVideoId() {
        return videoId;
    }

    public void setVideoId(int videoId) {
        this.videoId = videoId;
    }

    /**
     * Example: likeCount 0 with isLike true gives "1", with isLike false gives "点赞"; likeCount
     * 1250 goes to NumberUtils.numHandlingFee(1250, 2, false).
     */
    public String getLikeCount() {
        if (likeCount == 0) {
            return isLike ? "1" : "点赞";
        }
        // Negative counts also take this path, since only exactly 0 is special-cased.
        return NumberUtils.numHandlingFee(likeCount, 2, false);
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    /**
     * Unlike the like and collect getters, a zero comment count has no viewer flag to check and
     * always yields "留言".
     */
    public String getCommentCount() {
        if (commentCount == 0) {
            return "留言";
        }
        return NumberUtils.numHandlingFee(commentCount, 2, false);
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    /**
     * Same shape as getLikeCount: collectCount 0 gives "1" if isCollect is true and "收藏"
     * otherwise; any other value, negative included, is passed to NumberUtils.numHandlingFee with
     * 2 and false.
     */
    public String getCollectCount() {
        if (collectCount == 0) {
            return isCollect ? "1" : "收藏";
        }
        return NumberUtils.numHandlingFee(collectCount, 2, false);
    }

    public void setCollectCount(int collectCount) {
        this.collectCount = collectCount;
    }


    /**
     * A tag attached to the video; it is Serializable as well, so a tag list made of these can be
     * written out with the model.
     */
    public static class TagListBean implements Serializable {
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
}
