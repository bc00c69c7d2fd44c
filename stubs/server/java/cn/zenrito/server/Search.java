package cn.zenrito.server;

import com.alibaba.fastjson.JSONObject;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * The search pages' own answers: the hot words of each search context (seed/hotwords.json, by
 * sourceType: 10 home, 20 mall, 30 popular science and courses, 40 live, 99 popularity and today's
 * goods). The result tabs are answered by the parts that hold their rows: goods by name (Goods),
 * videos and courses by name, lives and live courses by title, experts by realName, activities by name.
 */
final class Search {
    public static final class HotWord {
        public int sourceType;
        public int sort;
        public String name;
    }

    private final List<HotWord> hotWords = StubServer.seed("seed/hotwords.json", HotWord.class);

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
    }
}
