package cn.zenrito.server;

import com.alibaba.fastjson.JSONObject;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * The mall's goods (seed/goods.json; ids 1-5 are the goods the videos and courses sell): lists by
 * category (a top category or one of its sub-categories, see Home's categories of type 30) and by a
 * part of the name, sorted by price or sales; a goods item's details with its specifications (price in
 * fen, stock), pictures and html detail; recommendations, presell goods, the popularity ranking and
 * today's (this week's, this month's) goods by the day they were listed; reviews (an order's review
 * becomes one, see addComment), the review of an order, a user's own reviews, which he may delete (the
 * app deletes them through /app/video/deleteComment: goods review ids, from 5001, are answered here,
 * others go on to the video comments); each signed-in user's browsing history (a read of the details is
 * a view); and his purchase history, /app/order/myGoods, from the goods orders (bizType 10) he paid
 * (Orders.boughtItems). Only goods on sale (status 20) are listed; one taken off sale (30) keeps its
 * details page. The seed's listing and presell days count from the server's start.
 */
final class Goods {
    static final int ON_SALE = 20;
    static final Map<Integer, String> STATUS = Map.of(ON_SALE, "在售", 30, "已下架");

    /** A goods item; price in fen (its first specification's). */
    public static final class Item {
        public int goodsId;
        public String name;
        public String coverUrl;
        public int price;
        public List<Spec> specs = new ArrayList<>();
        public int salesCount;
        public int status = ON_SALE;
        /** Its top category and sub-category (type 30). */
        public List<Integer> categoryIds = new ArrayList<>();
        public List<Map<String, Object>> tags = new ArrayList<>();
        public List<String> imgUrls = new ArrayList<>();
        public String content;
        public int listedDaysAgo;
        /** A presell price in fen, 0 when not on presell; presell ends presellDays after the start. */
        public int presellPrice;
        public int presellDays;
        public List<Comment> comments = new ArrayList<>();
        LocalDateTime listed;
        LocalDateTime presellEnd;
    }

    /** A specification of a goods item; price in fen. */
    public static final class Spec {
        public int specificaId;
        public String name;
        public int price;
        public int stock;
        public String describe;
        public List<String> imgUrls = new ArrayList<>();
    }

    /** A review of a goods item; the seed's are daysAgo old. */
    public static final class Comment {
        public int commentId;
        public String orderNo;
        public int userId;
        public int specificaId;
        public int score;
        public String content;
        public List<String> picUrls = new ArrayList<>();
        public List<String> videoUrls = new ArrayList<>();
        public int daysAgo;
        int goodsId;
        String creationDate;
    }

    private final Accounts accounts;
    private final List<Item> items = StubServer.seed("seed/goods.json", Item.class);
    /** userId → goodsId → when the user last read its details, the latest last. */
    private final Map<Integer, LinkedHashMap<Integer, LocalDateTime>> views = new HashMap<>();
    private int nextComment = 5101;

    Goods(Accounts accounts) {
        this.accounts = accounts;
        LocalDateTime now = LocalDateTime.now();
        for (Item item : items) {
            item.listed = now.minusDays(item.listedDaysAgo);
            item.presellEnd = item.presellPrice > 0 ? LocalDate.now().plusDays(item.presellDays).atTime(LocalTime.of(23, 59, 59)) : null;
            for (Comment comment : item.comments) {
                comment.goodsId = item.goodsId;
                comment.creationDate = now.minusDays(comment.daysAgo).format(Lives.TIME);
            }
        }
    }

    void register(Map<String, StubServer.Endpoint> endpoints, Orders orders) {
        endpoints.putIfAbsent("/app/order/myGoods", call -> {
            Accounts.User user = accounts.signedIn(call);
            String name = call.string("name");
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject bought : orders.boughtItems(user.userId, Orders.GOODS)) {
                Item item = find(bought.getIntValue("id"));
                Spec spec = spec(bought.getIntValue("id"), bought.getIntValue("specificaId"));
                if (item == null || name != null && !item.name.contains(name)) {
                    continue;
                }
                int num = Math.max(1, bought.getIntValue("num"));
                JSONObject row = new JSONObject(true);
                row.put("orderNo", bought.getString("orderNo"));
                row.put("bizId", item.goodsId);
                row.put("name", item.name);
                row.put("coverUrl", item.coverUrl);
                row.put("specificaId", spec == null ? 0 : spec.specificaId);
                row.put("specificaName", spec == null ? "" : spec.describe);
                row.put("num", num);
                row.put("amount", bought.containsKey("price") ? bought.getIntValue("price") / num : spec == null ? item.price : spec.price);
                rows.add(row);
            }
            return paged(call, rows, (c, row) -> {
                row.put("coverUrl", c.url(row.getString("coverUrl")));
                return row;
            });
        });
        endpoints.put("/app/goods/queryAppList", call -> {
            int category = call.number("catagoryId", 0);
            String name = call.string("name");
            Comparator<Item> order = Comparator.comparingInt(g -> g.goodsId);
            if (call.number("priceRule", 0) == 1) {
                order = Comparator.comparingInt((Item g) -> g.price).reversed();
            } else if (call.number("priceRule", 0) == 2) {
                order = Comparator.comparingInt(g -> g.price);
            } else if (call.number("salesCountRule", 0) > 0) {
                order = Comparator.comparingInt((Item g) -> g.salesCount).reversed();
            }
            return paged(call, listed(g -> inCategory(g, category) && (name == null || g.name.contains(name)), order), this::row);
        });
        endpoints.put("/app/goods/queryMoodsList", call -> {
            int category = call.number("catagoryId", 0);
            LocalDateTime begin = time(call.string("beginDate"));
            LocalDateTime end = time(call.string("endDate"));
            return paged(call, listed(g -> inCategory(g, category) && (begin == null || !g.listed.isBefore(begin))
                    && (end == null || !g.listed.isAfter(end)), Comparator.comparingInt((Item g) -> g.salesCount).reversed()), this::row);
        });
        endpoints.put("/app/goods/queryAppPresellList", call -> {
            int category = call.number("catagoryId", 0);
            LocalDateTime now = LocalDateTime.now();
            return paged(call, listed(g -> inCategory(g, category) && g.presellEnd != null && g.presellEnd.isAfter(now),
                    Comparator.comparing((Item g) -> g.presellEnd)), (c, g) -> {
                JSONObject row = row(c, g);
                row.put("presellPrice", g.presellPrice);
                row.put("presellExpireDate", g.presellEnd.format(Lives.TIME));
                return row;
            });
        });
        endpoints.put("/app/goods/queryAppRecommendList", call -> {
            Item of = find(call.number("goodsId", 0));
            int top = of == null || of.categoryIds.isEmpty() ? 0 : of.categoryIds.get(0);
            List<Item> found = listed(g -> of == null || g.goodsId != of.goodsId,
                    Comparator.comparing((Item g) -> !inCategory(g, top)).thenComparing(g -> -g.salesCount));
            return StubServer.page(found, call.number("pageNumber", 1), call.number("pageSize", 20)).stream()
                    .map(g -> row(call, g)).collect(Collectors.toList());
        });
        endpoints.put("/app/goods/queryDetail", call -> {
            Accounts.User user = accounts.user(call);
            Item item = item(call.number("goodsId", 0));
            JSONObject detail = row(call, item);
            synchronized (this) {
                if (user != null) {
                    LinkedHashMap<Integer, LocalDateTime> seen = views.computeIfAbsent(user.userId, id -> new LinkedHashMap<>());
                    seen.remove(item.goodsId);
                    seen.put(item.goodsId, LocalDateTime.now());
                }
                detail.put("imgUrls", item.imgUrls.stream().map(call::url).collect(Collectors.toList()));
                detail.put("content", item.content);
                detail.put("goodsStatus", status(item));
                List<JSONObject> specs = new ArrayList<>();
                for (Spec spec : item.specs) {
                    JSONObject s = new JSONObject(true);
                    s.put("specificaId", spec.specificaId);
                    s.put("name", spec.name);
                    s.put("describe", spec.describe);
                    s.put("price", spec.price);
                    s.put("stock", spec.stock);
                    s.put("imgUrls", spec.imgUrls.stream().map(call::url).collect(Collectors.toList()));
                    specs.add(s);
                }
                detail.put("specificaList", specs);
                detail.put("commentCount", item.comments.size());
            }
            return detail;
        });
        endpoints.put("/app/goods/queryCommentList", call -> {
            int goodsId = call.number("goodsId", 0);
            if (goodsId <= 0) {
                Accounts.User user = accounts.signedIn(call);
                return paged(call, comments(c -> c.userId == user.userId), this::commentRow);
            }
            item(goodsId);
            return paged(call, comments(c -> c.goodsId == goodsId), this::commentRow);
        });
        endpoints.putIfAbsent("/app/order/getComment", call -> {
            String orderNo = call.string("orderNo");
            List<Comment> found = comments(c -> Objects.equals(c.orderNo, orderNo));
            if (orderNo == null || found.isEmpty()) {
                throw new StubServer.Failure(-1, "评价不存在");
            }
            Accounts.User author = accounts.find(found.get(0).userId);
            JSONObject answer = new JSONObject(true);
            answer.put("userName", author == null ? "" : author.name);
            answer.put("avatarUrl", author == null ? "" : call.url(author.avatarUrl));
            answer.put("comment", found.get(0).content);
            answer.put("score", found.stream().mapToInt(c -> c.score).max().orElse(0));
            List<JSONObject> rows = new ArrayList<>();
            for (Comment comment : found) {
                Item item = find(comment.goodsId);
                JSONObject row = new JSONObject(true);
                row.put("goodsId", comment.goodsId);
                row.put("name", item.name);
                row.put("coverUrl", call.url(item.coverUrl));
                row.put("price", spec(comment.goodsId, comment.specificaId) == null ? item.price : spec(comment.goodsId, comment.specificaId).price);
                row.put("userName", author == null ? "" : author.name);
                row.put("content", comment.content);
                row.put("score", comment.score);
                row.put("creationDate", comment.creationDate);
                row.put("picList", comment.picUrls.stream().map(call::url).collect(Collectors.toList()));
                row.put("videoList", comment.videoUrls.stream().map(call::url).collect(Collectors.toList()));
                rows.add(row);
            }
            answer.put("goodsComments", rows);
            return answer;
        });
        // the evaluation centre deletes a goods review through the video comments' endpoint: a goods review's id goes here
        StubServer.Endpoint videoDelete = endpoints.get("/app/video/deleteComment");
        endpoints.put("/app/video/deleteComment", call -> {
            Accounts.User user = accounts.signedIn(call);
            if (deleteComment(user.userId, call.number("commentId", 0))) {
                return true;
            }
            if (videoDelete == null) {
                throw new StubServer.Failure(-1, "评论不存在");
            }
            return videoDelete.answer(call);
        });
        endpoints.put("/app/goods/queryAppPvList", call -> {
            Accounts.User user = accounts.signedIn(call);
            String name = call.string("name");
            LocalDateTime begin = time(call.string("beginDate"));
            LocalDateTime end = time(call.string("endDate"));
            List<Item> seen = new ArrayList<>();
            synchronized (this) {
                List<Map.Entry<Integer, LocalDateTime>> entries = new ArrayList<>(views.getOrDefault(user.userId, new LinkedHashMap<>()).entrySet());
                for (int i = entries.size() - 1; i >= 0; i--) {
                    Item item = find(entries.get(i).getKey());
                    LocalDateTime at = entries.get(i).getValue();
                    if ((name == null || item.name.contains(name)) && (begin == null || !at.isBefore(begin)) && (end == null || !at.isAfter(end))) {
                        seen.add(item);
                    }
                }
            }
            return paged(call, seen, this::row);
        });
        endpoints.put("/app/goods/batchDeletePv", call -> {
            Accounts.User user = accounts.signedIn(call);
            List<Integer> ids = ids(call.args.get("goodsIds"));
            synchronized (this) {
                LinkedHashMap<Integer, LocalDateTime> seen = views.get(user.userId);
                if (seen != null) {
                    ids.forEach(seen::remove);
                }
            }
            StubServer.log("user " + user.userId + " deleted goods views " + ids);
            return true;
        });
    }

    /** The goods of an id, or null. */
    synchronized Item find(int goodsId) {
        return items.stream().filter(g -> g.goodsId == goodsId).findFirst().orElse(null);
    }

    /** The goods of an id; an unknown id is refused. */
    Item item(int goodsId) throws StubServer.Failure {
        Item item = find(goodsId);
        if (item == null) {
            throw new StubServer.Failure(-1, "商品不存在");
        }
        return item;
    }

    /** A specification of a goods item (specificaId 0 or below: its first), or null. */
    synchronized Spec spec(int goodsId, int specificaId) {
        Item item = find(goodsId);
        if (item == null || item.specs.isEmpty()) {
            return null;
        }
        return specificaId <= 0 ? item.specs.get(0)
                : item.specs.stream().filter(s -> s.specificaId == specificaId).findFirst().orElse(null);
    }

    /** A review of a goods item (an order's review becomes one); urls of videos (.mp4, .mov) and pictures. */
    void addComment(Accounts.User user, int goodsId, int specificaId, int score, String content, List<String> urls) {
        addComment(user, goodsId, specificaId, score, content, urls, null);
    }

    /** The same, kept with the order it reviews (the order's review page, /app/order/getComment, shows it). */
    synchronized void addComment(Accounts.User user, int goodsId, int specificaId, int score, String content, List<String> urls, String orderNo) {
        Item item = find(goodsId);
        if (item == null) {
            return;
        }
        Comment comment = new Comment();
        comment.commentId = nextComment++;
        comment.goodsId = goodsId;
        comment.orderNo = orderNo;
        comment.userId = user.userId;
        comment.specificaId = specificaId;
        comment.score = score;
        comment.content = Objects.toString(content, "");
        for (String url : urls == null ? List.<String>of() : urls) {
            (url.matches("(?i).*\\.(mp4|mov|3gp)$") ? comment.videoUrls : comment.picUrls).add(url);
        }
        comment.creationDate = LocalDateTime.now().format(Lives.TIME);
        item.comments.add(comment);
        StubServer.log("review " + comment.commentId + " of goods " + goodsId + " by user " + user.userId);
    }

    /** Deletes a review if it is the user's; answers whether one was deleted (unknown ids: false). */
    synchronized boolean deleteComment(int userId, int commentId) throws StubServer.Failure {
        for (Item item : items) {
            for (Comment comment : item.comments) {
                if (comment.commentId == commentId) {
                    if (comment.userId != userId) {
                        throw new StubServer.Failure(-1, "只能删除自己的评论");
                    }
                    item.comments.remove(comment);
                    return true;
                }
            }
        }
        return false;
    }

    private synchronized List<Item> listed(Predicate<Item> pick, Comparator<Item> order) {
        return items.stream().filter(g -> g.status == ON_SALE && pick.test(g)).sorted(order).collect(Collectors.toList());
    }

    /** Newest first. */
    private synchronized List<Comment> comments(Predicate<Comment> pick) {
        return items.stream().flatMap(g -> g.comments.stream()).filter(pick)
                .sorted(Comparator.comparing((Comment c) -> c.creationDate).thenComparingInt(c -> c.commentId).reversed())
                .collect(Collectors.toList());
    }

    private static boolean inCategory(Item item, int categoryId) {
        return categoryId <= 0 || item.categoryIds.contains(categoryId);
    }

    /** The goods cards a video, course or live sells (seed "goods"), their covers as URLs. */
    static List<JSONObject> cards(StubServer.Call call, List<Map<String, Object>> goods) {
        List<JSONObject> cards = new ArrayList<>();
        for (Map<String, Object> item : goods) {
            JSONObject card = new JSONObject(true);
            card.putAll(item);
            card.put("goodsCoverUrl", call.url((String) item.get("goodsCoverUrl")));
            cards.add(card);
        }
        return cards;
    }

    static Map<String, Object> status(Item item) {
        return Map.of("code", item.status, "desc", STATUS.getOrDefault(item.status, ""));
    }

    /** A goods item as the lists read it. */
    private JSONObject row(StubServer.Call call, Item item) {
        JSONObject row = new JSONObject(true);
        row.put("goodsId", item.goodsId);
        row.put("name", item.name);
        row.put("coverUrl", call.url(item.coverUrl));
        row.put("price", item.price);
        row.put("salesCount", item.salesCount);
        row.put("tagList", item.tags);
        return row;
    }

    private JSONObject commentRow(StubServer.Call call, Comment comment) {
        Accounts.User author = accounts.find(comment.userId);
        Item item = find(comment.goodsId);
        Spec spec = spec(comment.goodsId, comment.specificaId);
        JSONObject row = new JSONObject(true);
        row.put("commentId", comment.commentId);
        row.put("orderNo", comment.orderNo);
        row.put("goodsId", comment.goodsId);
        row.put("goodsName", item.name);
        row.put("goodsCoverUrl", call.url(item.coverUrl));
        row.put("specificaName", spec == null ? "" : spec.name);
        row.put("userName", author == null ? "" : author.name);
        row.put("userAvatarUrl", author == null ? "" : call.url(author.avatarUrl));
        row.put("score", comment.score);
        row.put("content", comment.content);
        row.put("creationDate", comment.creationDate);
        row.put("picUrls", comment.picUrls.stream().map(call::url).collect(Collectors.toList()));
        row.put("videoUrls", comment.videoUrls.stream().map(call::url).collect(Collectors.toList()));
        return row;
    }

    interface Row<T> {
        JSONObject of(StubServer.Call call, T item);
    }

    /** One page of rows with the total: {total, data}. */
    static <T> JSONObject paged(StubServer.Call call, List<T> rows, Row<T> row) {
        JSONObject page = new JSONObject(true);
        page.put("total", rows.size());
        page.put("data", StubServer.page(rows, call.number("pageNumber", 1), call.number("pageSize", 20)).stream()
                .map(r -> row.of(call, r)).collect(Collectors.toList()));
        return page;
    }

    /** A time "yyyy-MM-dd HH:mm:ss" (or a day "yyyy-MM-dd"), or null when absent or not a time. */
    static LocalDateTime time(String value) {
        try {
            return value == null || value.isBlank() ? null : value.trim().length() == 10
                    ? LocalDate.parse(value.trim()).atStartOfDay() : LocalDateTime.parse(value.trim(), Lives.TIME);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** The ids of a JSON array or of a comma-separated string ("1,2" or "[1, 2]"). */
    static List<Integer> ids(Object value) throws StubServer.Failure {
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
            throw new StubServer.Failure(-1, "商品编号不正确");
        }
        return ids;
    }
}
