package cn.zenrito.purchasedcourses.presenter.model;

/**
 * The recommended courses (/app/course/queryAppRecommendList) are parsed into DataBean rows; only
 * CoursesPurchasedPresenter.getClassRecommendList reads them, and no screen calls it.
 */
public class ClassDetialModel {

    public static class DataBean {
        private int courseId;
        private String name;
        private String coverUrl;

        public int getCourseId() { return courseId; }
        public void setCourseId(int courseId) { this.courseId = courseId; }
        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
        public String getCoverUrl() { return coverUrl; }
        public void setCoverUrl(String coverUrl) { this.coverUrl = coverUrl; }
    }
}
