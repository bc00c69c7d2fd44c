package cn.zenrito.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * Video courses: a course is a video of Videos (seed/courses.json, or published with app/course/saveCourse)
 * in a course category (type 20), with the same id, so its likes, collects, views, comments (Comments) and
 * buyers are the video's, and an order of bizType 20 (Orders) sells it. A single course has type code 10,
 * a series code 20 and lists its lessons (single courses of their own, listed only through their series);
 * whoever may watch a series may watch its lessons. Answers the paged course lists (recommended, by
 * category/name/author), a course's detail (a view: it counts and goes into the caller's history), likes
 * and collects, and the caller's bought courses (from his paid orders), which he can hide from that list.
 */
final class Courses {
    private final Accounts accounts;
    private final Experts experts;
    private final Videos videos;
    private final Orders orders;
    /** userId → the courses the user has hidden from his bought courses. */
    private final Map<Integer, Set<Integer>> hidden = new HashMap<>();

    Courses(Accounts accounts, Experts experts, Videos videos, Orders orders) {
        this.accounts = accounts;
        this.experts = experts;
        this.videos = videos;
        this.orders = orders;
    }

    void register(Map<String, StubServer.Endpoint> endpoints) {
        endpoints.put("/app/course/queryAppRecommendList", call -> {
            Videos.Video left = videos.course(call.number("courseId", 0));
            int leftOut = left == null ? 0 : left.seriesId > 0 ? left.seriesId : left.videoId;
            return StubServer.page(videos.courses(v -> v.recommend && v.videoId != leftOut), call.number("pageNumber", 1),
                    call.number("pageSize", 20)).stream().map(v -> row(call, v)).collect(Collectors.toList());
        });
        endpoints.put("/app/course/queryAppList", call -> {
            int categoryId = call.number("catagoryId", 0);
            int userId = call.number("userId", 0);
            String name = call.string("name");
            return paged(call, videos.courses(v -> (categoryId <= 0 || v.categoryId == categoryId)
                    && (userId <= 0 || v.userId == userId) && (name == null || v.name.contains(name))));
        });
        endpoints.put("/app/course/queryDetail", call -> {
            Videos.Video course = course(call);
            videos.view(course, accounts.user(call));
            return detail(call, course);
        });
        endpoints.put("/app/course/changeLike", call -> {
            Accounts.User user = accounts.signedIn(call);
            return videos.like(course(call), user, call.args.getBooleanValue("isLike"));
        });
        endpoints.put("/app/course/changeCollect", call -> {
            Accounts.User user = accounts.signedIn(call);
            return videos.collect(course(call), user, call.args.getBooleanValue("isCollect"));
        });
        endpoints.put("/app/course/queryAppPvList", call -> {
            Accounts.User user = accounts.signedIn(call);
            String name = call.string("name");
            List<Videos.Video> viewed = new ArrayList<>();
            for (int id : videos.watched(user.userId)) {
                Videos.Video course = videos.course(id);
                if (course != null && (name == null || course.name.contains(name))) {
                    viewed.add(course);
                }
            }
            return paged(call, viewed);
        });
        endpoints.put("/app/course/batchDeletePv", call -> {
            Accounts.User user = accounts.signedIn(call);
            return videos.forget(user.userId, Videos.ids(call, "courseIds", "请选择要删除的记录"));
        });
        endpoints.put("/app/course/listByExpert", call -> {
            int userId = experts.certified(call).userId;
            int categoryId = call.number("catagoryId", 0);
            String name = call.string("name");
            return videos.mine(call, videos.courses(v -> v.userId == userId && (categoryId <= 0 || v.categoryId == categoryId)
                    && (name == null || v.name.contains(name))), true);
        });
        endpoints.put("/app/course/batchDeleteCourse", call -> videos.unpublish(call, "courseIds", true));
        endpoints.put("/app/order/myCourse", call -> {
            Accounts.User user = accounts.signedIn(call);
            int categoryId = call.number("catagoryId", 0);
            String name = call.string("name");
            Set<Integer> hiddenByUser;
            synchronized (this) {
                hiddenByUser = new HashSet<>(hidden.getOrDefault(user.userId, Set.of()));
            }
            List<Videos.Video> found = new ArrayList<>();
            for (int id : orders.bought(user.userId, Orders.PAID_VIDEO)) {
                Videos.Video course = videos.course(id);
                if (course != null && !found.contains(course) && !hiddenByUser.contains(id)
                        && (categoryId <= 0 || course.categoryId == categoryId) && (name == null || course.name.contains(name))) {
                    found.add(course);
                }
            }
            JSONObject page = new JSONObject(true);
            page.put("total", found.size());
            page.put("data", StubServer.page(found, call.number("pageNumber", 1), call.number("pageSize", 20)).stream().map(v -> {
                JSONObject row = row(call, v);
                row.put("isSelect", false);
                return row;
            }).collect(Collectors.toList()));
            return page;
        });
        endpoints.put("/app/order/myCourse/delete", call -> {
            Accounts.User user = accounts.signedIn(call);
            List<Integer> ids = ids(call.args.get("ids"));
            if (ids.isEmpty()) {
                throw new StubServer.Failure(-1, "请选择要删除的课程");
            }
            synchronized (this) {
                hidden.computeIfAbsent(user.userId, id -> new HashSet<>()).addAll(ids);
            }
            StubServer.log("user " + user.userId + " hid bought courses " + ids);
            return true;
        });
    }

    /** The ids of a JSON array or of a comma-separated string ("1,2" or "[1, 2]"). */
    private static List<Integer> ids(Object value) throws StubServer.Failure {
        List<Integer> ids = new ArrayList<>();
        try {
            if (value instanceof Collection) {
                for (Object id : (Collection<?>) value) {
                    ids.add(Integer.parseInt(String.valueOf(id).trim()));
                }
            } else if (value != null) {
                for (String id : String.valueOf(value).replaceAll("[\\[\\]\"\\s]", "").split(",")) {
                    if (!id.isEmpty()) {
                        ids.add(Integer.parseInt(id));
                    }
                }
            }
        } catch (NumberFormatException e) {
            throw new StubServer.Failure(-1, "课程编号不正确");
        }
        return ids;
    }

    private Videos.Video course(StubServer.Call call) throws StubServer.Failure {
        Videos.Video course = videos.course(call.number("courseId", 0));
        if (course == null) {
            throw new StubServer.Failure(-1, "课程不存在");
        }
        return course;
    }

    /** A page of courses as {total, data}, the shape of VideoCourseData. */
    private JSONObject paged(StubServer.Call call, List<Videos.Video> found) {
        JSONObject page = new JSONObject(true);
        page.put("total", found.size());
        page.put("data", StubServer.page(found, call.number("pageNumber", 1), call.number("pageSize", 20)).stream()
                .map(v -> row(call, v)).collect(Collectors.toList()));
        return page;
    }

    private static Map<String, Object> type(Videos.Video course) {
        return course.courseType == Videos.COURSE_SERIES ? Map.of("code", Videos.COURSE_SERIES, "desc", "系列课")
                : Map.of("code", Videos.SINGLE_COURSE, "desc", "单课");
    }

    /** In seconds; a series lasts as long as its lessons together. */
    private int duration(Videos.Video course) {
        int duration = course.duration;
        for (int lessonId : course.lessons) {
            duration += videos.video(lessonId).duration;
        }
        return duration;
    }

    /** A course as the lists read it (VideoCourseDetailBean). */
    private JSONObject row(StubServer.Call call, Videos.Video course) {
        Accounts.User user = accounts.user(call);
        JSONObject row = new JSONObject(true);
        synchronized (videos) {
            row.put("courseId", course.videoId);
            row.put("name", course.name);
            row.put("catagoryId", course.categoryId);
            row.put("type", type(course));
            row.put("coverUrl", call.url(course.previewUrl));
            row.put("headUrl", call.url(course.previewUrl));
            row.put("mediaOssUrl", call.url(Objects.toString(course.mediaOssUrl, "")));
            row.put("duration", duration(course));
            row.put("price", course.price);
            row.put("isBuy", videos.bought(course, user));
            row.put("salesCount", course.buyers.size());
            row.put("visitCount", course.visitCount);
            row.put("likeCount", course.likeCount);
            row.put("collectCount", course.collectCount);
            row.put("commentCount", course.commentCount);
            List<JSONObject> tags = new ArrayList<>();
            for (Map<String, Object> tag : course.tags) {
                JSONObject t = new JSONObject(true);
                t.put("bizId", course.videoId);
                t.put("tagId", tag.get("tagId"));
                t.put("name", tag.get("name"));
                tags.add(t);
            }
            row.put("tagList", tags);
        }
        experts.author(call, row, course.userId);
        return row;
    }

    /** A course as its page reads it (ClassDetialModel): the caller's like, collect and buy, a series' lessons, the goods. */
    private JSONObject detail(StubServer.Call call, Videos.Video course) {
        Accounts.User user = accounts.user(call);
        int userId = user == null ? 0 : user.userId;
        JSONObject detail = new JSONObject(true);
        synchronized (videos) {
            detail.put("courseId", course.videoId);
            detail.put("name", course.name);
            detail.put("content", course.content);
            detail.put("type", type(course));
            detail.put("catagoryId", course.categoryId);
            detail.put("coverUrl", call.url(course.previewUrl));
            detail.put("headUrl", call.url(course.previewUrl));
            detail.put("mediaOssUrl", call.url(Objects.toString(course.mediaOssUrl, "")));
            detail.put("duration", duration(course));
            detail.put("price", course.price);
            detail.put("salesCount", course.buyers.size());
            detail.put("buy", videos.unlocked(course, user));
            detail.put("like", course.likedBy.contains(userId));
            detail.put("collect", course.collectedBy.contains(userId));
            detail.put("likeCount", course.likeCount);
            detail.put("collectCount", course.collectCount);
            detail.put("visitCount", course.visitCount);
            detail.put("commentCount", course.commentCount);
            List<JSONObject> lessons = new ArrayList<>();
            for (int lessonId : course.lessons) {
                Videos.Video lesson = videos.video(lessonId);
                JSONObject child = new JSONObject(true);
                child.put("courseId", lesson.videoId);
                child.put("name", lesson.name);
                child.put("coverUrl", call.url(lesson.previewUrl));
                child.put("mediaOssUrl", call.url(lesson.mediaOssUrl));
                child.put("duration", lesson.duration);
                child.put("price", lesson.price);
                child.put("salesCount", lesson.buyers.size());
                child.put("buy", videos.unlocked(lesson, user));
                child.put("type", type(lesson));
                lessons.add(child);
            }
            detail.put("childList", lessons);
            detail.put("goodsList", Goods.cards(call, course.goods));
        }
        experts.author(call, detail, course.userId);
        return detail;
    }
}
