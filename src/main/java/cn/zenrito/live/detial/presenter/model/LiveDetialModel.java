/*
 * Holds the details of one live room as a plain data bean. Fastjson's JSONField annotation binds
 * upper-case JSON keys to the fields that carry it. Callers read the model through getters, after
 * it has been filled through setters or by deserialization. Numbers and flags are primitives, so
 * they read 0 or false when never set. Nested objects such as the play address map and the
 * code/description status pairs are returned exactly as stored, so they can be null. The nested
 * static classes describe sub-objects: play addresses per stream format and quality, five status
 * pairs with the same shape, goods entries and tags.
 */
package cn.zenrito.live.detial.presenter.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.List;

/**
 * Live room detail. String and list getters return an empty value instead of null.
 */
public class LiveDetialModel {

    /**
     * The String fields below may hold null. Only their getters swap null for an empty string, so
     * code that reads a field directly still sees null.
     */
    private String liveType;
    private String beginTime;
    /**
     * When a key is never set, its int field stays 0. A zero id or count therefore cannot be told
     * apart from a missing one.
     */
    private int catagoryId;
    private int commentCount;
    private String coverUrl;
    private String description;
    private int likeCount;
    private int liveId;
    /**
     * This holds the play addresses, grouped by stream format. The playUrls string below is a
     * separate, unstructured value.
     */
    private PlayUrlMapDTO playUrlMap;
    private String playUrls;
    private PlaybackCreateStatusDTO playbackCreateStatus;
    private int price;
    private String pushUrl;
    private RoomStatusDTO roomStatus;
    private int salesCount;
    private StatusDTO status;
    private String title;
    private TopStatusDTO topStatus;
    private TypeDTO type;
    private String userAvatarUrl;
    private int userId;
    private String userIntroduce;
    private String userName;
    private String userPosition;
    private int visitCount;
    /**
     * These flags are false until set. Their accessors use the JavaBeans boolean pattern, so the
     * bean properties are named follow and buy, not isFollow and isBuy.
     */
    private boolean isFollow;
    private boolean isBuy;
    /**
     * All three lists may stay null internally. Their getters hide that from callers.
     */
    private List<String> playbackOssUrls;
    private List<GoodsListDTO> goodsList;
    private List<TagListDTO> tagList;
    private String userCompany; //单位
    private String userDept;    //科室

    /**
     * The getter drops the "is" prefix already carried by the field name, so the accessor name
     * matches the field exactly.
     */
    public boolean isFollow() {
        return isFollow;
    }

    public void setFollow(boolean follow) {
        isFollow = follow;
    }

    /**
     * For example, a null or absent liveType comes back as "", so one isEmpty() check covers both
     * a missing value and an empty one.
     */
    public String getLiveType() {
        return liveType==null?"":liveType;
    }

    public void setLiveType(String liveType) {
        this.liveType = liveType;
    }

    public String getBeginTime() {
        return beginTime==null?"":beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public int getCatagoryId() {
        return catagoryId;
    }

    public void setCatagoryId(int catagoryId) {
        this.catagoryId = catagoryId;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public String getCoverUrl() {
        return coverUrl==null?"":coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public String getDescription() {
        return description==null?"":description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * When the field is null, this builds a new empty ArrayList on every call and does not store
     * it. Items added to that list are lost. When the field is set, the stored list itself is
     * returned, so edits through it change this model.
     */
    public List<String> getPlaybackOssUrls() {
            return playbackOssUrls==null?new ArrayList<>():playbackOssUrls;
    }

    public void setPlaybackOssUrls(List<String> playbackOssUrls) {
        this.playbackOssUrls = playbackOssUrls;
    }

    /**
     * The null handling matches getPlaybackOssUrls: a fresh, unstored empty list when null,
     * otherwise the live stored list.
     */
    public List<GoodsListDTO> getGoodsList() {
        return goodsList==null?new ArrayList<>():goodsList;
    }

    public void setGoodsList(List<GoodsListDTO> goodsList) {
        this.goodsList = goodsList;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public int getLiveId() {
        return liveId;
    }

    public void setLiveId(int liveId) {
        this.liveId = liveId;
    }

    /**
     * Unlike the String getters, this returns null when no play address map was set. Check the
     * result before calling getFlv, getRts or getM3u8.
     */
    public PlayUrlMapDTO getPlayUrlMap() {
        return playUrlMap;
    }

    public void setPlayUrlMap(PlayUrlMapDTO playUrlMap) {
        this.playUrlMap = playUrlMap;
    }

    /**
     * This returns the raw string as given. Nothing here splits it or relates it to playUrlMap.
     */
    public String getPlayUrls() {
            return playUrls==null?"":playUrls;
    }

    public void setPlayUrls(String playUrls) {
        this.playUrls = playUrls;
    }

    /**
     * This may be null, like the other nested status objects. Check it before reading getCode or
     * getDesc.
     */
    public PlaybackCreateStatusDTO getPlaybackCreateStatus() {
        return playbackCreateStatus;
    }

    public void setPlaybackCreateStatus(PlaybackCreateStatusDTO playbackCreateStatus) {
        this.playbackCreateStatus = playbackCreateStatus;
    }

    /**
     * The price stays 0 when unset, so a zero price is indistinguishable from a missing one.
     */
    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public String getPushUrl() {
        return pushUrl==null?"":pushUrl;
    }

    public void setPushUrl(String pushUrl) {
        this.pushUrl = pushUrl;
    }

    /**
     * This returns null when unset. A room status with no code set reports code 0 rather than
     * null.
     */
    public RoomStatusDTO getRoomStatus() {
        return roomStatus;
    }

    public void setRoomStatus(RoomStatusDTO roomStatus) {
        this.roomStatus = roomStatus;
    }

    public int getSalesCount() {
        return salesCount;
    }

    public void setSalesCount(int salesCount) {
        this.salesCount = salesCount;
    }

    public StatusDTO getStatus() {
        return status;
    }

    public void setStatus(StatusDTO status) {
        this.status = status;
    }

    /**
     * The null handling matches the other list getters: a fresh empty list that is not stored.
     */
    public List<TagListDTO> getTagList() {
        return tagList==null?new ArrayList<>():tagList;
    }

    public void setTagList(List<TagListDTO> tagList) {
        this.tagList = tagList;
    }

    public String getTitle() {
        return title==null?"":title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * This returns the stored object or null. No default TopStatusDTO is created.
     */
    public TopStatusDTO getTopStatus() {
        return topStatus;
    }

    public void setTopStatus(TopStatusDTO topStatus) {
        this.topStatus = topStatus;
    }

    /**
     * This may be null. The description strings inside TypeDTO are never null once the object
     * exists.
     */
    public TypeDTO getType() {
        return type;
    }

    public void setType(TypeDTO type) {
        this.type = type;
    }

    public String getUserAvatarUrl() {
        return userAvatarUrl==null?"":userAvatarUrl;
    }

    public void setUserAvatarUrl(String userAvatarUrl) {
        this.userAvatarUrl = userAvatarUrl;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getUserIntroduce() {
        return userIntroduce==null?"":userIntroduce;
    }

    public void setUserIntroduce(String userIntroduce) {
        this.userIntroduce = userIntroduce;
    }

    public String getUserName() {
        return userName==null?"":userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserCompany() {
        return userCompany==null?"":userCompany;
    }

    public void setUserCompany(String userCompany) {
        this.userCompany = userCompany;
    }

    public String getUserDept() {
        return userDept==null?"":userDept;
    }

    public void setUserDept(String userDept) {
        this.userDept = userDept;
    }

    public String getUserPosition() {
        return userPosition==null?"":userPosition;
    }

    public void setUserPosition(String userPosition) {
        this.userPosition = userPosition;
    }

    public int getVisitCount() {
        return visitCount;
    }

    public void setVisitCount(int visitCount) {
        this.visitCount = visitCount;
    }

    /**
     * The getter and setter pair up as the bean property buy, in the same pattern as follow.
     */
    public boolean isBuy() {
        return isBuy;
    }

    public void setBuy(boolean buy) {
        isBuy = buy;
    }

    /**
     * Groups play addresses by protocol. Two of the formats carry five quality variants each, and
     * one carries a single RTMP address. Any of the three nested objects may be null.
     */
    public static class PlayUrlMapDTO {
        /**
         * flv : {"FD":"string","HD":"string","LD":"string","OD":"string","SD":"string"}
         * rts : {"rtmpUrl":"string"}
         * m3u8 : {"FD":"string","HD":"string","LD":"string","OD":"string","SD":"string"}
         */

        private FlvDTO flv;
        /**
         * This holds the single RTMP address, unlike the quality-keyed groups beside it.
         */
        private RtsDTO rts;
        private M3u8DTO m3u8;

        public FlvDTO getFlv() {
            return flv;
        }

        public void setFlv(FlvDTO flv) {
            this.flv = flv;
        }

        public RtsDTO getRts() {
            return rts;
        }

        public void setRts(RtsDTO rts) {
            this.rts = rts;
        }

        public M3u8DTO getM3u8() {
            return m3u8;
        }

        public void setM3u8(M3u8DTO m3u8) {
            this.m3u8 = m3u8;
        }

        /**
         * Each field here is bound by JSONField to a two-letter upper-case JSON key. The getters
         * return "" for any quality the JSON did not include.
         */
        public static class FlvDTO {
            /**
             * FD : string
             * HD : string
             * LD : string
             * OD : string
             * SD : string
             */

            @JSONField(name = "FD")
            private String fD;
            @JSONField(name = "HD")
            private String hD;
            @JSONField(name = "LD")
            private String lD;
            @JSONField(name = "OD")
            private String oD;
            @JSONField(name = "SD")
            private String sD;

            /**
             * The getter names keep the lower-first field spelling, as in getfD and gethD.
             * Renaming them would change the bean property names derived from the accessors.
             */
            public String getfD() {
                return fD==null?"":fD;
            }

            public void setfD(String fD) {
                this.fD = fD;
            }

            /**
             * This getter follows the same null-to-empty rule, so a missing quality reads as ""
             * rather than null.
             */
            public String gethD() {
                return hD==null?"":hD;
            }

            public void sethD(String hD) {
                this.hD = hD;
            }

            public String getlD() {
                return lD==null?"":lD;
            }

            public void setlD(String lD) {
                this.lD = lD;
            }

            public String getoD() {
                return oD==null?"":oD;
            }

            public void setoD(String oD) {
                this.oD = oD;
            }

            public String getsD() {
                return sD==null?"":sD;
            }

            public void setsD(String sD) {
                this.sD = sD;
            }
        }

        /**
         * Wraps a single address string. Its getter maps null to "", so callers can test
         * availability with isEmpty().
         */
        public static class RtsDTO {
            /**
             * rtmpUrl : string
             */

            private String rtmpUrl;

            public String getRtmpUrl() {
                return rtmpUrl==null?"":rtmpUrl;
            }

            public void setRtmpUrl(String rtmpUrl) {
                this.rtmpUrl = rtmpUrl;
            }
        }

        /**
         * The layout is the same as FlvDTO: five quality fields bound by the same JSONField names.
         * Changes to one class should be mirrored in the other to keep them aligned.
         */
        public static class M3u8DTO {
            /**
             * FD : string
             * HD : string
             * LD : string
             * OD : string
             * SD : string
             */

            @JSONField(name = "FD")
            private String fD;
            @JSONField(name = "HD")
            private String hD;
            @JSONField(name = "LD")
            private String lD;
            @JSONField(name = "OD")
            private String oD;
            @JSONField(name = "SD")
            private String sD;

            public String getfD() {
                return fD==null?"":fD;
            }

            public void setfD(String fD) {
                this.fD = fD;
            }

            public String gethD() {
                return hD==null?"":hD;
            }

            public void sethD(String hD) {
                this.hD = hD;
            }

            public String getlD() {
                return lD==null?"":lD;
            }

            public void setlD(String lD) {
                this.lD = lD;
            }

            public String getoD() {
                return oD==null?"":oD;
            }

            public void setoD(String oD) {
                this.oD = oD;
            }

            public String getsD() {
                return sD==null?"":sD;
            }

            public void setsD(String sD) {
                this.sD = sD;
            }
        }
    }

    /**
     * This is one of five nested classes with the same code and desc pair. code defaults to 0 when
     * absent, and desc reads as "" when unset.
     */
    public static class PlaybackCreateStatusDTO {

        private int code;
        private String desc;

        /**
         * Zero is returned both when the code really is 0 and when it was never set.
         */
        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public String getDesc() {
            return desc==null?"":desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }
    }

    /**
     * This class has the same shape as PlaybackCreateStatusDTO but is a separate type, so
     * instances are not interchangeable between the status fields.
     */
    public static class RoomStatusDTO {

        private int code;
        private String desc;

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public String getDesc() {
            return desc==null?"":desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }
    }

    /**
     * This is the general status pair for the room, with the same null-to-empty rule for desc.
     */
    public static class StatusDTO {

        private int code;
        private String desc;

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public String getDesc() {
            return desc==null?"":desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }
    }

    /**
     * This is a code and desc pair used for topStatus. Its behaviour is identical to the other
     * status classes.
     */
    public static class TopStatusDTO {

        private int code;
        private String desc;

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public String getDesc() {
            return desc==null?"":desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }
    }

    /**
     * This is a code and desc pair used for the type field. It is distinct from the string
     * liveType, which is stored separately.
     */
    public static class TypeDTO {

        private int code;
        private String desc;

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public String getDesc() {
            return desc==null?"":desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }
    }

    /**
     * Represents one goods entry in goodsList. Its two strings fall back to "" when null, and its
     * id and price fall back to 0.
     */
    public static class GoodsListDTO {

        private String goodsCoverUrl;
        private int goodsId;
        private String goodsName;
        /**
         * This price belongs to the individual goods entry and is independent of the outer model's
         * price field.
         */
        private int price;

        public String getGoodsCoverUrl() {
            return goodsCoverUrl==null?"":goodsCoverUrl;
        }

        public void setGoodsCoverUrl(String goodsCoverUrl) {
            this.goodsCoverUrl = goodsCoverUrl;
        }

        public int getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(int goodsId) {
            this.goodsId = goodsId;
        }

        public String getGoodsName() {
            return goodsName==null?"":goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public int getPrice() {
            return price;
        }

        public void setPrice(int price) {
            this.price = price;
        }
    }

    /**
     * Represents one tag in tagList. A tag with no name reads as "", and a tag with no id reads as
     * 0.
     */
    public static class TagListDTO {

        private String name;
        private int tagId;

        public String getName() {
            return name==null?"":name;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * An unset tag id reads as 0, the same as any other int field here.
         */
        public int getTagId() {
            return tagId;
        }

        public void setTagId(int tagId) {
            this.tagId = tagId;
        }
    }
}
