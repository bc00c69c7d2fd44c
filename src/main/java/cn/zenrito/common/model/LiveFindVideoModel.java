/*
 * Holds one page of live video entries with their metadata, as plain fields read and written
 * through getters and setters. Reads tolerate missing data: the string getters return "" for an
 * unset value (the user name has its own default), and the list getters return an empty list, so
 * display code can iterate and bind text without null checks. TypeDTO values and primitive fields
 * are not defaulted this way: an unset TypeDTO reads as null, and unset numbers and flags read as
 * 0 or false. DataDTO is one entry, and TypeDTO, PlayUrlsDTO and TagListDTO are declared inside
 * it.
 */
package cn.zenrito.common.model;

import java.util.ArrayList;
import java.util.List;

public class LiveFindVideoModel {
    /**
     * The total is kept as text, not as a number, and getTotal yields "" when it is unset, so a
     * caller that parses it must handle the empty case; Integer.parseInt("") throws
     * NumberFormatException.
     */
    private String total;
    private List<DataDTO> data;

    public List<DataDTO> getData() {
        // When data is null, a new empty list is returned but not stored, so adding to that list
        // leaves the model unchanged; use setData to attach entries.
        return data == null ? new ArrayList<>() : data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    public String getTotal() {
        return total == null ? "" : total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    /**
     * One live entry. Plain int and boolean fields start at 0 and false when never set, and those
     * getters return them unchanged.
     */
    public static class DataDTO {
        private String beginTime;
        private int catagoryId;
        private int commentCount;
        private String coverUrl;
        private int likeCount;
        private int liveId;
        private String notice;
        /**
         * Every TypeDTO field (playbackCreateStatus, roomStatus, status, topStatus, type) is
         * returned as stored and may be null, so check it before calling getCode or getDesc.
         */
        private TypeDTO playbackCreateStatus;
        private int price;
        /**
         * Its accessors are named isBuy and setBuy, not isIsBuy and setIsBuy, and it starts as
         * false.
         */
        private boolean isBuy;
        private String pushUrl;
        private TypeDTO roomStatus;
        private int salesCount;
        private TypeDTO status;
        private String title;
        private TypeDTO topStatus;
        private TypeDTO type;
        private String userAvatarUrl;
        private int userId;
        private String userName;
        private String userIntroduce;
        private int visitCount;
        private List<TagListDTO> tagList;
        private List<String> playbackOssUrls;
        /**
         * Starts as false and changes only through setSelect; nothing in this class sets it from
         * the other fields.
         */
        private boolean isSelect;

        public List<String> getPlaybackOssUrls() {
            // This follows the same rule as getData: when the field is null, the empty list
            // returned is a new object that is not kept.
            return playbackOssUrls == null ? new ArrayList<>() : playbackOssUrls;
        }

        public void setPlaybackOssUrls(List<String> playbackOssUrls) {
            this.playbackOssUrls = playbackOssUrls;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        public String getBeginTime() {
            return beginTime == null ? "" : beginTime;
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
            return coverUrl == null ? "" : coverUrl;
        }

        public void setCoverUrl(String coverUrl) {
            this.coverUrl = coverUrl;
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

        public String getNotice() {
            return notice == null ? "" : notice;
        }

        public void setNotice(String notice) {
            this.notice = notice;
        }

        public TypeDTO getPlaybackCreateStatus() {
            return playbackCreateStatus;
        }

        public void setPlaybackCreateStatus(TypeDTO playbackCreateStatus) {
            this.playbackCreateStatus = playbackCreateStatus;
        }

        public int getPrice() {
            return price;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public boolean isBuy() {
            return isBuy;
        }

        public void setBuy(boolean buy) {
            isBuy = buy;
        }

        public String getPushUrl() {
            return pushUrl == null ? "" : pushUrl;
        }

        public void setPushUrl(String pushUrl) {
            this.pushUrl = pushUrl;
        }

        public TypeDTO getRoomStatus() {
            return roomStatus;
        }

        public void setRoomStatus(TypeDTO roomStatus) {
            this.roomStatus = roomStatus;
        }

        public int getSalesCount() {
            return salesCount;
        }

        public void setSalesCount(int salesCount) {
            this.salesCount = salesCount;
        }

        public TypeDTO getStatus() {
            return status;
        }

        public void setStatus(TypeDTO status) {
            this.status = status;
        }

        /**
         * When tagList is null, a new empty list is returned and not stored, so tags added to it
         * are lost; call setTagList instead.
         */
        public List<TagListDTO> getTagList() {
            return tagList == null ? new ArrayList<>() : tagList;
        }

        public void setTagList(List<TagListDTO> tagList) {
            this.tagList = tagList;
        }

        public String getTitle() {
            return title == null ? "" : title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public TypeDTO getTopStatus() {
            return topStatus;
        }

        public void setTopStatus(TypeDTO topStatus) {
            this.topStatus = topStatus;
        }

        public TypeDTO getType() {
            return type;
        }

        public void setType(TypeDTO type) {
            this.type = type;
        }

        public String getUserAvatarUrl() {
            return userAvatarUrl == null ? "" : userAvatarUrl;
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

        public String getUserName() {
            // Unlike the other string getters, this returns a fixed non-empty text when the name
            // is unset, so it never returns null and a row always has a name to show. An
            // explicitly set "" is still returned as "".
            return userName == null ? "示例用户" : userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getUserIntroduce() {
            return userIntroduce == null ? "" : userIntroduce;
        }

        public void setUserIntroduce(String userIntroduce) {
            this.userIntroduce = userIntroduce;
        }

        public int getVisitCount() {
            return visitCount;
        }

        public void setVisitCount(int visitCount) {
            this.visitCount = visitCount;
        }

        /**
         * Pairs a numeric code with its text. The code is 0 when unset and getDesc gives "", so a
         * code of 0 can't be told apart from a missing value.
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
                return desc == null ? "" : desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }
        }

        /**
         * Six URL strings, each read back as "" when unset. The accessor names keep the field's
         * lower-case first letter after get and set, e.g. getsD and setsD for sD.
         */
        public static class PlayUrlsDTO {
            private String sD;
            private String oD;
            private String rtmpUrl;
            private String lD;
            private String hD;
            private String fD;

            public String getsD() {
                return sD == null ? "" : sD;
            }

            public void setsD(String sD) {
                this.sD = sD;
            }

            public String getoD() {
                return oD == null ? "" : oD;
            }

            public void setoD(String oD) {
                this.oD = oD;
            }

            public String getRtmpUrl() {
                return rtmpUrl == null ? "" : rtmpUrl;
            }

            public void setRtmpUrl(String rtmpUrl) {
                this.rtmpUrl = rtmpUrl;
            }

            public String getlD() {
                return lD == null ? "" : lD;
            }

            public void setlD(String lD) {
                this.lD = lD;
            }

            public String gethD() {
                return hD == null ? "" : hD;
            }

            public void sethD(String hD) {
                this.hD = hD;
            }

            public String getfD() {
                return fD == null ? "" : fD;
            }

            public void setfD(String fD) {
                this.fD = fD;
            }
        }

        /**
         * One tag on an entry. Both ids read as 0 when unset, and the name reads as "".
         */
        public static class TagListDTO {
            private int bizId;
            private int tagId;
            private String name;

            public int getBizId() {
                return bizId;
            }

            public void setBizId(int bizId) {
                this.bizId = bizId;
            }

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
}
