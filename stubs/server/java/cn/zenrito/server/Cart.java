package cn.zenrito.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The users' shopping carts (trolleys; seed/carts.json): a line is a goods item's specification and
 * its count. Adding the same goods and specification again adds to its count; a count stays between 1
 * and the specification's stock; a line without a specification takes the goods' first. The list
 * shows each line with the specification's current price and the goods' status (20 on sale). The
 * count requests name the goods only (and a specificaId when sent): they change the goods' first line.
 * Delete takes a list of {goodsId, specificaId}; without a specificaId all lines of the goods go. An
 * order placed from the cart takes its lines out (removeBought).
 */
final class Cart {
    public static final class Line {
        public int userId;
        public int goodsId;
        public int specificaId;
        public int num;
        int trolleyId;
    }

    private final Accounts accounts;
    private final Goods goods;
    /** userId → lines, the latest added first. */
    private final Map<Integer, List<Line>> carts = new HashMap<>();
    private int next = 1;

    Cart(Accounts accounts, Goods goods) {
        this.accounts = accounts;
        this.goods = goods;
        for (Line line : StubServer.seed("seed/carts.json", Line.class)) {
            line.trolleyId = next++;
            carts.computeIfAbsent(line.userId, id -> new ArrayList<>()).add(line);
        }
    }

    void register(Map<String, StubServer.Endpoint> endpoints) {
        endpoints.put("/app/trolley/list", call -> {
            Accounts.User user = accounts.signedIn(call);
            List<JSONObject> rows = new ArrayList<>();
            synchronized (this) {
                for (Line line : lines(user.userId)) {
                    Goods.Item item = goods.find(line.goodsId);
                    Goods.Spec spec = goods.spec(line.goodsId, line.specificaId);
                    JSONObject row = new JSONObject(true);
                    row.put("trolleyId", line.trolleyId);
                    row.put("goodsId", line.goodsId);
                    row.put("specificaId", line.specificaId);
                    row.put("specificaName", spec == null ? "" : spec.describe);
                    row.put("name", item.name);
                    row.put("coverUrl", call.url(item.coverUrl));
                    row.put("price", spec == null ? item.price : spec.price);
                    row.put("num", line.num);
                    row.put("stock", spec == null ? 0 : spec.stock);
                    row.put("goodsStatus", Goods.status(item));
                    rows.add(row);
                }
            }
            return rows;
        });
        endpoints.put("/app/trolley/save", call -> {
            Accounts.User user = accounts.signedIn(call);
            return add(user, call.number("goodsId", 0), call.number("specificaId", 0), call.number("num", 1));
        });
        endpoints.put("/app/trolley/saveBatch", call -> {
            Accounts.User user = accounts.signedIn(call);
            JSONArray trolleys = call.args.getJSONArray("trolleys");
            if (trolleys == null || trolleys.isEmpty()) {
                throw new StubServer.Failure(-1, "请选择商品");
            }
            synchronized (this) {
                for (int i = 0; i < trolleys.size(); i++) {
                    JSONObject t = trolleys.getJSONObject(i);
                    sellable(t.getIntValue("goodsId"), t.getIntValue("specificaId"));
                }
                for (int i = 0; i < trolleys.size(); i++) {
                    JSONObject t = trolleys.getJSONObject(i);
                    add(user, t.getIntValue("goodsId"), t.getIntValue("specificaId"), Math.max(1, t.getIntValue("num")));
                }
            }
            // its callers (the order pages' "buy again") read the data as an object (OrderDetialModel)
            return new JSONObject();
        });
        endpoints.put("/app/trolley/increaseNum", call -> count(call, 1, false));
        endpoints.put("/app/trolley/decreaseNum", call -> count(call, -1, false));
        endpoints.put("/app/trolley/updateNum", call -> count(call, call.number("num", 0), true));
        endpoints.put("/app/trolley/delete", call -> {
            Accounts.User user = accounts.signedIn(call);
            JSONArray trolleys = call.args.getJSONArray("trolleys");
            if (trolleys == null || trolleys.isEmpty()) {
                throw new StubServer.Failure(-1, "请选择要删除的商品");
            }
            int removed = 0;
            synchronized (this) {
                for (int i = 0; i < trolleys.size(); i++) {
                    int goodsId = trolleys.getJSONObject(i).getIntValue("goodsId");
                    int specificaId = trolleys.getJSONObject(i).getIntValue("specificaId");
                    removed += remove(user.userId, goodsId, specificaId);
                }
            }
            StubServer.log("user " + user.userId + " removed " + removed + " cart lines");
            return removed;
        });
    }

    /** An order placed from the cart takes the bought line out (specificaId 0 or below: the goods' lines). */
    synchronized void removeBought(int userId, int goodsId, int specificaId) {
        remove(userId, goodsId, specificaId);
    }

    private int remove(int userId, int goodsId, int specificaId) {
        List<Line> lines = lines(userId);
        int before = lines.size();
        lines.removeIf(l -> l.goodsId == goodsId && (specificaId <= 0 || l.specificaId == specificaId));
        return before - lines.size();
    }

    private List<Line> lines(int userId) {
        return carts.computeIfAbsent(userId, id -> new ArrayList<>());
    }

    /** The specification to sell: the goods must be on sale and the specification in stock. */
    private Goods.Spec sellable(int goodsId, int specificaId) throws StubServer.Failure {
        Goods.Item item = goods.item(goodsId);
        if (item.status != Goods.ON_SALE) {
            throw new StubServer.Failure(-1, "商品已下架");
        }
        Goods.Spec spec = goods.spec(goodsId, specificaId);
        if (spec == null) {
            throw new StubServer.Failure(-1, "请选择商品规格");
        }
        if (spec.stock <= 0) {
            throw new StubServer.Failure(-1, "该规格已售罄");
        }
        return spec;
    }

    private synchronized int add(Accounts.User user, int goodsId, int specificaId, int num) throws StubServer.Failure {
        if (num < 1) {
            throw new StubServer.Failure(-1, "数量不正确");
        }
        Goods.Spec spec = sellable(goodsId, specificaId);
        Line line = lines(user.userId).stream().filter(l -> l.goodsId == goodsId && l.specificaId == spec.specificaId)
                .findFirst().orElse(null);
        int total = (line == null ? 0 : line.num) + num;
        if (total > spec.stock) {
            throw new StubServer.Failure(-1, "库存不足");
        }
        if (line == null) {
            line = new Line();
            line.trolleyId = next++;
            line.userId = user.userId;
            line.goodsId = goodsId;
            line.specificaId = spec.specificaId;
            lines(user.userId).add(0, line);
        }
        line.num = total;
        StubServer.log("cart of user " + user.userId + ": goods " + goodsId + " spec " + spec.specificaId + " x" + total);
        return total;
    }

    /** Changes the count of the goods' line by change, or sets it to change when exact; answers the new count. */
    private Object count(StubServer.Call call, int change, boolean exact) throws StubServer.Failure {
        Accounts.User user = accounts.signedIn(call);
        int goodsId = call.number("goodsId", 0);
        int specificaId = call.number("specificaId", 0);
        synchronized (this) {
            Line line = lines(user.userId).stream().filter(l -> l.goodsId == goodsId && (specificaId <= 0 || l.specificaId == specificaId))
                    .findFirst().orElseThrow(() -> new StubServer.Failure(-1, "购物车中没有该商品"));
            int num = exact ? change : line.num + change;
            if (num < 1) {
                throw new StubServer.Failure(-1, "最少购买一件哦！");
            }
            Goods.Spec spec = goods.spec(line.goodsId, line.specificaId);
            if (spec == null || num > spec.stock) {
                throw new StubServer.Failure(-1, "库存不足");
            }
            line.num = num;
            return num;
        }
    }
}
