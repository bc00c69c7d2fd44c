package cn.zenrito.server;

import com.alibaba.fastjson.JSONObject;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * Short videos (seed/videos.json), by experts, in the popular-science categories (type 10): the paged
 * list of recommended videos; the home page's channels and featured module read them too.
 */
final class Videos {
    public static final class Video {
        public int videoId;
        public String name;
        public int categoryId;
        public int userId;
        public String previewUrl;
        public String mediaOssUrl;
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
        public List<Map<String, Object>> tags;
    }

    /** Pinned first, then newest first. */
    static final Comparator<Video> ORDER = Comparator.comparing((Video v) -> !v.top)
            .thenComparing(v -> v.creationDate, Comparator.reverseOrder());

    private final Experts experts;
    private final List<Video> videos = StubServer.seed("seed/videos.json", Video.class);

    Videos(Experts experts) {
        this.experts = experts;
    }

    void register(Map<String, StubServer.Endpoint> endpoints) {
        endpoints.put("/app/video/queryAppRecommendList", call -> {
            List<Video> page = StubServer.page(list(v -> v.recommend), call.number("pageNumber", 1), call.number("pageSize", 20));
            return page.stream().map(v -> row(call, v)).collect(Collectors.toList());
        });
    }

    /** The videos that pass the filter, in list order. */
    synchronized List<Video> list(Predicate<Video> filter) {
        return videos.stream().filter(filter).sorted(ORDER).collect(Collectors.toList());
    }

    synchronized Video video(int videoId) {
        return videos.stream().filter(v -> v.videoId == videoId).findFirst().orElse(null);
    }

    /** A video as the lists read it (VideoListModel.DataBean, the recommended-video bean). */
    JSONObject row(StubServer.Call call, Video video) {
        JSONObject row = new JSONObject(true);
        synchronized (this) {
            row.put("videoId", video.videoId);
            row.put("name", video.name);
            row.put("catagoryId", video.categoryId);
            row.put("previewUrl", call.url(video.previewUrl));
            row.put("mediaOssUrl", call.url(video.mediaOssUrl));
            row.put("duration", video.duration);
            row.put("visitCount", video.visitCount);
            row.put("likeCount", video.likeCount);
            row.put("collectCount", video.collectCount);
            row.put("commentCount", video.commentCount);
            row.put("isLike", false);
            row.put("isCollect", false);
            row.put("isPay", 0);
            row.put("realPrice", 0);
            row.put("creationDate", video.creationDate);
            List<JSONObject> tags = new ArrayList<>();
            for (Map<String, Object> tag : video.tags) {
                JSONObject t = new JSONObject(true);
                t.put("bizId", video.videoId);
                t.put("tagId", tag.get("tagId"));
                t.put("name", tag.get("name"));
                tags.add(t);
            }
            row.put("tagList", tags);
            row.put("goodsList", new ArrayList<>());
        }
        experts.author(call, row, video.userId);
        return row;
    }
}
