package cn.zenrito.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * Orders and payments: /app/order/save prices what the buyList names through the seller of the
 * order's bizType (10: goods, Goods; 20: a paid video, Videos; 30: a paid live, Lives; more sellers
 * can be added) and answers the order number; /app/pay/createPay pays it.
 * Alipay (payType 10) and WeChat Pay (20) answer the string the app hands to their SDK, which answers
 * unpaid here, so the order stays unpaid; balance payments (30 and 40) are settled here: the user's
 * balance (seed/wallets.json, fen) goes down (every change of a balance is recorded, see records), the
 * order is paid and the seller delivers. An order that costs nothing is paid at once. The paid orders
 * of seed/orders.json were settled before the server started (their items are delivered, balances
 * stay). What a user's paid orders hold is what he bought (his courses, see Courses).
 * <p>
 * Goods orders (bizType 10) go to an address of the user (Addresses; the order keeps a copy), may use
 * one of his coupons (Coupons), take their lines out of his cart when placed from it (useTrolley), and
 * move through the states the app's order pages show: 10 awaiting payment, 20 paid and awaiting
 * shipment, 30 shipped (with a courier's track, Logistics), 50 received (then reviewed once; the
 * review's goods parts become goods reviews), 40 cancelled. Only a pending order is paid or sent to another
 * address; a pending or paid, unshipped one is cancelled (what was paid goes back on the balance, recorded);
 * only a shipped one is received; only a cancelled or finished one is deleted
 * (hidden). A line of a paid order can be returned (refund, its status 47) or exchanged (28), awaiting
 * the shop. Nothing ships by itself: the host ships a paid order with StubServer.ship. The goods orders
 * of seed/goods-orders.json are hoursAgo old, in each state.
 */
final class Orders {
    /** bizType of goods (the app's checkout, bizType 10). */
    static final int GOODS = 10;
    /** bizType of a paid video (the app's CoursePurchaseFragment, bizType 20). */
    static final int PAID_VIDEO = 20;
    /** bizType of a paid live (the live pages' buy, bizType 30). */
    static final int PAID_LIVE = 30;
    static final int UNPAID = 10;
    static final int TO_SHIP = 20;
    static final int SHIPPED = 30;
    static final int CANCELLED = 40;
    static final int DONE = 50;
    /** A goods line's status: as bought; a return (refund) or an exchange awaiting the shop. */
    static final int LINE_NORMAL = 10;
    static final int LINE_EXCHANGE_APPLIED = 28;
    static final int LINE_RETURN_APPLIED = 47;

    private static final Map<Integer, String> STATUS = Map.of(UNPAID, "待付款", TO_SHIP, "待发货", SHIPPED, "待收货",
            CANCELLED, "已取消", DONE, "已完成");
    private static final Map<Integer, String> LINE_STATUS = Map.of(LINE_NORMAL, "正常", LINE_EXCHANGE_APPLIED, "换货待确认",
            29, "换货已驳回", 30, "换货中", 40, "已换货", LINE_RETURN_APPLIED, "退货待确认", 48, "退货已驳回", 49, "退货中",
            50, "退款中", 60, "已退款");
    private static final Map<Integer, String> PAY_TYPES = Map.of(10, "支付宝", 20, "微信支付", 30, "余额支付", 40, "余额支付");

    /** What orders of one bizType sell. */
    interface Seller {
        /** The price in fen of num of item id for the user; refuses what the user can't buy. */
        int price(Accounts.User user, int id, int num) throws StubServer.Failure;

        /** Hands a paid item to the user. */
        void deliver(Accounts.User user, int id, int num);

        /** The price of a buyList item ({id, num} and what else the seller reads); the seller may describe the item in it. */
        default int price(Accounts.User user, JSONObject item) throws StubServer.Failure {
            return price(user, item.getIntValue("id"), item.getIntValue("num"));
        }

        /** Hands a paid buyList item to the user. */
        default void deliver(Accounts.User user, JSONObject item) {
            deliver(user, item.getIntValue("id"), item.getIntValue("num"));
        }
    }

    /**
     * A change of a user's balance (or of his reward points, Home): change in fen or points (+ income, - expense),
     * after: the total after it.
     */
    static final class BalanceRecord {
        int userId;
        int change;
        int after;
        String content;
        String creationDate = LocalDateTime.now().format(Lives.TIME);

        BalanceRecord(int userId, int change, int after, String content) {
            this.userId = userId;
            this.change = change;
            this.after = after;
            this.content = content;
        }

        /** A user's records, the latest first. */
        static List<BalanceRecord> latestFirst(List<BalanceRecord> records, int userId) {
            List<BalanceRecord> own = new ArrayList<>();
            for (int i = records.size() - 1; i >= 0; i--) {
                if (records.get(i).userId == userId) {
                    own.add(records.get(i));
                }
            }
            return own;
        }
    }

    public static final class Wallet {
        public int userId;
        public int balance;
    }

    /** A paid order of the seed: its items {id, num}. */
    public static final class PaidOrder {
        public String orderNo;
        public int userId;
        public int bizType;
        public List<JSONObject> items = new ArrayList<>();
        public int payType;
        public String creationDate;
    }

    /**
     * A goods order of the seed: items {id, num, specificaId (0: the goods' first)}, made hoursAgo,
     * shipped and received (finished) some hours ago when it got that far; a reviewed one has its
     * comment and score; lineStatus and reason set the lines' after-sale state.
     */
    public static final class SeedGoodsOrder {
        public String orderNo;
        public int userId;
        public int status;
        public int addressId;
        public List<JSONObject> items = new ArrayList<>();
        public int payType;
        public int hoursAgo;
        public int shippedHoursAgo;
        public int finishedHoursAgo;
        public String expressNo;
        public String comment;
        public int score;
        public String cancelReason;
        public int lineStatus = LINE_NORMAL;
        public String reason;
    }

    static final class Order {
        String orderNo;
        Accounts.User user;
        int bizType;
        /** The items {id, num, price (fen, all num)}; goods lines also {itemId, specificaId, specificaName, name, coverUrl, unitPrice, actualAmount, status, ...}. */
        List<JSONObject> items = new ArrayList<>();
        int amount;
        int status = UNPAID;
        int payType;
        String creationDate;
        Addresses.Address address;
        int couponsId;
        int discount;
        String paidDate;
        String shippedDate;
        String finishDate;
        String expressNo;
        String cancelReason;
        String comment;
        int score;
        boolean anonymous;
        boolean deleted;
    }

    private final Accounts accounts;
    private final Map<Integer, Seller> sellers;
    private final Goods goods;
    private final Cart cart;
    private final Coupons coupons;
    private final Addresses addresses;
    private final Logistics logistics;
    private final Map<Integer, Integer> balances = new HashMap<>();
    private final Map<String, Order> orders = new HashMap<>();
    private final List<BalanceRecord> records = new ArrayList<>();
    private int next = 1;
    private int nextLine = 1;
    private int nextExpress = 1;

    Orders(Accounts accounts, Map<Integer, Seller> sellers, Goods goods, Cart cart, Coupons coupons, Addresses addresses,
            Logistics logistics) {
        this.accounts = accounts;
        this.sellers = new HashMap<>(sellers);
        this.goods = goods;
        this.cart = cart;
        this.coupons = coupons;
        this.addresses = addresses;
        this.logistics = logistics;
        this.sellers.put(GOODS, new GoodsSeller());
        StubServer.seed("seed/wallets.json", Wallet.class).forEach(w -> balances.put(w.userId, w.balance));
        for (PaidOrder paid : StubServer.seed("seed/orders.json", PaidOrder.class)) {
            Order order = new Order();
            order.orderNo = paid.orderNo;
            order.user = accounts.find(paid.userId);
            order.bizType = paid.bizType;
            order.payType = paid.payType;
            order.creationDate = paid.creationDate;
            for (JSONObject item : paid.items) {
                try {
                    item.put("price", this.sellers.get(order.bizType).price(order.user, item));
                } catch (StubServer.Failure failure) {
                    throw new IllegalStateException("seed order " + paid.orderNo + ": " + failure.getMessage());
                }
                order.items.add(item);
                order.amount += item.getIntValue("price");
            }
            orders.put(order.orderNo, order);
            settle(order);
        }
        LocalDateTime now = LocalDateTime.now();
        for (SeedGoodsOrder seed : StubServer.seed("seed/goods-orders.json", SeedGoodsOrder.class)) {
            Order order = new Order();
            order.orderNo = seed.orderNo;
            order.user = accounts.find(seed.userId);
            order.bizType = GOODS;
            order.creationDate = now.minusHours(seed.hoursAgo).format(Lives.TIME);
            try {
                order.address = addresses.copy(order.user, seed.addressId);
                for (JSONObject item : seed.items) {
                    describe(item);
                    item.put("price", item.getIntValue("unitPrice") * item.getIntValue("num"));
                    order.items.add(line(item));
                    order.amount += item.getIntValue("price");
                }
            } catch (StubServer.Failure failure) {
                throw new IllegalStateException("seed order " + seed.orderNo + ": " + failure.getMessage());
            }
            share(order);
            order.status = seed.status;
            if (seed.status != UNPAID && seed.status != CANCELLED) {
                order.payType = seed.payType;
                order.paidDate = now.minusHours(seed.hoursAgo).plusMinutes(5).format(Lives.TIME);
            }
            if (seed.status == SHIPPED || seed.status == DONE) {
                order.shippedDate = now.minusHours(seed.shippedHoursAgo).format(Lives.TIME);
                order.expressNo = seed.expressNo;
            }
            if (seed.status == DONE) {
                order.finishDate = now.minusHours(seed.finishedHoursAgo).format(Lives.TIME);
                order.comment = seed.comment;
                order.score = seed.score;
            }
            for (JSONObject item : seed.comment == null ? List.<JSONObject>of() : order.items) {
                // the seed's goods reviews of these orders (Goods) say the same
                item.put("commentScore", seed.score);
                item.put("commentContent", seed.comment);
                item.put("commentUrls", List.of());
                item.put("commentDate", order.finishDate);
            }
            order.cancelReason = seed.cancelReason;
            for (JSONObject item : order.items) {
                item.put("status", seed.lineStatus);
                item.put("reason", seed.reason);
            }
            orders.put(order.orderNo, order);
        }
    }

    /** Goods: the price of a spec (specificaId; 0 or none: the goods' first) times num, while its stock lasts; delivering takes the stock. */
    private final class GoodsSeller implements Seller {
        @Override
        public int price(Accounts.User user, int id, int num) throws StubServer.Failure {
            JSONObject item = new JSONObject(true);
            item.put("id", id);
            item.put("num", num);
            return price(user, item);
        }

        @Override
        public int price(Accounts.User user, JSONObject item) throws StubServer.Failure {
            Goods.Spec spec = describe(item);
            Goods.Item found = goods.find(item.getIntValue("id"));
            if (found.status != Goods.ON_SALE) {
                throw new StubServer.Failure(-1, "商品" + found.name + "已下架");
            }
            if (spec != null && spec.stock < item.getIntValue("num")) {
                throw new StubServer.Failure(-1, "商品" + found.name + "库存不足");
            }
            return item.getIntValue("unitPrice") * item.getIntValue("num");
        }

        @Override
        public void deliver(Accounts.User user, int id, int num) {
        }

        @Override
        public void deliver(Accounts.User user, JSONObject item) {
            Goods.Spec spec = goods.spec(item.getIntValue("id"), item.getIntValue("specificaId"));
            if (spec != null) {
                synchronized (goods) {
                    spec.stock = Math.max(0, spec.stock - item.getIntValue("num"));
                }
            }
        }
    }

    /** Writes the goods' name, cover, spec and unit price into a buyList item; refuses unknown goods or specs. */
    private Goods.Spec describe(JSONObject item) throws StubServer.Failure {
        Goods.Item found = goods.find(item.getIntValue("id"));
        if (found == null) {
            throw new StubServer.Failure(-1, "商品不存在");
        }
        int specificaId = item.getIntValue("specificaId");
        Goods.Spec spec = goods.spec(found.goodsId, specificaId);
        if (spec == null && (specificaId > 0 || !found.specs.isEmpty())) {
            throw new StubServer.Failure(-1, "商品规格不存在");
        }
        item.put("num", Math.max(1, item.getIntValue("num")));
        item.put("specificaId", spec == null ? 0 : spec.specificaId);
        item.put("specificaName", spec == null ? "" : spec.describe == null || spec.describe.isEmpty() ? spec.name : spec.describe);
        item.put("name", found.name);
        item.put("coverUrl", found.coverUrl);
        item.put("unitPrice", spec == null ? found.price : spec.price);
        return spec;
    }

    /** A goods line of an order: its own id and status. */
    private JSONObject line(JSONObject item) {
        item.put("itemId", nextLine++);
        item.put("status", LINE_NORMAL);
        item.put("actualAmount", item.getIntValue("price"));
        return item;
    }

    /** Shares the order's discount out over its lines (their actualAmount), the last line taking what is left. */
    private static void share(Order order) {
        int gross = order.items.stream().mapToInt(i -> i.getIntValue("price")).sum();
        int left = order.discount;
        for (int i = 0; i < order.items.size(); i++) {
            JSONObject item = order.items.get(i);
            int part = i == order.items.size() - 1 ? left : gross == 0 ? 0 : (int) ((long) order.discount * item.getIntValue("price") / gross);
            left -= part;
            item.put("actualAmount", item.getIntValue("price") - part);
        }
    }

    void register(Map<String, StubServer.Endpoint> endpoints) {
        endpoints.put("/app/order/save", call -> {
            Accounts.User user = accounts.signedIn(call);
            Order order = new Order();
            order.user = user;
            order.bizType = call.number("bizType", 0);
            Seller seller = sellers.get(order.bizType);
            if (seller == null) {
                throw new StubServer.Failure(-1, "暂不支持该类订单");
            }
            JSONArray buyList = call.args.getJSONArray("buyList");
            if (buyList == null || buyList.isEmpty()) {
                throw new StubServer.Failure(-1, "请选择要购买的内容");
            }
            if (order.bizType == GOODS) {
                int addressId = call.number("receivingAddressId", 0);
                if (addressId <= 0) {
                    throw new StubServer.Failure(-1, "请选择收货地址");
                }
                order.address = addresses.copy(user, addressId);
            }
            for (int i = 0; i < buyList.size(); i++) {
                JSONObject item = new JSONObject(true);
                item.put("id", buyList.getJSONObject(i).getIntValue("id"));
                item.put("num", Math.max(1, buyList.getJSONObject(i).getIntValue("num")));
                if (order.bizType == GOODS) {
                    item.put("specificaId", buyList.getJSONObject(i).getIntValue("specificaId"));
                }
                item.put("price", seller.price(user, item));
                order.items.add(item);
                order.amount += item.getIntValue("price");
            }
            synchronized (this) {
                if (order.bizType == GOODS) {
                    int couponsId = call.number("couponsId", 0);
                    if (couponsId > 0) {
                        List<Integer> goodsIds = order.items.stream().map(item -> item.getIntValue("id")).collect(Collectors.toList());
                        order.discount = Math.min(order.amount, coupons.discount(user, couponsId, order.amount, goodsIds));
                        order.couponsId = couponsId;
                        coupons.use(user.userId, couponsId);
                        order.amount -= order.discount;
                    }
                    order.items.forEach(this::line);
                    share(order);
                    if (call.args.getBooleanValue("useTrolley")) {
                        order.items.forEach(item -> cart.removeBought(user.userId, item.getIntValue("id"), item.getIntValue("specificaId")));
                    }
                }
                order.orderNo = "ZR" + LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE) + String.format("%05d", next++);
                order.creationDate = LocalDateTime.now().format(Lives.TIME);
                orders.put(order.orderNo, order);
                if (order.amount == 0) {
                    settle(order);
                }
            }
            StubServer.log("order " + order.orderNo + " of user " + user.userId + ": bizType " + order.bizType + ", " + order.amount + " fen");
            JSONObject answer = new JSONObject(true);
            answer.put("orderNo", order.orderNo);
            answer.put("isNeedPay", order.amount > 0);
            answer.put("amount", order.amount);
            answer.put("bizType", order.bizType);
            answer.put("items", order.items);
            return answer;
        });
        endpoints.put("/app/pay/createPay", call -> {
            Accounts.User user = accounts.signedIn(call);
            int payType = call.number("payType", 0);
            JSONObject answer = new JSONObject(true);
            synchronized (this) {
                Order order = orders.get(call.string("orderNo"));
                if (order == null || order.user.userId != user.userId || order.deleted) {
                    throw new StubServer.Failure(-1, "订单不存在");
                }
                if (order.status != UNPAID) {
                    throw new StubServer.Failure(-1, order.status == CANCELLED ? "订单已取消" : "订单已支付");
                }
                String yuan = String.format("%d.%02d", order.amount / 100, order.amount % 100);
                answer.put("orderNo", order.orderNo);
                // Neither Alipay nor WeChat Pay is contacted for payType 10 or 20, and nothing in
                // this class later marks such an order paid, unlike a server that settles an order
                // when the payment platform reports the payment. The order stays UNPAID until it
                // is paid from the balance or cancelled.
                if (payType == 10) {
                    // The order string has no sign, sign_type, timestamp or version parameters,
                    // unlike the signed string a server builds for Alipay's alipay.trade.app.pay
                    // and hands to the Alipay SDK.
                    answer.put("resp", "app_id=stub&method=alipay.trade.app.pay&charset=utf-8&biz_content={\"out_trade_no\":\""
                            + order.orderNo + "\",\"total_amount\":\"" + yuan + "\"}");
                    answer.put("tradeStatus", "WAIT_BUYER_PAY");
                } else if (payType == 20) {
                    answer.put("resp", "wx" + order.orderNo);
                    answer.put("tradeStatus", "WAIT_BUYER_PAY");
                } else if (payType == 30 || payType == 40) {
                    for (JSONObject item : order.items) {
                        sellers.get(order.bizType).price(user, item);
                    }
                    int balance = balance(user.userId);
                    if (balance < order.amount) {
                        throw new StubServer.Failure(-1, "余额不足");
                    }
                    addBalance(user.userId, -order.amount, (order.bizType == GOODS ? "购买商品 " : "订单支付 ") + order.orderNo);
                    order.payType = payType;
                    settle(order);
                    answer.put("resp", "");
                    answer.put("tradeNo", "B" + order.orderNo);
                    answer.put("tradeStatus", "TRADE_SUCCESS");
                } else {
                    throw new StubServer.Failure(-1, "不支持的支付方式");
                }
                StubServer.log("pay " + order.orderNo + " by type " + payType + ": " + answer.getString("tradeStatus")
                        + ", balance of user " + user.userId + " " + balance(user.userId));
            }
            return answer;
        });
        endpoints.put("/app/order/page", call -> {
            Accounts.User user = accounts.signedIn(call);
            int bizType = call.number("type", GOODS);
            int status = call.number("status", 0);
            List<Order> found;
            synchronized (this) {
                found = orders.values().stream().filter(o -> o.user.userId == user.userId && o.bizType == bizType && !o.deleted
                        && (status == 0 || o.status == status)).sorted(NEWEST).collect(Collectors.toList());
            }
            return page(call, found, false);
        });
        endpoints.put("/app/order/return/page", call -> {
            Accounts.User user = accounts.signedIn(call);
            int bizType = call.number("type", GOODS);
            List<Order> found;
            synchronized (this) {
                found = orders.values().stream().filter(o -> o.user.userId == user.userId && o.bizType == bizType && !o.deleted
                        && o.items.stream().anyMatch(Orders::afterSale)).sorted(NEWEST).collect(Collectors.toList());
            }
            return page(call, found, true);
        });
        endpoints.put("/app/order/getDetail", call -> {
            Accounts.User user = accounts.signedIn(call);
            synchronized (this) {
                return row(call, own(user, call.string("orderNo")), false, true);
            }
        });
        endpoints.put("/app/order/cancel", call -> {
            Accounts.User user = accounts.signedIn(call);
            synchronized (this) {
                Order order = own(user, call.string("orderNo"));
                if (order.status != UNPAID && order.status != TO_SHIP) {
                    throw new StubServer.Failure(-1, "只有待付款或待发货的订单可以取消");
                }
                if (order.status == TO_SHIP && order.amount > 0) {
                    addBalance(user.userId, order.amount, "取消订单退款 " + order.orderNo);
                }
                order.status = CANCELLED;
                order.cancelReason = Objects.toString(call.string("reason"), "");
                order.finishDate = LocalDateTime.now().format(Lives.TIME);
                StubServer.log("order " + order.orderNo + " cancelled: " + order.cancelReason);
                return "";
            }
        });
        endpoints.put("/app/order/update", call -> {
            Accounts.User user = accounts.signedIn(call);
            synchronized (this) {
                Order order = own(user, call.string("orderNo"));
                if (order.status != UNPAID) {
                    throw new StubServer.Failure(-1, "订单已支付，不能修改收货地址");
                }
                order.address = addresses.copy(user, call.number("receivingAddressId", 0));
                return "";
            }
        });
        endpoints.put("/app/order/receiveGoods", call -> {
            Accounts.User user = accounts.signedIn(call);
            synchronized (this) {
                Order order = own(user, call.string("orderNo"));
                if (order.status != SHIPPED) {
                    throw new StubServer.Failure(-1, "订单尚未发货");
                }
                order.status = DONE;
                order.finishDate = LocalDateTime.now().format(Lives.TIME);
                return "";
            }
        });
        endpoints.put("/app/order/delete", call -> {
            Accounts.User user = accounts.signedIn(call);
            synchronized (this) {
                delete(List.of(own(user, call.string("orderNo"))));
                return "";
            }
        });
        endpoints.put("/app/order/delete/batch", call -> {
            Accounts.User user = accounts.signedIn(call);
            synchronized (this) {
                List<Order> found = new ArrayList<>();
                for (String orderNo : strings(call.args.get("orderNos"))) {
                    found.add(own(user, orderNo));
                }
                if (found.isEmpty()) {
                    throw new StubServer.Failure(-1, "请选择要删除的订单");
                }
                delete(found);
                return "";
            }
        });
        endpoints.put("/app/order/comment", call -> {
            Accounts.User user = accounts.signedIn(call);
            int score = call.number("score", 0);
            if (score < 1 || score > 5) {
                throw new StubServer.Failure(-1, "请为订单评分");
            }
            JSONArray parts = call.args.get("goodsComments") instanceof String
                    ? JSON.parseArray(call.string("goodsComments")) : call.args.getJSONArray("goodsComments");
            synchronized (this) {
                Order order = own(user, call.string("orderNo"));
                if (order.status != DONE) {
                    throw new StubServer.Failure(-1, "确认收货后才能评价");
                }
                if (order.comment != null || order.score > 0) {
                    throw new StubServer.Failure(-1, "订单已评价");
                }
                order.comment = Objects.toString(call.string("comment"), "");
                order.score = score;
                order.anonymous = call.args.getBooleanValue("anonymous");
                for (int i = 0; parts != null && i < parts.size(); i++) {
                    JSONObject part = parts.getJSONObject(i);
                    JSONObject item = order.items.stream().filter(line -> line.getIntValue("id") == part.getIntValue("goodsId"))
                            .findFirst().orElse(null);
                    if (item == null) {
                        continue;
                    }
                    List<String> urls = new ArrayList<>();
                    for (String key : List.of("picList", "videoList")) {
                        JSONArray list = part.getJSONArray(key);
                        for (int j = 0; list != null && j < list.size(); j++) {
                            urls.add(list.getString(j));
                        }
                    }
                    int partScore = part.getIntValue("score");
                    item.put("commentScore", partScore >= 1 && partScore <= 5 ? partScore : score);
                    item.put("commentContent", Objects.toString(part.getString("content"), ""));
                    item.put("commentUrls", urls);
                    item.put("commentDate", LocalDateTime.now().format(Lives.TIME));
                    goods.addComment(user, item.getIntValue("id"), item.getIntValue("specificaId"), item.getIntValue("commentScore"),
                            item.getString("commentContent"), urls, order.orderNo);
                }
                StubServer.log("order " + order.orderNo + " reviewed: " + score);
                return "";
            }
        });
        StubServer.Endpoint seededReview = endpoints.get("/app/order/getComment");
        endpoints.put("/app/order/getComment", call -> {
            // anyone's reviewed order: the goods reviews link to it; a seeded review with no order here is Goods'
            synchronized (this) {
                Order order = orders.get(Objects.toString(call.string("orderNo"), ""));
                if (order == null || order.comment == null) {
                    return seededReview.answer(call);
                }
                String userName = order.anonymous ? "匿名用户" : order.user.name;
                JSONObject answer = new JSONObject(true);
                answer.put("userName", userName);
                answer.put("avatarUrl", order.anonymous ? "" : call.url(order.user.avatarUrl));
                answer.put("comment", order.comment);
                answer.put("score", order.score);
                List<JSONObject> parts = new ArrayList<>();
                for (JSONObject item : order.items) {
                    if (!item.containsKey("commentScore")) {
                        continue;
                    }
                    JSONObject part = new JSONObject(true);
                    part.put("goodsId", item.getIntValue("id"));
                    part.put("name", item.getString("name"));
                    part.put("coverUrl", call.url(item.getString("coverUrl")));
                    part.put("price", item.getIntValue("unitPrice"));
                    part.put("userName", userName);
                    part.put("content", item.getString("commentContent"));
                    part.put("score", item.getIntValue("commentScore"));
                    part.put("creationDate", item.getString("commentDate"));
                    List<String> urls = item.getJSONArray("commentUrls").toJavaList(String.class);
                    part.put("picList", urls.stream().filter(u -> !u.matches("(?i).*\\.(mp4|mov|3gp)$")).map(call::url).collect(Collectors.toList()));
                    part.put("videoList", urls.stream().filter(u -> u.matches("(?i).*\\.(mp4|mov|3gp)$")).map(call::url).collect(Collectors.toList()));
                    parts.add(part);
                }
                answer.put("goodsComments", parts);
                return answer;
            }
        });
        endpoints.put("/app/order/return/apply", call -> {
            Accounts.User user = accounts.signedIn(call);
            int type = call.number("type", 0);
            if (type != 10 && type != 20) {
                throw new StubServer.Failure(-1, "请选择售后类型");
            }
            JSONArray returns = call.args.get("returns") instanceof String
                    ? JSON.parseArray(call.string("returns")) : call.args.getJSONArray("returns");
            if (returns == null || returns.isEmpty()) {
                throw new StubServer.Failure(-1, "请选择要售后的商品");
            }
            synchronized (this) {
                Order order = own(user, call.string("orderNo"));
                if (order.status != TO_SHIP && order.status != SHIPPED && order.status != DONE) {
                    throw new StubServer.Failure(-1, "订单未支付，不能申请售后");
                }
                Addresses.Address receive = null;
                if (type == 20) {
                    if (call.number("receiveAddressId", 0) <= 0) {
                        throw new StubServer.Failure(-1, "请选择收货地址");
                    }
                    receive = addresses.copy(user, call.number("receiveAddressId", 0));
                }
                List<JSONObject> lines = new ArrayList<>();
                for (int i = 0; i < returns.size(); i++) {
                    JSONObject wanted = returns.getJSONObject(i);
                    JSONObject line = order.items.stream().filter(item -> item.getIntValue("itemId") == wanted.getIntValue("itemId"))
                            .findFirst().orElseThrow(() -> new StubServer.Failure(-1, "订单中没有该商品"));
                    int status = line.getIntValue("status");
                    if (status != LINE_NORMAL && status != 29 && status != 48) {
                        throw new StubServer.Failure(-1, line.getString("name") + "已在售后中");
                    }
                    String reason = wanted.getString("reason");
                    if (reason == null || reason.isBlank()) {
                        throw new StubServer.Failure(-1, "请选择" + (type == 10 ? "退货" : "换货") + "原因");
                    }
                    lines.add(line);
                }
                Addresses.Address back = receive == null ? order.address : receive;
                for (int i = 0; i < returns.size(); i++) {
                    JSONObject wanted = returns.getJSONObject(i);
                    JSONObject line = lines.get(i);
                    line.put("status", type == 10 ? LINE_RETURN_APPLIED : LINE_EXCHANGE_APPLIED);
                    line.put("reason", wanted.getString("reason"));
                    line.put("describe", Objects.toString(wanted.getString("describe"), ""));
                    line.put("desPics", wanted.getJSONArray("goodsPics") == null ? List.of() : wanted.getJSONArray("goodsPics"));
                    line.put("applyDate", LocalDateTime.now().format(Lives.TIME));
                    JSONObject returnVO = new JSONObject(true);
                    // the app reads an exchange's itemId back as the address the new goods go to
                    returnVO.put("itemId", receive == null ? call.number("pickAddressId", 0) : receive.addressId);
                    returnVO.put("deliverExpressName", "");
                    returnVO.put("deliverExpressNo", "");
                    returnVO.put("pickUser", back.receiverName);
                    returnVO.put("pickMobile", back.mobile);
                    returnVO.put("receiveAddress", back.line());
                    line.put("returnVO", returnVO);
                }
                StubServer.log("order " + order.orderNo + ": " + (type == 10 ? "return" : "exchange") + " of " + lines.size() + " line(s)");
                return "";
            }
        });
        endpoints.put("/app/logistics/getLogistics", call -> {
            Accounts.User user = accounts.signedIn(call);
            String expressNo = call.string("expressNo");
            synchronized (this) {
                Order order = orders.values().stream().filter(o -> o.user.userId == user.userId && o.expressNo != null
                        && (o.expressNo.equals(expressNo) || o.orderNo.equals(expressNo))).findFirst()
                        .orElseThrow(() -> new StubServer.Failure(-1, "暂无物流信息"));
                return logistics.track(order.expressNo, order.address, LocalDateTime.parse(order.shippedDate, Lives.TIME),
                        order.status == DONE ? LocalDateTime.parse(order.finishDate, Lives.TIME) : null);
            }
        });
    }

    private static final Comparator<Order> NEWEST = Comparator.comparing((Order o) -> o.creationDate).thenComparing(o -> o.orderNo).reversed();

    private static boolean afterSale(JSONObject line) {
        return line.getIntValue("status") != LINE_NORMAL;
    }

    private Order own(Accounts.User user, String orderNo) throws StubServer.Failure {
        Order order = orderNo == null ? null : orders.get(orderNo);
        if (order == null || order.user.userId != user.userId || order.deleted) {
            throw new StubServer.Failure(-1, "订单不存在");
        }
        return order;
    }

    private static void delete(List<Order> found) throws StubServer.Failure {
        for (Order order : found) {
            if (order.status != CANCELLED && order.status != DONE) {
                throw new StubServer.Failure(-1, "只能删除已完成或已取消的订单");
            }
        }
        found.forEach(order -> order.deleted = true);
    }

    /** Order numbers sent as a JSON list or a comma string. */
    private static Set<String> strings(Object value) {
        Set<String> found = new LinkedHashSet<>();
        if (value instanceof List) {
            ((List<?>) value).forEach(v -> found.add(String.valueOf(v)));
        } else if (value != null) {
            String text = value.toString().trim();
            if (text.startsWith("[")) {
                JSON.parseArray(text).forEach(v -> found.add(String.valueOf(v)));
            } else {
                for (String part : text.split(",")) {
                    if (!part.isBlank()) {
                        found.add(part.trim());
                    }
                }
            }
        }
        return found;
    }

    private JSONObject page(StubServer.Call call, List<Order> found, boolean afterSales) {
        JSONObject page = new JSONObject(true);
        page.put("total", found.size());
        page.put("data", StubServer.page(found, call.number("pageNumber", 1), call.number("pageSize", 20)).stream()
                .map(o -> row(call, o, afterSales, false)).collect(Collectors.toList()));
        return page;
    }

    /** An order as the app's list (OrderListModel) and detail (OrderDetialModel) read it; afterSales: only its lines in after-sale. */
    private JSONObject row(StubServer.Call call, Order order, boolean afterSales, boolean detail) {
        JSONObject row = new JSONObject(true);
        row.put("orderNo", order.orderNo);
        row.put("bizType", order.bizType);
        row.put("status", code(order.status, STATUS));
        row.put("canDelete", order.status == CANCELLED || order.status == DONE);
        row.put("comment", Objects.toString(order.comment, ""));
        row.put("score", order.score);
        row.put("amount", order.amount + order.discount);
        row.put("discountAmount", order.discount);
        row.put("actualAmount", order.amount);
        row.put("creationDate", order.creationDate);
        row.put("paidDate", order.paidDate);
        row.put("deliverDate", order.shippedDate);
        row.put("finishDate", order.finishDate);
        row.put("expressNo", Objects.toString(order.expressNo, ""));
        row.put("payType", order.paidDate == null ? Map.of("code", 0, "desc", "")
                : Map.of("code", order.payType, "desc", PAY_TYPES.getOrDefault(order.payType, "")));
        if (order.cancelReason != null) {
            row.put("cancelReason", order.cancelReason);
        }
        if (order.address != null) {
            row.put("receivingAddress", order.address.row());
        }
        List<JSONObject> lines = new ArrayList<>();
        for (JSONObject item : order.items) {
            if (afterSales && !afterSale(item)) {
                continue;
            }
            JSONObject line = new JSONObject(true);
            line.put("id", item.getIntValue("itemId"));
            line.put("bizId", item.getIntValue("id"));
            line.put("name", item.getString("name"));
            line.put("coverUrl", call.url(item.getString("coverUrl")));
            line.put("num", item.getIntValue("num"));
            line.put("amount", item.getIntValue("unitPrice"));
            line.put("actualAmount", item.getIntValue("actualAmount"));
            line.put("specificaId", item.getIntValue("specificaId"));
            line.put("specificaName", Objects.toString(item.getString("specificaName"), ""));
            line.put("status", code(item.getIntValue("status"), LINE_STATUS));
            if (detail || afterSale(item)) {
                line.put("reason", item.getString("reason"));
                line.put("describe", item.getString("describe"));
                line.put("desPics", item.getJSONArray("desPics") == null ? List.of() : item.getJSONArray("desPics").stream()
                        .map(url -> call.url(String.valueOf(url))).collect(Collectors.toList()));
                line.put("returnVO", item.get("returnVO"));
            }
            lines.add(line);
        }
        row.put("items", lines);
        return row;
    }

    private static Map<String, Object> code(int code, Map<Integer, String> names) {
        return Map.of("code", code, "desc", names.getOrDefault(code, ""));
    }

    private void settle(Order order) {
        if (order.bizType == GOODS) {
            order.status = TO_SHIP;
            order.paidDate = LocalDateTime.now().format(Lives.TIME);
        } else {
            order.status = DONE;
        }
        for (JSONObject item : order.items) {
            sellers.get(order.bizType).deliver(order.user, item);
        }
    }

    /** Ships a paid goods order (the shop's part, which no endpoint does): answers its express number. */
    synchronized String ship(String orderNo) {
        Order order = orders.get(orderNo);
        if (order == null || order.bizType != GOODS || order.status != TO_SHIP) {
            throw new IllegalStateException("no goods order awaiting shipment: " + orderNo);
        }
        order.status = SHIPPED;
        order.shippedDate = LocalDateTime.now().format(Lives.TIME);
        order.expressNo = "SF" + (2_000_000_000_000L + nextExpress++);
        StubServer.log("order " + orderNo + " shipped: " + order.expressNo);
        return order.expressNo;
    }

    /** The number of the user's latest order of a bizType, or null. */
    synchronized String latest(int userId, int bizType) {
        return orders.values().stream().filter(o -> o.user.userId == userId && o.bizType == bizType).sorted(NEWEST)
                .map(o -> o.orderNo).findFirst().orElse(null);
    }

    /** The item ids of the user's paid orders of a bizType, the latest order first. */
    synchronized List<Integer> bought(int userId, int bizType) {
        List<Integer> ids = new ArrayList<>();
        orders.values().stream().filter(o -> o.status == DONE && o.user.userId == userId && o.bizType == bizType)
                .sorted(Comparator.comparing((Order o) -> o.creationDate).thenComparing(o -> o.orderNo).reversed())
                .forEach(o -> o.items.forEach(item -> ids.add(item.getIntValue("id"))));
        return ids;
    }

    /**
     * The items ({id, num, price, specificaId, ...}, copies, each with its orderNo) of the user's paid orders
     * of a bizType (neither unpaid nor cancelled, 40), the latest order first: what he bought (Goods' purchase history).
     */
    synchronized List<JSONObject> boughtItems(int userId, int bizType) {
        List<JSONObject> items = new ArrayList<>();
        orders.values().stream().filter(o -> o.status != UNPAID && o.status != CANCELLED && o.user.userId == userId && o.bizType == bizType)
                .sorted(NEWEST)
                .forEach(o -> o.items.forEach(item -> {
                    JSONObject copy = new JSONObject(true);
                    copy.putAll(item);
                    copy.put("orderNo", o.orderNo);
                    items.add(copy);
                }));
        return items;
    }

    synchronized int balance(int userId) {
        return balances.getOrDefault(userId, 0);
    }

    /** Adds a seller of orders of a bizType (or replaces it). */
    synchronized void seller(int bizType, Seller seller) {
        sellers.put(bizType, seller);
    }

    /** Changes a user's balance by change fen (+ income, - expense) and records it. */
    synchronized void addBalance(int userId, int change, String content) {
        BalanceRecord record = new BalanceRecord(userId, change, balance(userId) + change, content);
        balances.put(userId, record.after);
        records.add(record);
    }

    /** A user's balance records, the latest first. */
    synchronized List<BalanceRecord> records(int userId) {
        return BalanceRecord.latestFirst(records, userId);
    }
}
