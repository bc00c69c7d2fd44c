package cn.zenrito.server;

import com.alibaba.fastjson.JSONObject;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * Lives (seed/lives.json) by experts: type 10 daily lives (in the categories of type 50), 20 course lives
 * (categories of type 60); status 10 preview, 20 live, 30 ended (with or without playback). A live's begin
 * time is set when the server starts, from its beginOffsetMinutes, so previews stay in the future. Answers
 * the paged list of recommended lives (a bare list) and the paged list by type, category, author and a part
 * of the title ({total, data}).
 */
final class Lives {
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    public static final class Live {
        public int liveId;
        public String title;
        public int userId;
        public int catagoryId;
        public Map<String, Object> type;
        public Map<String, Object> status;
        public int beginOffsetMinutes;
        public String beginTime;
        public String coverUrl;
        public String notice;
        public int price;
        public int salesCount;
        public int visitCount;
        public int likeCount;
        public int commentCount;
        public List<Map<String, Object>> tags;
        public List<String> playbackOssUrls;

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

    private final Experts experts;
    private final List<Live> lives = StubServer.seed("seed/lives.json", Live.class);

    Lives(Experts experts) {
        this.experts = experts;
        LocalDateTime now = LocalDateTime.now().withSecond(0).withNano(0);
        for (Live live : lives) {
            live.beginTime = now.plusMinutes(live.beginOffsetMinutes).format(TIME);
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
            List<Live> found = list(l -> (type <= 0 || l.typeCode() == type) && (categoryId <= 0 || l.catagoryId == categoryId)
                    && (userId <= 0 || l.userId == userId) && (title == null || l.title.contains(title)));
            JSONObject page = new JSONObject(true);
            page.put("total", found.size());
            page.put("data", StubServer.page(found, call.number("pageNumber", 1), call.number("pageSize", 20)).stream()
                    .map(l -> row(call, l)).collect(Collectors.toList()));
            return page;
        });
    }

    /** The lives that pass the filter, in list order. */
    synchronized List<Live> list(Predicate<Live> filter) {
        return lives.stream().filter(filter).sorted(ORDER).collect(Collectors.toList());
    }

    /** A live as the lists read it (LiveFindVideoModel.DataDTO). */
    JSONObject row(StubServer.Call call, Live live) {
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
            row.put("isBuy", false);
            row.put("salesCount", live.salesCount);
            row.put("visitCount", live.visitCount);
            row.put("likeCount", live.likeCount);
            row.put("commentCount", live.commentCount);
            row.put("pushUrl", "");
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
