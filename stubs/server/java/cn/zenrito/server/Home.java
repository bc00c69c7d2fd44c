package cn.zenrito.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Collectors;

/**
 * The home page and what its menu opens: banners, shortcut menu, featured modules, categories, the
 * popular-science channels (followed, recommended, by category: videos, audios, articles), the paged
 * audio and article lists of the popular-science tab, likes and reads of audios and articles, an
 * expert's new audio or illustrated article, the forum key, watch-time reward points and the hot
 * activities. Seed: banners, menus, modules, categories, popular (audios and articles) and activities;
 * an article's page is published under /files/article-{popularId}.html, its resourceUrl.
 * A banner's, menu item's or activity's param is answered as a JSON string inside the row, which the
 * app unescapes; its links are types BannerJumpUtils knows, its h5 pages are served by this server.
 */
final class Home {
    /** The most items of each kind a channel answers. */
    static final int FEED_SIZE = 6;
    /** Points for each watch-time reward (types 10, 20, 30, 40), once per type and day. */
    static final int REWARD_POINTS = 10;

    /** A banner or a shortcut-menu item of a page (sourceType 10 is the home page). */
    public static final class Link {
        public int sourceType;
        public int sort;
        public String name;
        public String coverUrl;
        public Map<String, Object> param;
    }

    public static final class Module {
        public int moduleId;
        public int sourceType;
        public int status;
        public int sort;
        public String name;
        public String bannerUrl;
        public Map<String, Object> bizType;
        public List<Integer> videoIds = new ArrayList<>();
        public List<Map<String, Object>> courseListVOS = new ArrayList<>();
        public List<Map<String, Object>> goodsListVOS = new ArrayList<>();
    }

    /** What categories of each type sort: the type's desc, as the course pages read a category's type {code, desc}. */
    static final Map<Integer, String> CATEGORY_TYPES = Map.of(10, "科普", 20, "课程", 30, "商品", 40, "专家领域", 50, "直播", 60, "直播课程");

    public static final class Category {
        public int categoryId;
        public int type;
        public String name;
        public int sort;
        /** The category it is a sub-category of (the mall's goods, type 30), 0 for a top one. */
        public int pid;
        public String picUrl;
    }

    /** A popular-science audio or article (media "audio" or "article"). */
    public static final class Popular {
        public int popularId;
        public String media;
        public String name;
        public int categoryId;
        public int userId;
        public String previewUrl;
        public String resourceUrl;
        public String content;
        public int duration;
        public int visitCount;
        public int likeCount;
        public int collectCount;
        public int commentCount;
        public String creationDate;
        public boolean recommend;
        public boolean top;
        public List<Map<String, Object>> tags;
        public Map<String, Object> hospLevel;
    }

    public static final class Activity {
        public int activityId;
        public int sort;
        public String name;
        public String coverUrl;
        public String description;
        public Map<String, Object> param;
    }

    /** Which content a channel shows, by its author, category and recommendation. */
    private interface Pick {
        boolean test(int userId, int categoryId, boolean recommend);
    }

    private static final Comparator<Popular> POPULAR_ORDER = Comparator.comparing((Popular p) -> !p.top)
            .thenComparing(p -> p.creationDate, Comparator.reverseOrder());

    private final Accounts accounts;
    private final Files files;
    private final Experts experts;
    private final Videos videos;
    private final List<Link> banners = StubServer.seed("seed/banners.json", Link.class);
    private final List<Link> menus = StubServer.seed("seed/menus.json", Link.class);
    private final List<Module> modules = StubServer.seed("seed/modules.json", Module.class);
    private final List<Category> categories = StubServer.seed("seed/categories.json", Category.class);
    private final List<Popular> popular = StubServer.seed("seed/popular.json", Popular.class);
    private final List<Activity> activities = StubServer.seed("seed/activities.json", Activity.class);
    /** userId → the audios and articles the user likes. */
    private final Map<Integer, Set<Integer>> likes = new HashMap<>();
    /** userId → forum key. */
    private final Map<Integer, String> bbsKeys = new HashMap<>();
    private final Map<Integer, Integer> points = new HashMap<>();
    /** Every change of a user's points, as Orders records the balance's. */
    private final List<Orders.BalanceRecord> pointsRecords = new ArrayList<>();
    private static final Map<Integer, String> REWARDS = Map.of(10, "观看视频奖励", 20, "观看视频课程奖励", 30, "观看直播奖励", 40, "观看直播课程奖励");
    /** "userId:type" → the day that reward was last given. */
    private final Map<String, LocalDate> rewarded = new HashMap<>();

    Home(Accounts accounts, Files files, Experts experts, Videos videos) {
        this.accounts = accounts;
        this.files = files;
        this.experts = experts;
        this.videos = videos;
        for (Activity activity : activities) {
            files.publish("activity-" + activity.activityId + ".html", Files.html(activity.name,
                    "<img src=\"" + activity.coverUrl + "\" style=\"width:100%\"><p>" + activity.description + "</p>"));
        }
        for (Popular item : popular) {
            if ("article".equals(item.media)) {
                publishArticle(item);
            }
        }
    }

    private void publishArticle(Popular item) {
        Experts.Expert author = experts.expert(item.userId);
        files.publish("article-" + item.popularId + ".html", Files.html(item.name,
                "<p>" + (author == null ? "" : author.realName + " " + author.company) + "</p>" + item.content));
    }

    void register(Map<String, StubServer.Endpoint> endpoints) {
        endpoints.put("/app/banner/queryList", call -> links(call, banners));
        endpoints.put("/app/menu/queryList", call -> links(call, menus));
        endpoints.put("/app/module/queryList", call -> {
            int sourceType = call.number("sourceType", 0);
            int status = call.number("status", 0);
            List<JSONObject> rows = new ArrayList<>();
            for (Module module : modules.stream().filter(m -> (sourceType <= 0 || m.sourceType == sourceType)
                    && (status <= 0 || m.status == status)).sorted(Comparator.comparingInt(m -> m.sort)).collect(Collectors.toList())) {
                JSONObject row = new JSONObject(true);
                row.put("moduleId", module.moduleId);
                row.put("name", module.name);
                row.put("bannerUrl", call.url(module.bannerUrl));
                row.put("bizType", module.bizType);
                row.put("status", module.status);
                List<JSONObject> videoRows = new ArrayList<>();
                for (int videoId : module.videoIds) {
                    Videos.Video video = videos.video(videoId);
                    if (video != null) {
                        JSONObject v = new JSONObject(true);
                        v.put("videoId", video.videoId);
                        v.put("name", video.name);
                        v.put("previewUrl", call.url(video.previewUrl));
                        videoRows.add(v);
                    }
                }
                row.put("videoListVOS", videoRows);
                row.put("courseListVOS", withUrls(call, module.courseListVOS));
                row.put("goodsListVOS", withUrls(call, module.goodsListVOS));
                rows.add(row);
            }
            return rows;
        });
        endpoints.put("/app/category/queryList", call -> {
            int type = call.number("type", 0);
            int parent = call.number("catagoryId", 0);
            List<JSONObject> rows = new ArrayList<>();
            for (Category category : categories.stream().filter(c -> (type <= 0 || c.type == type) && c.pid == parent)
                    .sorted(Comparator.comparingInt((Category c) -> c.type).thenComparingInt(c -> c.sort)).collect(Collectors.toList())) {
                JSONObject row = new JSONObject(true);
                row.put("categoryId", category.categoryId);
                row.put("name", category.name);
                row.put("sort", category.sort);
                row.put("pid", category.pid);
                row.put("picUrl", call.url(category.picUrl));
                row.put("type", Map.of("code", category.type, "desc", CATEGORY_TYPES.getOrDefault(category.type, "")));
                rows.add(row);
            }
            return rows;
        });
        endpoints.put("/app/module/bbsLoginKey", call -> {
            Accounts.User user = accounts.signedIn(call);
            synchronized (this) {
                return bbsKeys.computeIfAbsent(user.userId, id -> UUID.randomUUID().toString().replace("-", ""));
            }
        });
        endpoints.put("/app/popular/queryFollowData", call -> {
            Accounts.User user = accounts.signedIn(call);
            Set<Integer> followed = experts.followed(user.userId);
            return feed(call, user, (userId, categoryId, recommend) -> followed.contains(userId));
        });
        endpoints.put("/app/popular/queryRecommendData", call ->
                feed(call, accounts.user(call), (userId, categoryId, recommend) -> recommend));
        endpoints.put("/app/popular/queryDataByCategory", call -> {
            int category = call.number("categoryId", 0);
            return feed(call, accounts.user(call), (userId, categoryId, recommend) -> categoryId == category);
        });
        endpoints.put("/app/popular/queryAppRecommendList", call -> StubServer.page(popularRows(call, accounts.user(call),
                media(call), (userId, categoryId, recommend) -> recommend), call.number("pageNumber", 1), call.number("pageSize", 10)));
        endpoints.put("/app/popular/queryAppFollowList", call -> {
            Accounts.User user = accounts.signedIn(call);
            Set<Integer> followed = experts.followed(user.userId);
            return paged(call, popularRows(call, user, media(call), (userId, categoryId, recommend) -> followed.contains(userId)));
        });
        endpoints.put("/app/popular/queryAppList", call -> {
            int category = call.number("categoryId", 0);
            int author = call.number("userId", 0);
            return paged(call, popularRows(call, accounts.user(call), media(call),
                    (userId, categoryId, recommend) -> (category <= 0 || categoryId == category) && (author <= 0 || userId == author)));
        });
        endpoints.put("/app/popular/saveAudioPopular", call -> {
            Popular item = newPopular(call, "audio");
            item.resourceUrl = files.local(call, call.string("resourceUrl"));
            if (item.resourceUrl.isEmpty()) {
                throw new StubServer.Failure(-1, "请先录制音频");
            }
            item.duration = call.number("duration", 0);
            item.previewUrl = experts.expert(item.userId).avatarUrl;
            return add(item);
        });
        endpoints.put("/app/popular/saveArticlePopular", call -> {
            Popular item = newPopular(call, "article");
            item.previewUrl = files.local(call, call.string("previewUrl"));
            item.content = Objects.toString(call.string("content"), "");
            if (item.content.isEmpty()) {
                throw new StubServer.Failure(-1, "内容不能为空");
            }
            return add(item);
        });
        endpoints.put("/app/popular/changeLike", call -> {
            Accounts.User user = accounts.signedIn(call);
            boolean like = call.args.getBooleanValue("isLike");
            synchronized (this) {
                Popular item = popular(call);
                Set<Integer> liked = likes.computeIfAbsent(user.userId, id -> new HashSet<>());
                if (like && liked.add(item.popularId)) {
                    item.likeCount++;
                } else if (!like && liked.remove(item.popularId)) {
                    item.likeCount--;
                }
                return item.likeCount;
            }
        });
        endpoints.put("/app/popular/updatePv", call -> {
            synchronized (this) {
                return ++popular(call).visitCount;
            }
        });
        endpoints.put("/app/wallet/reward/points", call -> {
            Accounts.User user = accounts.signedIn(call);
            int type = call.number("type", 0);
            if (type != 10 && type != 20 && type != 30 && type != 40) {
                throw new StubServer.Failure(-1, "奖励类型不正确");
            }
            synchronized (this) {
                LocalDate today = LocalDate.now();
                int added = today.equals(rewarded.put(user.userId + ":" + type, today)) ? 0 : REWARD_POINTS;
                int total = points.merge(user.userId, added, Integer::sum);
                if (added > 0) {
                    pointsRecords.add(new Orders.BalanceRecord(user.userId, added, total, REWARDS.get(type)));
                }
                StubServer.log("reward points for user " + user.userId + ", type " + type + ": +" + added + " = " + total);
                JSONObject answer = new JSONObject(true);
                answer.put("type", type);
                answer.put("added", added);
                answer.put("points", total);
                return answer;
            }
        });
        endpoints.put("/app/activity/queryList", call -> {
            String name = call.string("name");
            List<JSONObject> rows = new ArrayList<>();
            for (Activity activity : activities.stream().filter(a -> name == null || a.name.contains(name))
                    .sorted(Comparator.comparingInt(a -> a.sort)).collect(Collectors.toList())) {
                JSONObject row = new JSONObject(true);
                row.put("activityId", activity.activityId);
                row.put("name", activity.name);
                row.put("coverUrl", call.url(activity.coverUrl));
                row.put("param", param(call, activity.param));
                rows.add(row);
            }
            return rows;
        });
    }

    /** A certified expert's new audio or article, with its title and category. */
    private Popular newPopular(StubServer.Call call, String media) throws StubServer.Failure {
        Popular item = new Popular();
        item.userId = experts.certified(call).userId;
        item.media = media;
        item.name = Objects.toString(call.string("name"), "").trim();
        if (item.name.isEmpty()) {
            throw new StubServer.Failure(-1, "标题不能为空");
        }
        item.categoryId = call.number("categoryId", 0);
        if (item.categoryId <= 0) {
            throw new StubServer.Failure(-1, "请选择分类");
        }
        item.creationDate = LocalDateTime.now().format(Lives.TIME);
        item.tags = List.of();
        return item;
    }

    /** Stores a new item (an article gets its page, its resourceUrl) and answers its popularId. */
    private int add(Popular item) {
        synchronized (this) {
            item.popularId = popular.stream().mapToInt(p -> p.popularId).max().orElse(0) + 1;
            if ("article".equals(item.media)) {
                item.resourceUrl = "/files/article-" + item.popularId + ".html";
            }
            popular.add(item);
        }
        if ("article".equals(item.media)) {
            publishArticle(item);
        }
        StubServer.log("user " + item.userId + " published " + item.media + " " + item.popularId + " (" + item.name + ")");
        return item.popularId;
    }

    /** The media of a list's type: 10 audio, 20 article. */
    private static String media(StubServer.Call call) {
        return call.number("type", 10) == 20 ? "article" : "audio";
    }

    /** A page of items as {total, data}, the shape of PopularAudioModelError and PopularArticleModelError. */
    private static JSONObject paged(StubServer.Call call, List<JSONObject> rows) {
        JSONObject page = new JSONObject(true);
        page.put("total", rows.size());
        page.put("data", StubServer.page(rows, call.number("pageNumber", 1), call.number("pageSize", 10)));
        return page;
    }

    /** The reward points a user has earned here. */
    synchronized int points(int userId) {
        return points.getOrDefault(userId, 0);
    }

    /** A user's points records, the latest first. */
    synchronized List<Orders.BalanceRecord> pointsRecords(int userId) {
        return Orders.BalanceRecord.latestFirst(pointsRecords, userId);
    }

    private List<JSONObject> links(StubServer.Call call, List<Link> links) {
        int sourceType = call.number("sourceType", 0);
        List<JSONObject> rows = new ArrayList<>();
        for (Link link : links.stream().filter(l -> sourceType <= 0 || l.sourceType == sourceType)
                .sorted(Comparator.comparingInt(l -> l.sort)).collect(Collectors.toList())) {
            JSONObject row = new JSONObject(true);
            row.put("name", link.name);
            row.put("coverUrl", call.url(link.coverUrl));
            row.put("param", param(call, link.param));
            rows.add(row);
        }
        return rows;
    }

    /** A link's param {type, url, type_name, pageid} as the JSON string the app unescapes, its url on this server. */
    private static String param(StubServer.Call call, Map<String, Object> param) {
        JSONObject p = new JSONObject(true);
        p.put("type", param.get("type"));
        p.put("url", call.url((String) param.get("url")));
        p.put("type_name", param.get("type_name"));
        p.put("pageid", param.get("pageid"));
        return JSON.toJSONString(p);
    }

    private static List<JSONObject> withUrls(StubServer.Call call, List<Map<String, Object>> rows) {
        List<JSONObject> answer = new ArrayList<>();
        for (Map<String, Object> row : rows) {
            JSONObject copy = new JSONObject(true);
            copy.putAll(row);
            copy.put("coverUrl", call.url((String) row.get("coverUrl")));
            answer.add(copy);
        }
        return answer;
    }

    /** A channel (HomeDataModel): up to FEED_SIZE videos, audios and articles each, pinned first, then newest. */
    private JSONObject feed(StubServer.Call call, Accounts.User user, Pick pick) {
        JSONObject feed = new JSONObject(true);
        List<JSONObject> videoRows = new ArrayList<>();
        for (Videos.Video video : videos.list(v -> pick.test(v.userId, v.categoryId, v.recommend))) {
            if (videoRows.size() == FEED_SIZE) {
                break;
            }
            videoRows.add(videos.row(call, video));
        }
        feed.put("videoPopularList", videoRows);
        feed.put("audioPopularList", StubServer.page(popularRows(call, user, "audio", pick), 1, FEED_SIZE));
        feed.put("articlePopularList", StubServer.page(popularRows(call, user, "article", pick), 1, FEED_SIZE));
        return feed;
    }

    private List<JSONObject> popularRows(StubServer.Call call, Accounts.User user, String media, Pick pick) {
        List<Popular> items;
        Set<Integer> liked;
        synchronized (this) {
            items = popular.stream().filter(p -> p.media.equals(media) && pick.test(p.userId, p.categoryId, p.recommend))
                    .sorted(POPULAR_ORDER).collect(Collectors.toList());
            liked = new HashSet<>(user == null ? Set.of() : likes.getOrDefault(user.userId, Set.of()));
        }
        List<JSONObject> rows = new ArrayList<>();
        for (Popular item : items) {
            JSONObject row = new JSONObject(true);
            synchronized (this) {
                row.put("popularId", item.popularId);
                row.put("name", item.name);
                row.put("categoryId", item.categoryId);
                row.put("previewUrl", call.url(item.previewUrl));
                row.put("resourceUrl", call.url(item.resourceUrl));
                row.put("duration", item.duration);
                row.put("visitCount", item.visitCount);
                row.put("likeCount", item.likeCount);
                row.put("collectCount", item.collectCount);
                row.put("commentCount", item.commentCount);
                row.put("isLike", liked.contains(item.popularId));
                row.put("isCollect", false);
                row.put("likeDate", "");
                row.put("collectDate", "");
                row.put("creationDate", item.creationDate);
                row.put("topStatus", topStatus(item.top));
                row.put("hospLevel", item.hospLevel);
                row.put("goodsList", new ArrayList<>());
                if (item.content != null) {
                    row.put("content", item.content);
                }
                List<JSONObject> tags = new ArrayList<>();
                for (Map<String, Object> tag : item.tags) {
                    JSONObject t = new JSONObject(true);
                    t.put("bizId", item.popularId);
                    t.put("tagId", tag.get("tagId"));
                    t.put("name", tag.get("name"));
                    tags.add(t);
                }
                row.put("tagList", tags);
            }
            experts.author(call, row, item.userId);
            rows.add(row);
        }
        return rows;
    }

    private Popular popular(StubServer.Call call) throws StubServer.Failure {
        int popularId = call.number("popularId", 0);
        return popular.stream().filter(p -> p.popularId == popularId).findFirst()
                .orElseThrow(() -> new StubServer.Failure(-1, "内容不存在"));
    }

    private static Map<String, Object> topStatus(boolean top) {
        return top ? Map.of("code", 10, "desc", "置顶") : Map.of("code", 20, "desc", "未置顶");
    }
}
