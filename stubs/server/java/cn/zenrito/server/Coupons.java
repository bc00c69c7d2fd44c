package cn.zenrito.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Coupons (seed/coupons.json; their days count from the server's start): the coupon centre by scope
 * (10 the whole shop, catagoryId 0; 20 the goods of one category of type 30), claiming (once per user),
 * the coupons a user holds that fit an order (his unused, unexpired ones whose category holds one of the
 * goods, when the amount reaches the coupon's lowest), and their use at checkout: type 10 takes a
 * percentage (discount 90 pays 90 %), type 20 takes discount fen off. Amounts in fen.
 */
final class Coupons {
    static final int UNUSED = 10;
    static final int USED = 20;
    static final Map<Integer, String> TYPES = Map.of(10, "折扣券", 20, "满减券");

    public static final class Coupon {
        public int id;
        public String name;
        public String coverUrl;
        public int scope;
        public int catagoryId;
        public int type;
        public int discount;
        public int lowest;
        public int beginDaysAgo;
        public int expireDays;
        /** Seed holders: userId → status. */
        public Map<Integer, Integer> holders = new HashMap<>();
        LocalDateTime begin;
        LocalDateTime expire;
    }

    private final Accounts accounts;
    private final Goods goods;
    private final List<Coupon> coupons = StubServer.seed("seed/coupons.json", Coupon.class);
    /** userId → couponId → status (10 unused, 20 used), in the order claimed. */
    private final Map<Integer, LinkedHashMap<Integer, Integer>> held = new HashMap<>();

    Coupons(Accounts accounts, Goods goods) {
        this.accounts = accounts;
        this.goods = goods;
        for (Coupon coupon : coupons) {
            coupon.begin = LocalDate.now().minusDays(coupon.beginDaysAgo).atStartOfDay();
            coupon.expire = LocalDate.now().plusDays(coupon.expireDays).atTime(LocalTime.of(23, 59, 59));
            coupon.holders.forEach((userId, status) -> held.computeIfAbsent(userId, id -> new LinkedHashMap<>()).put(coupon.id, status));
        }
    }

    void register(Map<String, StubServer.Endpoint> endpoints) {
        endpoints.put("/app/coupons/list", call -> {
            Accounts.User user = accounts.user(call);
            int scope = call.number("scope", 0);
            LocalDateTime now = LocalDateTime.now();
            List<JSONObject> rows = new ArrayList<>();
            int total;
            synchronized (this) {
                List<Coupon> found = coupons.stream().filter(c -> (scope <= 0 || c.scope == scope) && c.expire.isAfter(now)
                        && !c.begin.isAfter(now)).collect(Collectors.toList());
                total = found.size();
                for (Coupon coupon : StubServer.page(found, call.number("page", 1), call.number("size", 10))) {
                    JSONObject row = row(coupon);
                    Integer status = user == null ? null : held.getOrDefault(user.userId, new LinkedHashMap<>()).get(coupon.id);
                    row.put("use", status == null ? null : Map.of("status", Map.of("code", status, "desc", status == UNUSED ? "未使用" : "已使用")));
                    rows.add(row);
                }
            }
            JSONObject answer = new JSONObject(true);
            answer.put("total", total);
            answer.put("list", rows);
            return answer;
        });
        endpoints.put("/app/coupons/receive", call -> {
            Accounts.User user = accounts.signedIn(call);
            int id = call.number("id", 0);
            synchronized (this) {
                Coupon coupon = coupons.stream().filter(c -> c.id == id).findFirst()
                        .orElseThrow(() -> new StubServer.Failure(-1, "优惠券不存在"));
                if (!coupon.expire.isAfter(LocalDateTime.now())) {
                    throw new StubServer.Failure(-1, "优惠券已过期");
                }
                LinkedHashMap<Integer, Integer> mine = held.computeIfAbsent(user.userId, u -> new LinkedHashMap<>());
                if (mine.containsKey(id)) {
                    throw new StubServer.Failure(-1, "您已领取过该优惠券");
                }
                mine.put(id, UNUSED);
            }
            StubServer.log("user " + user.userId + " claimed coupon " + id);
            return true;
        });
        endpoints.put("/app/coupons/available", call -> {
            Accounts.User user = accounts.signedIn(call);
            JSONArray param = call.args.getJSONArray("param");
            int amount = 0;
            List<Integer> goodsIds = new ArrayList<>();
            for (int i = 0; param != null && i < param.size(); i++) {
                JSONObject item = param.getJSONObject(i);
                Goods.Spec spec = goods.spec(item.getIntValue("goodsId"), item.getIntValue("specificaId"));
                if (spec == null) {
                    throw new StubServer.Failure(-1, "商品不存在");
                }
                amount += spec.price * Math.max(1, item.getIntValue("count"));
                goodsIds.add(item.getIntValue("goodsId"));
            }
            List<JSONObject> rows = new ArrayList<>();
            synchronized (this) {
                for (int id : held.getOrDefault(user.userId, new LinkedHashMap<>()).keySet()) {
                    try {
                        discount(user, id, amount, goodsIds);
                        rows.add(row(coupon(id)));
                    } catch (StubServer.Failure doesNotFit) {
                        // left out
                    }
                }
            }
            return rows;
        });
    }

    /** The fen a coupon of the user takes off an amount of goods; refuses a coupon that doesn't fit. */
    synchronized int discount(Accounts.User user, int couponsId, int amount, List<Integer> goodsIds) throws StubServer.Failure {
        Integer status = held.getOrDefault(user.userId, new LinkedHashMap<>()).get(couponsId);
        Coupon coupon = coupon(couponsId);
        if (status == null || coupon == null) {
            throw new StubServer.Failure(-1, "优惠券不可用");
        }
        if (status != UNUSED) {
            throw new StubServer.Failure(-1, "优惠券已使用");
        }
        if (!coupon.expire.isAfter(LocalDateTime.now())) {
            throw new StubServer.Failure(-1, "优惠券已过期");
        }
        if (coupon.catagoryId > 0 && goodsIds.stream().map(goods::find)
                .noneMatch(g -> g != null && g.categoryIds.contains(coupon.catagoryId))) {
            throw new StubServer.Failure(-1, "优惠券不适用于所选商品");
        }
        if (amount < coupon.lowest) {
            throw new StubServer.Failure(-1, "未达到优惠券使用门槛");
        }
        return coupon.type == 10 ? amount - amount * coupon.discount / 100 : Math.min(coupon.discount, amount);
    }

    /** Marks a user's coupon as used. */
    synchronized void use(int userId, int couponsId) {
        LinkedHashMap<Integer, Integer> mine = held.get(userId);
        if (mine != null && mine.containsKey(couponsId)) {
            mine.put(couponsId, USED);
            StubServer.log("user " + userId + " used coupon " + couponsId);
        }
    }

    private Coupon coupon(int id) {
        return coupons.stream().filter(c -> c.id == id).findFirst().orElse(null);
    }

    private static JSONObject row(Coupon coupon) {
        JSONObject row = new JSONObject(true);
        row.put("id", coupon.id);
        row.put("name", coupon.name);
        row.put("coverUrl", coupon.coverUrl);
        row.put("scope", coupon.scope);
        row.put("catagoryId", coupon.catagoryId);
        row.put("type", Map.of("code", coupon.type, "desc", TYPES.getOrDefault(coupon.type, "")));
        row.put("discount", coupon.discount);
        row.put("lowest", coupon.lowest);
        row.put("beginDate", coupon.begin.format(Lives.TIME));
        row.put("expireDate", coupon.expire.format(Lives.TIME));
        return row;
    }
}
