/*
 * Holds a course or series detail with its child lessons and related goods, plus the viewer's
 * bought, like and collect state. likeCount and collectCount are stored as ints but read back as
 * strings formatted by NumberUtils.numHandlingFee, so callers show them rather than compute with
 * them. likeCountAdd and collectAdd set the flag and move the count by one together, which keeps
 * the shown figure in step without a reload. childList starts and is kept non-empty-safe through
 * its setter, while goodsList may be null.
 */
package cn.zenrito.introduction.presenter.model;

import java.util.ArrayList;
import java.util.List;

import cn.zenrito.base.utils.NumberUtils;

/**
 * A course or course series (/app/course/queryDetail) with its lessons and goods. likeCount and
 * collectCount read as display text.
 */
public class ClassDetialModel {
    private int courseId;
    private String name;
    private String content;
    private String coverUrl;
    private String headUrl;
    private String mediaOssUrl;
    private int price;
    private int salesCount;
    private boolean buy;
    /**
     * like and likeCount change together only through likeCountAdd; setting either one through its
     * own setter leaves the other as it was.
     */
    private boolean like;
    /**
     * Likewise, collect and collectCount change together only through collectAdd.
     */
    private boolean collect;
    private int likeCount;
    private int collectCount;
    private int visitCount;
    private int commentCount;
    private int userId;
    private String userName;
    private String userAvatarUrl;
    private String userCompany;
    private String userDept;
    /**
     * Starts as an empty list, and setChildList swaps null for an empty list, so a course without
     * children loops zero times.
     */
    private List<ChildListBean> childList = new ArrayList<>();
    /**
     * Has no default, so it is null when nothing sets it and callers have to check.
     */
    private List<GoodsInfo> goodsList;

    public int getCourseId() { return courseId; }
    public void setCourseId(int courseId) { this.courseId = courseId; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    public String getCoverUrl() { return coverUrl; }
    public void setCoverUrl(String coverUrl) { this.coverUrl = coverUrl; }
    public String getHeadUrl() { return headUrl; }
    public void setHeadUrl(String headUrl) { this.headUrl = headUrl; }
    public String getMediaOssUrl() { return mediaOssUrl; }
    public void setMediaOssUrl(String mediaOssUrl) { this.mediaOssUrl = mediaOssUrl; }
    public int getPrice() { return price; }
    public void setPrice(int price) { this.price = price; }
    public int getSalesCount() { return salesCount; }
    public void setSalesCount(int salesCount) { this.salesCount = salesCount; }
    public boolean getBuy() { return buy; }
    public void setBuy(boolean buy) { this.buy = buy; }
    public boolean getLike() { return like; }
    public void setLike(boolean like) { this.like = like; }
    public boolean getCollect() { return collect; }
    public void setCollect(boolean collect) { this.collect = collect; }
    /**
     * The int stays stored and each call formats it again, so a count changed by likeCountAdd
     * shows up on the next read.
     */
    public String getLikeCount() { return NumberUtils.numHandlingFee(likeCount, 2, false); }
    public void setLikeCount(int likeCount) { this.likeCount = likeCount; }
    public String getCollectCount() { return NumberUtils.numHandlingFee(collectCount, 2, false); }
    public void setCollectCount(int collectCount) { this.collectCount = collectCount; }
    public int getVisitCount() { return visitCount; }
    public void setVisitCount(int visitCount) { this.visitCount = visitCount; }
    public int getCommentCount() { return commentCount; }
    public void setCommentCount(int commentCount) { this.commentCount = commentCount; }
    public int getUserId() { return userId; }
    public void setUserId(int userId) { this.userId = userId; }
    public String getUserName() { return userName; }
    public void setUserName(String userName) { this.userName = userName; }
    public String getUserAvatarUrl() { return userAvatarUrl; }
    public void setUserAvatarUrl(String userAvatarUrl) { this.userAvatarUrl = userAvatarUrl; }
    public String getUserCompany() { return userCompany; }
    public void setUserCompany(String userCompany) { this.userCompany = userCompany; }
    public String getUserDept() { return userDept; }
    public void setUserDept(String userDept) { this.userDept = userDept; }
    public List<ChildListBean> getChildList() { return childList; }
    public void setChildList(List<ChildListBean> childList) { this.childList = childList == null ? new ArrayList<>() : childList; }
    public List<GoodsInfo> getGoodsList() { return goodsList; }
    public void setGoodsList(List<GoodsInfo> goodsList) { this.goodsList = goodsList; }

    /** A like (true) or unlike counts at once. */
    public void likeCountAdd(boolean isLike) {
        like = isLike;
        // The count moves by one on each call, whatever the previous flag was: 5 becomes 6 on true
        // and 4 on false. Each real toggle has to be reported exactly once.
        likeCount += isLike ? 1 : -1;
    }

    /** A collect (true) or uncollect counts at once. */
    public void collectAdd(boolean isCollect) {
        collect = isCollect;
        // The same rule as likeCountAdd applies: a collectCount of 3 becomes 4 on true and 2 on
        // false.
        collectCount += isCollect ? 1 : -1;
    }

    public static class ChildListBean {
        private int courseId;
        private String name;
        private String coverUrl;
        private String mediaOssUrl;
        private int price;
        private int salesCount;
        /**
         * The accessors are isBuy and setBuy, so property-based readers see this as a property
         * named buy.
         */
        private boolean isBuy;
        /**
         * Starts as an empty TypeBean, so getType().getCode() gives 0 when the type is missing
         * instead of throwing.
         */
        private TypeBean type = new TypeBean();

        public int getCourseId() { return courseId; }
        public void setCourseId(int courseId) { this.courseId = courseId; }
        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
        public String getCoverUrl() { return coverUrl; }
        public void setCoverUrl(String coverUrl) { this.coverUrl = coverUrl; }
        public String getMediaOssUrl() { return mediaOssUrl; }
        public void setMediaOssUrl(String mediaOssUrl) { this.mediaOssUrl = mediaOssUrl; }
        public int getPrice() { return price; }
        public void setPrice(int price) { this.price = price; }
        public int getSalesCount() { return salesCount; }
        public void setSalesCount(int salesCount) { this.salesCount = salesCount; }
        public boolean isBuy() { return isBuy; }
        public void setBuy(boolean buy) { isBuy = buy; }
        public TypeBean getType() { return type; }
        public void setType(TypeBean type) { this.type = type; }
    }

    /** 10 a single course, 20 a series. */
    public static class TypeBean {
        /**
         * 0 by default, which is neither type.
         */
        private int code;

        public int getCode() { return code; }
        public void setCode(int code) { this.code = code; }
    }

    public static class GoodsInfo {
        private int goodsId;
        private String goodsCoverUrl;
        private String goodsName;
        private int price;

        public int getGoodsId() { return goodsId; }
        public void setGoodsId(int goodsId) { this.goodsId = goodsId; }
        public String getGoodsCoverUrl() { return goodsCoverUrl; }
        public void setGoodsCoverUrl(String goodsCoverUrl) { this.goodsCoverUrl = goodsCoverUrl; }
        public String getGoodsName() { return goodsName; }
        public void setGoodsName(String goodsName) { this.goodsName = goodsName; }
        public int getPrice() { return price; }
        public void setPrice(int price) { this.price = price; }
    }
}
