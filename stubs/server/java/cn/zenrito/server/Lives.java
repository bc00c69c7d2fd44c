package cn.zenrito.server;

import com.alibaba.fastjson.JSONObject;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * Lives (seed/lives.json, and what app/live/saveLive creates) by experts: type 10 daily lives (in the
 * categories of type 50), 20 course lives (categories of type 60); status 10 preview, 20 live, 30 ended
 * (with or without playback). A live's begin time is set when the server starts, from its
 * beginOffsetMinutes, so previews stay in the future; an ended live lasted durationMinutes. A live with a
 * price (fen) is sold by orders of bizType 30 (see Orders); the free ones, one's own and the bought ones
 * are isBuy. Answers the paged lists (recommended, a bare list; by type, category, author and a part of the
 * title, by the hosts the caller follows, the caller's liked and bought lives: {total, data}), a live's
 * detail (a view: it counts) with its play URLs, its stats, likes, and an expert's new live and its end.
 * A live being played has a placeholder stream on this server, /files/live-{liveId}.flv (and .m3u8); the
 * host pushes to rtmp://localhost/live/{liveId}, which nothing receives here.
 */
final class Lives implements Orders.Seller {
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final int DAILY_LIVE = 10;
    static final int COURSE_LIVE = 20;
    static final int PREVIEW = 10;
    static final int LIVE = 20;
    static final int ENDED = 30;
    /** An FLV header with no tags: a stream that has begun and holds nothing yet. */
    private static final byte[] EMPTY_FLV = {'F', 'L', 'V', 1, 5, 0, 0, 0, 9, 0, 0, 0, 0};
    private static final byte[] EMPTY_M3U8 = "#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:2\n#EXT-X-MEDIA-SEQUENCE:0\n"
            .getBytes(StandardCharsets.UTF_8);

    public static final class Live {
        public int liveId;
        public String title;
        public int userId;
        public int catagoryId;
        public Map<String, Object> type;
        public Map<String, Object> status;
        public int beginOffsetMinutes;
        /** How long an ended live of the seed lasted. */
        public int durationMinutes = 60;
        public String beginTime;
        public String endTime = "";
        public String coverUrl;
        public String notice = "";
        /** The introduction page's text (HTML). */
        public String description = "";
        public int price;
        public int salesCount;
        public int visitCount;
        public int likeCount;
        public int commentCount;
        public List<Map<String, Object>> tags = new ArrayList<>();
        public List<String> playbackOssUrls = new ArrayList<>();
        public Set<Integer> buyers = new HashSet<>();
        /** The users who liked it in the seed (counted in likeCount). */
        public List<Integer> likedBy = new ArrayList<>();
        /** The goods its room shows (the first as a card). */
        public List<Map<String, Object>> goods = new ArrayList<>();

        int statusCode() {
            return ((Number) status.get("code")).intValue();
        }

        int typeCode() {
            return ((Number) type.get("code")).intValue();
        }
    }

    /** Live now first (latest start first), then previews (soonest first), then ended lives (latest first). */
    static final Comparator<Live> ORDER = Comparator.comparing((Live l) -> l.statusCode() == 20 ? 0 : l.statusCode() == 10 ? 1 : 2)
            .thenComparing(l -> l.statusCode() == 10 ? l.beginTime : "", Comparator.naturalOrder())
            .thenComparing(l -> l.statusCode() == 10 ? "" : l.beginTime, Comparator.reverseOrder())
            .thenComparing(l -> l.liveId);

    private final Accounts accounts;
    private final Experts experts;
    private final Files files;
    private final List<Live> lives = StubServer.seed("seed/lives.json", Live.class);
    /** userId → the lives the user liked, the latest first. */
    private final Map<Integer, List<Integer>> likes = new HashMap<>();
    /** userId → the lives the user bought, the latest first. */
    private final Map<Integer, List<Integer>> bought = new HashMap<>();
    /** userId → the lives the user has hidden from his bought lives. */
    private final Map<Integer, Set<Integer>> hidden = new HashMap<>();

    Lives(Accounts accounts, Experts experts, Files files) {
        this.accounts = accounts;
        this.experts = experts;
        this.files = files;
        LocalDateTime now = LocalDateTime.now().withSecond(0).withNano(0);
        for (Live live : lives) {
            LocalDateTime begin = now.plusMinutes(live.beginOffsetMinutes);
            live.beginTime = begin.format(TIME);
            if (live.statusCode() == ENDED) {
                live.endTime = begin.plusMinutes(live.durationMinutes).format(TIME);
            }
            publishStream(live);
            live.likedBy.forEach(userId -> likes.computeIfAbsent(userId, id -> new ArrayList<>()).add(live.liveId));
        }
    }

    void register(Map<String, StubServer.Endpoint> endpoints) {
        endpoints.put("/app/live/queryAppRecommendList", call -> {
            int type = call.number("type", 0);
            int liveId = call.number("liveId", 0);
            List<Live> found = list(l -> (type <= 0 || l.typeCode() == type) && l.liveId != liveId);
            List<Live> page = StubServer.page(found, call.number("pageNumber", 1), call.number("pageSize", 20));
            return page.stream().map(l -> row(call, l)).collect(Collectors.toList());
        });
        endpoints.put("/app/live/queryAppList", call -> {
            int type = call.number("type", 0);
            int categoryId = call.number("catagoryId", 0);
            int userId = call.number("userId", 0);
            String title = call.string("title") != null ? call.string("title") : call.string("name");
            return paged(call, list(l -> (type <= 0 || l.typeCode() == type) && (categoryId <= 0 || l.catagoryId == categoryId)
                    && (userId <= 0 || l.userId == userId) && (title == null || l.title.contains(title))));
        });
        endpoints.put("/app/live/queryAppFollowList", call -> {
            Set<Integer> followed = experts.followed(accounts.signedIn(call).userId);
            int type = call.number("type", 0);
            int categoryId = call.number("catagoryId", 0);
            return paged(call, list(l -> followed.contains(l.userId) && (type <= 0 || l.typeCode() == type)
                    && (categoryId <= 0 || l.catagoryId == categoryId)));
        });
        endpoints.put("/app/live/queryDetail", call -> {
            Live live;
            synchronized (this) {
                live = live(call);
                live.visitCount++;
            }
            return detail(call, live);
        });
        endpoints.put("/app/live/queryStats", call -> stats(live(call)));
        endpoints.put("/app/live/changeLike", call -> {
            Accounts.User user = accounts.signedIn(call);
            return like(live(call), user, call.args.getBooleanValue("isLike"));
        });
        endpoints.put("/app/live/saveLive", this::save);
        endpoints.put("/app/live/closeLive", call -> {
            Experts.Expert expert = experts.certified(call);
            synchronized (this) {
                Live live = live(call);
                if (live.userId != expert.userId) {
                    throw new StubServer.Failure(-1, "只能关闭自己的直播");
                }
                if (live.statusCode() != ENDED) {
                    live.status = status(ENDED);
                    live.endTime = LocalDateTime.now().format(TIME);
                    StubServer.log("user " + expert.userId + " closed live " + live.liveId);
                }
            }
            return true;
        });
        endpoints.put("/app/live/queryLikeLiveList", call -> {
            Accounts.User user = accounts.signedIn(call);
            List<Integer> ids;
            synchronized (this) {
                ids = new ArrayList<>(likes.getOrDefault(user.userId, List.of()));
            }
            return paged(call, mine(call, ids, Set.of()));
        });
        endpoints.put("/app/live/batchDeleteLike", call -> {
            Accounts.User user = accounts.signedIn(call);
            List<Integer> ids = ids(call.args.get("liveIds"));
            synchronized (this) {
                for (int id : ids) {
                    Live live = live(id);
                    if (live != null) {
                        like(live, user, false);
                    }
                }
            }
            return true;
        });
        endpoints.put("/app/order/myLive", call -> {
            Accounts.User user = accounts.signedIn(call);
            List<Integer> ids;
            Set<Integer> hiddenByUser;
            synchronized (this) {
                ids = new ArrayList<>(bought.getOrDefault(user.userId, List.of()));
                hiddenByUser = new HashSet<>(hidden.getOrDefault(user.userId, Set.of()));
            }
            JSONObject page = paged(call, mine(call, ids, hiddenByUser));
            page.getJSONArray("data").forEach(row -> ((JSONObject) row).put("isSelect", false));
            return page;
        });
        endpoints.put("/app/order/myLive/delete", call -> {
            Accounts.User user = accounts.signedIn(call);
            List<Integer> ids = ids(call.args.get("ids"));
            synchronized (this) {
                hidden.computeIfAbsent(user.userId, id -> new HashSet<>()).addAll(ids);
            }
            StubServer.log("user " + user.userId + " hid bought lives " + ids);
            return true;
        });
    }

    /** The lives of ids (in that order) that pass the list filters of the call (type, catagoryId, title), less the left out. */
    private List<Live> mine(StubServer.Call call, List<Integer> ids, Set<Integer> leftOut) {
        int type = call.number("type", 0);
        int categoryId = call.number("catagoryId", 0);
        String title = call.string("title") != null ? call.string("title") : call.string("name");
        List<Live> found = new ArrayList<>();
        for (int id : ids) {
            Live live = live(id);
            if (live != null && !found.contains(live) && !leftOut.contains(id) && (type <= 0 || live.typeCode() == type)
                    && (categoryId <= 0 || live.catagoryId == categoryId) && (title == null || live.title.contains(title))) {
                found.add(live);
            }
        }
        return found;
    }

    /** A page of lives as {total, data}, the shape of LiveFindVideoModel. */
    private JSONObject paged(StubServer.Call call, List<Live> found) {
        JSONObject page = new JSONObject(true);
        page.put("total", found.size());
        page.put("data", StubServer.page(found, call.number("pageNumber", 1), call.number("pageSize", 20)).stream()
                .map(l -> row(call, l)).collect(Collectors.toList()));
        return page;
    }

    /** The ids of a JSON array or of a comma-separated string ("1,2" or "[1, 2]"); none is refused. */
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
            throw new StubServer.Failure(-1, "直播编号不正确");
        }
        if (ids.isEmpty()) {
            throw new StubServer.Failure(-1, "请选择要删除的直播");
        }
        return ids;
    }

    /** A certified expert's new live: LiveParamsModel's fields; it begins at beginTime (a preview) or now (live). */
    private JSONObject save(StubServer.Call call) throws StubServer.Failure {
        Experts.Expert expert = experts.certified(call);
        Live live = new Live();
        live.title = Objects.toString(call.string("title"), "").trim();
        if (live.title.isEmpty()) {
            throw new StubServer.Failure(-1, "直播标题不能为空");
        }
        live.catagoryId = call.number("catagoryId", 0);
        if (live.catagoryId <= 0) {
            throw new StubServer.Failure(-1, "请选择直播类型");
        }
        String cover = call.string("previewUrl") != null ? call.string("previewUrl") : call.string("coverUrl");
        live.coverUrl = files.local(call, cover);
        if (live.coverUrl.isEmpty()) {
            throw new StubServer.Failure(-1, "请上传直播封面");
        }
        int type = call.number("type", DAILY_LIVE) == COURSE_LIVE ? COURSE_LIVE : DAILY_LIVE;
        live.type = type == COURSE_LIVE ? Map.of("code", COURSE_LIVE, "desc", "课程直播") : Map.of("code", DAILY_LIVE, "desc", "日常直播");
        live.price = type == COURSE_LIVE ? Math.max(0, Math.round(call.args.getFloatValue("price"))) : 0;
        live.userId = expert.userId;
        live.notice = Objects.toString(call.string("notice"), "");
        live.description = Objects.toString(call.string("description"), "");
        LocalDateTime now = LocalDateTime.now();
        LocalDateTime begin = now;
        String beginTime = call.string("beginTime");
        if (beginTime != null && !beginTime.isEmpty()) {
            try {
                begin = LocalDateTime.parse(beginTime, TIME);
            } catch (RuntimeException e) {
                throw new StubServer.Failure(-1, "开播时间不正确");
            }
        }
        live.status = status(begin.isAfter(now) ? PREVIEW : LIVE);
        live.beginTime = (begin.isAfter(now) ? begin : now).format(TIME);
        synchronized (this) {
            live.liveId = lives.stream().mapToInt(l -> l.liveId).max().orElse(0) + 1;
            lives.add(live);
        }
        publishStream(live);
        StubServer.log("user " + expert.userId + " created live " + live.liveId + " (" + live.title + ", price " + live.price + ")");
        JSONObject info = new JSONObject(true);
        info.put("id", live.liveId);
        info.put("pushUrl", pushUrl(live));
        info.put("title", live.title);
        info.put("notice", live.notice);
        return info;
    }

    private static Map<String, Object> status(int code) {
        return Map.of("code", code, "desc", code == PREVIEW ? "预告" : code == LIVE ? "直播中" : "已结束");
    }

    private static String pushUrl(Live live) {
        return "rtmp://localhost/live/" + live.liveId;
    }

    /** A live that is not over gets its (placeholder) stream on this server. */
    private void publishStream(Live live) {
        if (live.statusCode() != ENDED) {
            files.publish("live-" + live.liveId + ".flv", EMPTY_FLV);
            files.publish("live-" + live.liveId + ".m3u8", EMPTY_M3U8);
        }
    }

    /** The lives that pass the filter, in list order. */
    synchronized List<Live> list(Predicate<Live> filter) {
        return lives.stream().filter(filter).sorted(ORDER).collect(Collectors.toList());
    }

    synchronized Live live(int liveId) {
        return lives.stream().filter(l -> l.liveId == liveId).findFirst().orElse(null);
    }

    private Live live(StubServer.Call call) throws StubServer.Failure {
        Live live = live(call.number("liveId", 0));
        if (live == null) {
            throw new StubServer.Failure(-1, "直播不存在");
        }
        return live;
    }

    /** Sets the user's like of a live; answers its like count. */
    synchronized int like(Live live, Accounts.User user, boolean like) {
        List<Integer> liked = likes.computeIfAbsent(user.userId, id -> new ArrayList<>());
        if (like && !liked.contains(live.liveId)) {
            liked.add(0, live.liveId);
            live.likeCount++;
        } else if (!like && liked.remove((Integer) live.liveId)) {
            live.likeCount--;
        }
        return live.likeCount;
    }

    /** Whether the user (none: nobody) may watch all of a live: it is free, his own, or bought. */
    synchronized boolean unlocked(Live live, Accounts.User user) {
        return live.price == 0 || user != null && (live.userId == user.userId || live.buyers.contains(user.userId));
    }

    @Override
    public synchronized int price(Accounts.User user, int id, int num) throws StubServer.Failure {
        Live live = live(id);
        if (live == null) {
            throw new StubServer.Failure(-1, "直播不存在");
        }
        if (live.price == 0) {
            throw new StubServer.Failure(-1, "该直播可免费观看");
        }
        if (unlocked(live, user)) {
            throw new StubServer.Failure(-1, "您已拥有该直播");
        }
        return live.price;
    }

    @Override
    public synchronized void deliver(Accounts.User user, int id, int num) {
        Live live = live(id);
        if (live.buyers.add(user.userId)) {
            live.salesCount++;
        }
        List<Integer> ids = bought.computeIfAbsent(user.userId, u -> new ArrayList<>());
        ids.remove((Integer) id);
        ids.add(0, id);
        Set<Integer> hiddenByUser = hidden.get(user.userId);
        if (hiddenByUser != null) {
            hiddenByUser.remove(id);
        }
    }

    /** In seconds: from the begin to the end (now while live); 0 before it begins. */
    private static long duration(Live live) {
        if (live.statusCode() == PREVIEW) {
            return 0;
        }
        LocalDateTime begin = LocalDateTime.parse(live.beginTime, TIME);
        LocalDateTime end = live.statusCode() == ENDED && !live.endTime.isEmpty() ? LocalDateTime.parse(live.endTime, TIME) : LocalDateTime.now();
        return Math.max(0, Duration.between(begin, end).getSeconds());
    }

    /** A live's counts as the live pages poll them (LiveCountModel). */
    private synchronized JSONObject stats(Live live) {
        long seconds = duration(live);
        JSONObject stats = new JSONObject(true);
        stats.put("liveId", live.liveId);
        stats.put("status", live.status);
        stats.put("notice", live.notice);
        stats.put("visitCount", live.visitCount);
        stats.put("likeCount", live.likeCount);
        stats.put("commentCount", live.commentCount);
        stats.put("salesCount", live.salesCount);
        stats.put("beginTime", live.beginTime);
        stats.put("endTime", live.endTime);
        stats.put("duration", seconds);
        stats.put("durationString", String.format("%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60));
        return stats;
    }

    /** A live as its page reads it (LiveDetialModel): play URLs, the caller's buy, like and follow. */
    private JSONObject detail(StubServer.Call call, Live live) {
        Accounts.User user = accounts.user(call);
        JSONObject detail = row(call, live);
        synchronized (this) {
            detail.put("description", live.description.isEmpty() ? Files.escape(live.notice) : live.description);
            detail.put("endTime", live.endTime);
            detail.put("isLike", user != null && likes.getOrDefault(user.userId, List.of()).contains(live.liveId));
            detail.put("isFollow", user != null && experts.followed(user.userId).contains(live.userId));
            if (live.statusCode() == ENDED) {
                detail.put("playUrlMap", new JSONObject());
                detail.put("playUrls", "");
            } else {
                String flv = call.url("/files/live-" + live.liveId + ".flv");
                String m3u8 = call.url("/files/live-" + live.liveId + ".m3u8");
                JSONObject urls = new JSONObject(true);
                urls.put("flv", qualities(flv));
                urls.put("m3u8", qualities(m3u8));
                urls.put("rts", Map.of("rtmpUrl", pushUrl(live)));
                detail.put("playUrlMap", urls);
                detail.put("playUrls", flv);
            }
            detail.put("goodsList", Goods.cards(call, live.goods));
        }
        return detail;
    }

    private static JSONObject qualities(String url) {
        JSONObject q = new JSONObject(true);
        for (String name : new String[] {"OD", "FD", "LD", "SD", "HD"}) {
            q.put(name, url);
        }
        return q;
    }

    /** A live as the lists read it (LiveFindVideoModel.DataDTO); its push URL only for its host. */
    JSONObject row(StubServer.Call call, Live live) {
        Accounts.User user = accounts.user(call);
        JSONObject row = new JSONObject(true);
        synchronized (this) {
            row.put("liveId", live.liveId);
            row.put("title", live.title);
            row.put("coverUrl", call.url(live.coverUrl));
            row.put("beginTime", live.beginTime);
            row.put("catagoryId", live.catagoryId);
            row.put("type", live.type);
            row.put("status", live.status);
            row.put("notice", live.notice);
            row.put("price", live.price);
            row.put("isBuy", unlocked(live, user));
            row.put("salesCount", live.salesCount);
            row.put("visitCount", live.visitCount);
            row.put("likeCount", live.likeCount);
            row.put("commentCount", live.commentCount);
            row.put("pushUrl", user != null && user.userId == live.userId && live.statusCode() != ENDED ? pushUrl(live) : "");
            List<JSONObject> tags = new ArrayList<>();
            for (Map<String, Object> tag : live.tags) {
                JSONObject t = new JSONObject(true);
                t.put("bizId", live.liveId);
                t.put("tagId", tag.get("tagId"));
                t.put("name", tag.get("name"));
                tags.add(t);
            }
            row.put("tagList", tags);
            row.put("playbackOssUrls", live.playbackOssUrls.stream().map(call::url).collect(Collectors.toList()));
        }
        experts.author(call, row, live.userId);
        return row;
    }
}
