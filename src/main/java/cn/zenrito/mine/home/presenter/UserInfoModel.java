/*
 * Holds the signed-in user's profile counts, contact data and a nested audit status. The only
 * status code this class produces by itself is 0, the default of a fresh AuditStatus. getMobile
 * returns "" for null, while getName and getAvatarUrl can return null. The audit status object is
 * kept non-null both at construction and in its setter, so getAuditStatus always returns an
 * object.
 */
package cn.zenrito.mine.home.presenter;

/**
 * The signed-in user (/app/user/info). Java, as MineFragment reads name and avatarUrl again after
 * checking them for null. auditStatus.code: 10 not applied, 20 in review, 30 certified expert, 40 refused.
 */
public class UserInfoModel {
    private int id;
    private String mobile;
    private String name;
    private String avatarUrl;
    private int focusCount;
    private int fansCount;
    private int videoLikeCount;
    /**
     * Initialised here so a user built without any status still has one. Its code is then 0, which
     * matches none of the listed codes.
     */
    private AuditStatus auditStatus = new AuditStatus();

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    /**
     * Only mobile is null-mapped. name and avatarUrl below are returned as stored, null included.
     */
    public String getMobile() { return mobile == null ? "" : mobile; }
    public void setMobile(String mobile) { this.mobile = mobile; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getAvatarUrl() { return avatarUrl; }
    public void setAvatarUrl(String avatarUrl) { this.avatarUrl = avatarUrl; }
    public int getFocusCount() { return focusCount; }
    public void setFocusCount(int focusCount) { this.focusCount = focusCount; }
    public int getFansCount() { return fansCount; }
    public void setFansCount(int fansCount) { this.fansCount = fansCount; }
    public int getVideoLikeCount() { return videoLikeCount; }
    public void setVideoLikeCount(int videoLikeCount) { this.videoLikeCount = videoLikeCount; }
    public AuditStatus getAuditStatus() { return auditStatus; }
    /**
     * Replaces null with a fresh AuditStatus, so getAuditStatus().getCode() cannot throw a
     * NullPointerException. After setAuditStatus(null) the code reads 0.
     */
    public void setAuditStatus(AuditStatus auditStatus) { this.auditStatus = auditStatus == null ? new AuditStatus() : auditStatus; }

    public static class AuditStatus {
        private int code;
        private String desc;

        public int getCode() { return code; }
        public void setCode(int code) { this.code = code; }
        /**
         * desc is returned as stored and may be null.
         */
        public String getDesc() { return desc; }
        public void setDesc(String desc) { this.desc = desc; }
    }
}
