package cn.zenrito.server;

import com.alibaba.fastjson.JSONObject;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * The search pages' own answers: the hot words of each search context (seed/hotwords.json, by
 * sourceType: 10 home, 20 mall, 30 popular science and courses, 40 live, 99 popularity and today's
 * goods) and goods found by a part of their name (seed/goods.json, the goods the videos and courses
 * already sell; the mall's own endpoints come with the mall). The other result tabs are answered by
 * the parts that hold their rows: videos and courses by name, lives and live courses by title,
 * experts by realName, activities by name.
 */
final class Search {
    public static final class HotWord {
        public int sourceType;
        public int sort;
        public String name;
    }

    public static final class Goods {
        public int goodsId;
        public String name;
        public String coverUrl;
        /** In fen. */
        public int price;
        public int salesCount;
        public List<Map<String, Object>> tags = new ArrayList<>();
    }

    private final List<HotWord> hotWords = StubServer.seed("seed/hotwords.json", HotWord.class);
    private final List<Goods> goods = StubServer.seed("seed/goods.json", Goods.class);

    void register(Map<String, StubServer.Endpoint> endpoints) {
        endpoints.put("/app/hotword/queryList", call -> {
            int sourceType = call.number("sourceType", 10);
            List<HotWord> found = hotWords.stream().filter(w -> w.sourceType == sourceType)
                    .sorted(Comparator.comparingInt(w -> w.sort)).collect(Collectors.toList());
            JSONObject page = new JSONObject(true);
            page.put("total", found.size());
            page.put("data", StubServer.page(found, call.number("pageNumber", 1), call.number("pageSize", 10)).stream()
                    .map(w -> Map.of("name", w.name)).collect(Collectors.toList()));
            return page;
        });
        endpoints.put("/app/goods/queryAppList", call -> {
            String name = call.string("name");
            List<Goods> found = goods.stream().filter(g -> name == null || g.name.contains(name)).collect(Collectors.toList());
            JSONObject page = new JSONObject(true);
            page.put("total", found.size());
            page.put("data", StubServer.page(found, call.number("pageNumber", 1), call.number("pageSize", 20)).stream().map(g -> {
                JSONObject row = new JSONObject(true);
                row.put("goodsId", g.goodsId);
                row.put("name", g.name);
                row.put("coverUrl", call.url(g.coverUrl));
                row.put("price", g.price);
                row.put("salesCount", g.salesCount);
                row.put("tagList", g.tags);
                return row;
            }).collect(Collectors.toList()));
            return page;
        });
    }
}
