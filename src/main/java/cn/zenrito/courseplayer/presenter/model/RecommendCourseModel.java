/*
 * Holds the recommended courses parsed from the server, one DataBean per course. Each DataBean
 * carries the course's cover, title, type, length, visit and comment counts, and author. The
 * fields are plain properties read and written through getters and setters, and TypeBean holds the
 * course type code nested inside each DataBean.
 */
package cn.zenrito.courseplayer.presenter.model;

/**
 * Recommended courses (/app/course/queryAppRecommendList), parsed as a list of DataBean.
 */
public class RecommendCourseModel {

    public static class DataBean {
        private int courseId;
        private String coverUrl;
        private String name;
        /**
         * type starts as an empty TypeBean, so getType().getCode() returns 0 instead of throwing
         * when the response leaves the type out. setType can still store null.
         */
        private TypeBean type = new TypeBean();
        /** In seconds. */
        private int duration;
        private int visitCount;
        private int commentCount;
        private String userName;
        private String userAvatarUrl;

        public int getCourseId() { return courseId; }
        public void setCourseId(int courseId) { this.courseId = courseId; }
        public String getCoverUrl() { return coverUrl; }
        public void setCoverUrl(String coverUrl) { this.coverUrl = coverUrl; }
        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
        public TypeBean getType() { return type; }
        public void setType(TypeBean type) { this.type = type; }
        public int getDuration() { return duration; }
        public void setDuration(int duration) { this.duration = duration; }
        public int getVisitCount() { return visitCount; }
        public void setVisitCount(int visitCount) { this.visitCount = visitCount; }
        public int getCommentCount() { return commentCount; }
        public void setCommentCount(int commentCount) { this.commentCount = commentCount; }
        public String getUserName() { return userName; }
        public void setUserName(String userName) { this.userName = userName; }
        public String getUserAvatarUrl() { return userAvatarUrl; }
        public void setUserAvatarUrl(String userAvatarUrl) { this.userAvatarUrl = userAvatarUrl; }
    }

    /** 10 a single course, 20 a series. */
    public static class TypeBean {
        /**
         * Stays 0 when absent, which matches neither 10 nor 20.
         */
        private int code;

        public int getCode() { return code; }
        public void setCode(int code) { this.code = code; }
    }
}
