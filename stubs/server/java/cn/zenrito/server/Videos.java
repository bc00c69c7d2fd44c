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
 * Short videos (seed/videos.json), by experts, in the popular-science categories (type 10) and, when
 * published as a video course, the course categories (type 20): the paged lists (recommended, by
 * category/name/author, by the experts the caller follows, the caller's watch history), a video's
 * detail (which counts a view and goes into the history), likes and collects, publishing, and the
 * share page the app links to. A video with a price (fen) is paid: the app plays a preview until the
 * caller has bought it (an order of bizType 20, see Orders). The home page's channels and featured
 * module read the videos too; their comment counts follow Comments.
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
    }

    /** Pinned first, then newest first. */
    static final Comparator<Video> ORDER = Comparator.comparing((Video v) -> !v.top)
            .thenComparing(v -> v.creationDate, Comparator.reverseOrder());

    private final Accounts accounts;
    private final Experts experts;
    private final Files files;
    private final List<Video> videos = StubServer.seed("seed/videos.json", Video.class);
    /** userId → the videos the user watched, the latest first. */
    private final Map<Integer, List<Integer>> history = new HashMap<>();

    Videos(Accounts accounts, Experts experts, Files files) {
        this.accounts = accounts;
        this.experts = experts;
        this.files = files;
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
            synchronized (this) {
                watched = history.getOrDefault(user.userId, List.of()).stream().map(this::video).collect(Collectors.toList());
            }
            return paged(call, watched);
        });
        endpoints.put("/app/video/queryDetail", call -> {
            Accounts.User user = accounts.user(call);
            Video video;
            synchronized (this) {
                video = video(call);
                video.visitCount++;
                if (user != null) {
                    List<Integer> watched = history.computeIfAbsent(user.userId, id -> new ArrayList<>());
                    watched.remove((Integer) video.videoId);
                    watched.add(0, video.videoId);
                }
            }
            JSONObject info = row(call, video);
            info.put("isGather", false);
            return info;
        });
        endpoints.put("/app/video/isLike", call -> mark(call, v -> v.likedBy));
        endpoints.put("/app/video/isCollect", call -> mark(call, v -> v.collectedBy));
        endpoints.put("/app/video/changeLike", call -> {
            Accounts.User user = accounts.signedIn(call);
            boolean like = call.args.getBooleanValue("isLike");
            synchronized (this) {
                Video video = video(call);
                if (like ? video.likedBy.add(user.userId) : video.likedBy.remove(user.userId)) {
                    video.likeCount += like ? 1 : -1;
                }
                return video.likeCount;
            }
        });
        endpoints.put("/app/video/changeCollect", call -> {
            Accounts.User user = accounts.signedIn(call);
            boolean collect = call.args.getBooleanValue("isCollect");
            synchronized (this) {
                Video video = video(call);
                if (collect ? video.collectedBy.add(user.userId) : video.collectedBy.remove(user.userId)) {
                    video.collectCount += collect ? 1 : -1;
                }
                return video.collectCount;
            }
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
        video.creationDate = LocalDateTime.now().format(Lives.TIME);
        synchronized (this) {
            video.videoId = videos.stream().mapToInt(v -> v.videoId).max().orElse(0) + 1;
            videos.add(video);
        }
        StubServer.log("user " + expert.userId + " published video " + video.videoId + " (" + video.name + ", price " + video.price + ")");
        return video.videoId;
    }

    /** The videos that pass the filter, in list order. */
    synchronized List<Video> list(Predicate<Video> filter) {
        return videos.stream().filter(filter).sorted(ORDER).collect(Collectors.toList());
    }

    synchronized Video video(int videoId) {
        return videos.stream().filter(v -> v.videoId == videoId).findFirst().orElse(null);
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

    /** A paid video the user has not bought yet (the author has his own). */
    private static boolean locked(Video video, Accounts.User user) {
        return video.price > 0 && (user == null || video.userId != user.userId && !video.buyers.contains(user.userId));
    }

    @Override
    public synchronized int price(Accounts.User user, int id, int num) throws StubServer.Failure {
        Video video = video(id);
        if (video == null) {
            throw new StubServer.Failure(-1, "视频不存在");
        }
        if (video.price == 0) {
            throw new StubServer.Failure(-1, "该视频可免费观看");
        }
        if (!locked(video, user)) {
            throw new StubServer.Failure(-1, "您已拥有该视频");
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
            List<JSONObject> goods = new ArrayList<>();
            for (Map<String, Object> item : video.goods) {
                JSONObject g = new JSONObject(true);
                g.putAll(item);
                g.put("goodsCoverUrl", call.url((String) item.get("goodsCoverUrl")));
                g.put("videoId", video.videoId);
                goods.add(g);
            }
            row.put("goodsList", goods);
        }
        experts.author(call, row, video.userId);
        return row;
    }
}
