package cn.zenrito.server;

import com.alibaba.fastjson.JSONObject;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * Short videos (seed/videos.json), by experts, in the popular-science categories (type 10), and video
 * courses (seed/courses.json, and what app/course/saveCourse publishes), which are videos too, in the
 * course categories (type 20), with the same ids, likes, collects, comments and buyers (see Courses): the
 * paged lists of short videos (recommended, by category/name/author, by the experts the caller follows,
 * the caller's watch history), a video's detail (which counts a view and goes into the history), likes
 * and collects, publishing, and the share page the app links to. A video with a price (fen) is paid: the
 * app plays a preview until the caller has bought it (an order of bizType 20, see Orders); a series'
 * buyers have its lessons too. The home page's channels and featured module read the short videos; their
 * comment counts follow Comments.
 */
final class Videos implements Orders.Seller {
    public static final class Video {
        public int videoId;
        public String name;
        public int categoryId;
        public int userId;
        public String previewUrl;
        public String mediaOssUrl;
        /** The publisher's description. */
        public String content = "";
        public int duration;
        public int visitCount;
        public int likeCount;
        public int collectCount;
        public int commentCount;
        public String creationDate;
        /** In the recommended lists (the video list and the home page's 推荐 channel). */
        public boolean recommend;
        /** Pinned: listed before the others. */
        public boolean top;
        public List<Map<String, Object>> tags = new ArrayList<>();
        /** In fen; above 0 the video must be bought to be watched past the preview. */
        public int price;
        public Set<Integer> buyers = new HashSet<>();
        public Set<Integer> likedBy = new HashSet<>();
        public Set<Integer> collectedBy = new HashSet<>();
        /** The goods shown on the video: goodsId, goodsName, goodsCoverUrl, price. */
        public List<Map<String, Object>> goods = new ArrayList<>();
        /** 0 a short video; a course: SINGLE_COURSE (a lesson, when a series lists it) or COURSE_SERIES. */
        public int courseType;
        /** A series' lessons, their videoIds in order. */
        public List<Integer> lessons = new ArrayList<>();
        /** The series that lists this lesson (from the series' lessons), or 0. */
        public int seriesId;
    }

    /** The course type codes of the app (ClassDetialModel.TypeBean): a single course and a series of lessons. */
    static final int SINGLE_COURSE = 10;
    static final int COURSE_SERIES = 20;

    /** Pinned first, then newest first. */
    static final Comparator<Video> ORDER = Comparator.comparing((Video v) -> !v.top)
            .thenComparing(v -> v.creationDate, Comparator.reverseOrder());

    private final Accounts accounts;
    private final Experts experts;
    private final Files files;
    private final List<Video> videos = StubServer.seed("seed/videos.json", Video.class);
    /** userId → the videos and courses the user watched, the latest first. */
    private final Map<Integer, List<Integer>> history = new HashMap<>();

    Videos(Accounts accounts, Experts experts, Files files) {
        this.accounts = accounts;
        this.experts = experts;
        this.files = files;
        videos.addAll(StubServer.seed("seed/courses.json", Video.class));
        for (Video series : videos) {
            for (int lessonId : series.lessons) {
                video(lessonId).seriesId = series.videoId;
            }
        }
    }

    void register(Map<String, StubServer.Endpoint> endpoints) {
        endpoints.put("/app/video/queryAppRecommendList", call -> StubServer.page(list(v -> v.recommend),
                call.number("pageNumber", 1), call.number("pageSize", 20)).stream().map(v -> row(call, v)).collect(Collectors.toList()));
        endpoints.put("/app/video/queryAppList", call -> {
            int categoryId = call.number("catagoryId", 0);
            int userId = call.number("userId", 0);
            String name = call.string("name");
            return paged(call, list(v -> (categoryId <= 0 || v.categoryId == categoryId) && (userId <= 0 || v.userId == userId)
                    && (name == null || v.name.contains(name))));
        });
        endpoints.put("/app/video/queryAppFollowList", call -> {
            Set<Integer> followed = experts.followed(accounts.signedIn(call).userId);
            int categoryId = call.number("catagoryId", 0);
            return paged(call, list(v -> followed.contains(v.userId) && (categoryId <= 0 || v.categoryId == categoryId)));
        });
        endpoints.put("/app/video/queryAppPvList", call -> {
            Accounts.User user = accounts.signedIn(call);
            List<Video> watched;
            String name = call.string("name");
            synchronized (this) {
                watched = history.getOrDefault(user.userId, List.of()).stream().map(this::video)
                        .filter(v -> v.courseType == 0 && (name == null || v.name.contains(name))).collect(Collectors.toList());
            }
            return paged(call, watched);
        });
        endpoints.put("/app/video/batchDeletePv", call -> {
            Accounts.User user = accounts.signedIn(call);
            return forget(user.userId, ids(call, "videoIds", "请选择要删除的记录"));
        });
        endpoints.put("/app/video/queryLikeVideoList", call -> {
            int userId = accounts.signedIn(call).userId;
            int categoryId = call.number("catagoryId", 0);
            return paged(call, list(v -> v.likedBy.contains(userId) && (categoryId <= 0 || v.categoryId == categoryId)));
        });
        endpoints.put("/app/video/queryCollectVideoList", call -> {
            int userId = accounts.signedIn(call).userId;
            int categoryId = call.number("catagoryId", 0);
            return paged(call, list(v -> v.collectedBy.contains(userId) && (categoryId <= 0 || v.categoryId == categoryId)));
        });
        endpoints.put("/app/video/batchDeleteLike", call -> {
            Accounts.User user = accounts.signedIn(call);
            for (int videoId : ids(call, "videoIds", "请选择要删除的视频")) {
                Video video = video(videoId);
                if (video != null) {
                    like(video, user, false);
                }
            }
            return true;
        });
        endpoints.put("/app/video/batchDeleteCollect", call -> {
            Accounts.User user = accounts.signedIn(call);
            for (int videoId : ids(call, "videoIds", "请选择要删除的视频")) {
                Video video = video(videoId);
                if (video != null) {
                    collect(video, user, false);
                }
            }
            return true;
        });
        endpoints.put("/app/video/listByExpert", call -> {
            int userId = experts.certified(call).userId;
            int categoryId = call.number("catagoryId", 0);
            String name = call.string("name");
            return mine(call, list(v -> v.userId == userId && (categoryId <= 0 || v.categoryId == categoryId)
                    && (name == null || v.name.contains(name))), false);
        });
        endpoints.put("/app/video/batchDeleteVideo", call -> unpublish(call, "videoIds", false));
        endpoints.put("/app/video/queryDetail", call -> {
            Accounts.User user = accounts.user(call);
            Video video;
            synchronized (this) {
                video = video(call);
                view(video, user);
            }
            JSONObject info = row(call, video);
            info.put("isGather", false);
            return info;
        });
        endpoints.put("/app/video/isLike", call -> mark(call, v -> v.likedBy));
        endpoints.put("/app/video/isCollect", call -> mark(call, v -> v.collectedBy));
        endpoints.put("/app/video/changeLike", call -> {
            Accounts.User user = accounts.signedIn(call);
            return like(video(call), user, call.args.getBooleanValue("isLike"));
        });
        endpoints.put("/app/video/changeCollect", call -> {
            Accounts.User user = accounts.signedIn(call);
            return collect(video(call), user, call.args.getBooleanValue("isCollect"));
        });
        endpoints.put("/app/video/saveVideo", call -> publish(call, false));
        endpoints.put("/app/course/saveCourse", call -> publish(call, true));
        endpoints.put("/web-app/bxc_user_share.html", call -> {
            String title = Objects.toString(call.string("title"), "");
            Video video = "VIDEO".equals(call.string("type")) ? video(call.number("id", 0)) : null;
            if (video == null) {
                return new StubServer.Page(Files.html(title, "<p>更多大咖专家直播，海量科普视频，尽在App。</p>"));
            }
            Experts.Expert author = experts.expert(video.userId);
            String media = video.price > 0 ? "<img src=\"" + call.url(video.previewUrl) + "\" style=\"width:100%\"><p>付费视频，请在App内购买观看。</p>"
                    : "<video controls poster=\"" + call.url(video.previewUrl) + "\" src=\"" + call.url(video.mediaOssUrl) + "\" style=\"width:100%\"></video>";
            return new StubServer.Page(Files.html(video.name, "<p>" + (author == null ? "" : author.realName + " " + author.company)
                    + "</p>" + media + "<p>" + Files.escape(video.content) + "</p>"));
        });
    }

    /**
     * A page (page, size) of an expert's own videos or courses as {total, list}, the shape of the app's
     * VideoModel and ClassDetialModel (rows keyed by id).
     */
    JSONObject mine(StubServer.Call call, List<Video> found, boolean course) {
        JSONObject page = new JSONObject(true);
        page.put("total", found.size());
        List<JSONObject> rows = new ArrayList<>();
        for (Video video : StubServer.page(found, call.number("page", 1), call.number("size", 20))) {
            JSONObject row = new JSONObject(true);
            synchronized (this) {
                row.put("id", video.videoId);
                row.put("name", video.name);
                row.put("catagoryId", video.categoryId);
                row.put(course ? "coverUrl" : "previewUrl", call.url(video.previewUrl));
                row.put("duration", video.duration);
                row.put("price", video.price);
                row.put("salesCount", video.buyers.size());
                row.put("visitCount", video.visitCount);
            }
            experts.author(call, row, video.userId);
            rows.add(row);
        }
        page.put("list", rows);
        return page;
    }

    /**
     * An expert deletes his own videos or courses (the ids, comma-joined, in the argument key): they leave every
     * list and history; a bought course stays for its buyers' orders only by id. Another's id is refused.
     */
    synchronized boolean unpublish(StubServer.Call call, String key, boolean course) throws StubServer.Failure {
        int userId = experts.certified(call).userId;
        List<Integer> ids = ids(call, key, course ? "请选择要删除的课程" : "请选择要删除的视频");
        for (int id : ids) {
            Video video = video(id);
            if (video == null || video.userId != userId || (video.courseType != 0) != course) {
                throw new StubServer.Failure(-1, course ? "只能删除自己的课程" : "只能删除自己的视频");
            }
        }
        videos.removeIf(v -> ids.contains(v.videoId));
        history.values().forEach(watched -> watched.removeAll(ids));
        StubServer.log("user " + userId + " deleted " + (course ? "courses " : "videos ") + ids);
        return true;
    }

    /** The caller's watch history, the latest first (videos and courses). */
    synchronized List<Integer> watched(int userId) {
        return new ArrayList<>(history.getOrDefault(userId, List.of()));
    }

    /** Takes videos or courses out of the user's watch history. */
    synchronized boolean forget(int userId, List<Integer> ids) {
        history.getOrDefault(userId, new ArrayList<>()).removeAll(ids);
        return true;
    }

    /** The ids of an argument: a JSON array, or a comma-joined string ("1,2"); none is refused with the message. */
    static List<Integer> ids(StubServer.Call call, String key, String none) throws StubServer.Failure {
        List<Integer> ids = new ArrayList<>();
        Object value = call.args.get(key);
        try {
            if (value instanceof java.util.Collection) {
                for (Object id : (java.util.Collection<?>) value) {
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
            throw new StubServer.Failure(-1, "编号不正确");
        }
        if (ids.isEmpty()) {
            throw new StubServer.Failure(-1, none);
        }
        return ids;
    }

    /** A page of videos as {total, data}, the shape of FindVideoBean and VideoListModel. */
    private JSONObject paged(StubServer.Call call, List<Video> found) {
        JSONObject page = new JSONObject(true);
        page.put("total", found.size());
        page.put("data", StubServer.page(found, call.number("pageNumber", 1), call.number("pageSize", 20)).stream()
                .map(v -> row(call, v)).collect(Collectors.toList()));
        return page;
    }

    /** Whether the caller (none: false) is among the video's likers or collectors. */
    private boolean mark(StubServer.Call call, Function<Video, Set<Integer>> users) throws StubServer.Failure {
        Accounts.User user = accounts.user(call);
        synchronized (this) {
            return user != null && users.apply(video(call)).contains(user.userId);
        }
    }

    /** A certified expert's new video (saveVideo, free) or video course (saveCourse, with its price in fen). */
    private int publish(StubServer.Call call, boolean course) throws StubServer.Failure {
        Experts.Expert expert = experts.certified(call);
        String name = Objects.toString(call.string("name"), "").trim();
        if (name.isEmpty()) {
            throw new StubServer.Failure(-1, "标题不能为空");
        }
        Video video = new Video();
        video.name = name;
        video.categoryId = call.number("catagoryId", 0);
        if (video.categoryId <= 0) {
            throw new StubServer.Failure(-1, "内容分类不能为空");
        }
        video.mediaOssUrl = files.local(call, call.string("mediaOssUrl"));
        if (video.mediaOssUrl.isEmpty()) {
            throw new StubServer.Failure(-1, "请上传视频");
        }
        video.previewUrl = files.local(call, call.string("previewUrl"));
        video.userId = expert.userId;
        video.content = Objects.toString(call.string("content"), "");
        video.duration = call.number("duration", 0);
        video.price = course ? Math.max(0, Math.round(call.args.getFloatValue("price"))) : 0;
        video.courseType = course ? SINGLE_COURSE : 0;
        video.creationDate = LocalDateTime.now().format(Lives.TIME);
        synchronized (this) {
            video.videoId = videos.stream().mapToInt(v -> v.videoId).max().orElse(0) + 1;
            videos.add(video);
        }
        StubServer.log("user " + expert.userId + " published video " + video.videoId + " (" + video.name + ", price " + video.price + ")");
        return video.videoId;
    }

    /** The short videos (not courses) that pass the filter, in list order. */
    synchronized List<Video> list(Predicate<Video> filter) {
        return videos.stream().filter(v -> v.courseType == 0).filter(filter).sorted(ORDER).collect(Collectors.toList());
    }

    /** The courses that pass the filter, in list order: single courses and series (lessons are listed by their series). */
    synchronized List<Video> courses(Predicate<Video> filter) {
        return videos.stream().filter(v -> v.courseType != 0 && v.seriesId == 0).filter(filter).sorted(ORDER)
                .collect(Collectors.toList());
    }

    synchronized Video video(int videoId) {
        return videos.stream().filter(v -> v.videoId == videoId).findFirst().orElse(null);
    }

    /** A course (single, series or lesson) of an id, or null. */
    synchronized Video course(int courseId) {
        Video video = video(courseId);
        return video == null || video.courseType == 0 ? null : video;
    }

    /** A view of a video or course: it counts, and goes first in the (signed-in) viewer's history. */
    synchronized void view(Video video, Accounts.User user) {
        video.visitCount++;
        if (user != null) {
            List<Integer> watched = history.computeIfAbsent(user.userId, id -> new ArrayList<>());
            watched.remove((Integer) video.videoId);
            watched.add(0, video.videoId);
        }
    }

    /** Sets the user's like of a video or course; answers its like count. */
    synchronized int like(Video video, Accounts.User user, boolean like) {
        if (like ? video.likedBy.add(user.userId) : video.likedBy.remove(user.userId)) {
            video.likeCount += like ? 1 : -1;
        }
        return video.likeCount;
    }

    /** Sets the user's collect of a video or course; answers its collect count. */
    synchronized int collect(Video video, Accounts.User user, boolean collect) {
        if (collect ? video.collectedBy.add(user.userId) : video.collectedBy.remove(user.userId)) {
            video.collectCount += collect ? 1 : -1;
        }
        return video.collectCount;
    }

    private Video video(StubServer.Call call) throws StubServer.Failure {
        Video video = video(call.number("videoId", 0));
        if (video == null) {
            throw new StubServer.Failure(-1, "视频不存在");
        }
        return video;
    }

    /** Counts comments added (1) or deleted (-1) on a video. */
    synchronized void commented(int videoId, int change) {
        Video video = video(videoId);
        if (video != null) {
            video.commentCount += change;
        }
    }

    /**
     * Whether the user (none: nobody) may watch all of a video or course: it is free, his own, bought, or
     * a lesson of a series he may watch.
     */
    synchronized boolean unlocked(Video video, Accounts.User user) {
        if (video.price == 0 || bought(video, user)) {
            return true;
        }
        Video series = video.seriesId > 0 ? video(video.seriesId) : null;
        return series != null && unlocked(series, user);
    }

    /** Whether the user bought the video or course, or it is his own (the lists' isBuy; a free one is neither). */
    synchronized boolean bought(Video video, Accounts.User user) {
        return user != null && (video.userId == user.userId || video.buyers.contains(user.userId));
    }

    /** A paid video or course the user has not bought yet (the author has his own). */
    private boolean locked(Video video, Accounts.User user) {
        return !unlocked(video, user);
    }

    @Override
    public synchronized int price(Accounts.User user, int id, int num) throws StubServer.Failure {
        Video video = video(id);
        String what = video != null && video.courseType != 0 ? "课程" : "视频";
        if (video == null) {
            throw new StubServer.Failure(-1, "视频不存在");
        }
        if (video.price == 0) {
            throw new StubServer.Failure(-1, "该" + what + "可免费观看");
        }
        if (!locked(video, user)) {
            throw new StubServer.Failure(-1, "您已拥有该" + what);
        }
        return video.price;
    }

    @Override
    public synchronized void deliver(Accounts.User user, int id, int num) {
        video(id).buyers.add(user.userId);
    }

    /** A video as the lists and the detail read it (VideoListModel.DataBean, VideoInfoModel, FindVideoDataBean). */
    JSONObject row(StubServer.Call call, Video video) {
        Accounts.User user = accounts.user(call);
        int userId = user == null ? 0 : user.userId;
        JSONObject row = new JSONObject(true);
        synchronized (this) {
            row.put("videoId", video.videoId);
            row.put("name", video.name);
            row.put("catagoryId", video.categoryId);
            row.put("previewUrl", call.url(video.previewUrl));
            row.put("mediaOssUrl", call.url(video.mediaOssUrl));
            row.put("content", video.content);
            row.put("duration", video.duration);
            row.put("visitCount", video.visitCount);
            row.put("likeCount", video.likeCount);
            row.put("collectCount", video.collectCount);
            row.put("commentCount", video.commentCount);
            row.put("isLike", video.likedBy.contains(userId));
            row.put("isCollect", video.collectedBy.contains(userId));
            row.put("likeDate", "");
            row.put("collectDate", "");
            row.put("isPay", locked(video, user) ? 1 : 0);
            row.put("realPrice", video.price);
            row.put("salesCount", video.buyers.size());
            row.put("creationDate", video.creationDate);
            row.put("topStatus", video.top ? Map.of("code", 10, "desc", "置顶") : Map.of("code", 20, "desc", "未置顶"));
            List<JSONObject> tags = new ArrayList<>();
            for (Map<String, Object> tag : video.tags) {
                JSONObject t = new JSONObject(true);
                t.put("bizId", video.videoId);
                t.put("tagId", tag.get("tagId"));
                t.put("name", tag.get("name"));
                tags.add(t);
            }
            row.put("tagList", tags);
            List<JSONObject> goods = Goods.cards(call, video.goods);
            goods.forEach(g -> g.put("videoId", video.videoId));
            row.put("goodsList", goods);
        }
        experts.author(call, row, video.userId);
        return row;
    }
}
