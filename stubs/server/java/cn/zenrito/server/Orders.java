package cn.zenrito.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Orders and payments: /app/order/save prices what the buyList names through the seller of the
 * order's bizType (20: a paid video, Videos; 30: a paid live, Lives) and answers the order number; /app/pay/createPay pays it.
 * Alipay (payType 10) and WeChat Pay (20) answer the string the app hands to their SDK, which answers
 * unpaid here, so the order stays unpaid; balance payments (30 and 40) are settled here: the user's
 * balance (seed/wallets.json, fen) goes down, the order is paid and the seller delivers. An order that
 * costs nothing is paid at once. The paid orders of seed/orders.json were settled before the server
 * started (their items are delivered, balances stay). What a user's paid orders hold is what he bought
 * (his courses, see Courses).
 */
final class Orders {
    /** bizType of a paid video (the app's CoursePurchaseFragment, bizType 20). */
    static final int PAID_VIDEO = 20;
    /** bizType of a paid live (the live pages' buy, bizType 30). */
    static final int PAID_LIVE = 30;
    static final int UNPAID = 10;
    static final int DONE = 50;

    /** What orders of one bizType sell. */
    interface Seller {
        /** The price in fen of num of item id for the user; refuses what the user can't buy. */
        int price(Accounts.User user, int id, int num) throws StubServer.Failure;

        /** Hands a paid item to the user. */
        void deliver(Accounts.User user, int id, int num);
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

    static final class Order {
        String orderNo;
        Accounts.User user;
        int bizType;
        List<JSONObject> items = new ArrayList<>();
        int amount;
        int status = UNPAID;
        int payType;
        String creationDate;
    }

    private final Accounts accounts;
    private final Map<Integer, Seller> sellers;
    private final Map<Integer, Integer> balances = new HashMap<>();
    private final Map<String, Order> orders = new HashMap<>();
    private int next = 1;

    Orders(Accounts accounts, Map<Integer, Seller> sellers) {
        this.accounts = accounts;
        this.sellers = sellers;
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
                    item.put("price", sellers.get(order.bizType).price(order.user, item.getIntValue("id"), item.getIntValue("num")));
                } catch (StubServer.Failure failure) {
                    throw new IllegalStateException("seed order " + paid.orderNo + ": " + failure.getMessage());
                }
                order.items.add(item);
                order.amount += item.getIntValue("price");
            }
            orders.put(order.orderNo, order);
            settle(order);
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
            for (int i = 0; i < buyList.size(); i++) {
                JSONObject item = new JSONObject(true);
                item.put("id", buyList.getJSONObject(i).getIntValue("id"));
                item.put("num", Math.max(1, buyList.getJSONObject(i).getIntValue("num")));
                item.put("price", seller.price(user, item.getIntValue("id"), item.getIntValue("num")));
                order.items.add(item);
                order.amount += item.getIntValue("price");
            }
            synchronized (this) {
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
                if (order == null || order.user.userId != user.userId) {
                    throw new StubServer.Failure(-1, "订单不存在");
                }
                if (order.status != UNPAID) {
                    throw new StubServer.Failure(-1, "订单已支付");
                }
                String yuan = String.format("%d.%02d", order.amount / 100, order.amount % 100);
                answer.put("orderNo", order.orderNo);
                if (payType == 10) {
                    answer.put("resp", "app_id=stub&method=alipay.trade.app.pay&charset=utf-8&biz_content={\"out_trade_no\":\""
                            + order.orderNo + "\",\"total_amount\":\"" + yuan + "\"}");
                    answer.put("tradeStatus", "WAIT_BUYER_PAY");
                } else if (payType == 20) {
                    answer.put("resp", "wx" + order.orderNo);
                    answer.put("tradeStatus", "WAIT_BUYER_PAY");
                } else if (payType == 30 || payType == 40) {
                    for (JSONObject item : order.items) {
                        sellers.get(order.bizType).price(user, item.getIntValue("id"), item.getIntValue("num"));
                    }
                    int balance = balance(user.userId);
                    if (balance < order.amount) {
                        throw new StubServer.Failure(-1, "余额不足");
                    }
                    balances.put(user.userId, balance - order.amount);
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
    }

    private void settle(Order order) {
        order.status = DONE;
        for (JSONObject item : order.items) {
            sellers.get(order.bizType).deliver(order.user, item.getIntValue("id"), item.getIntValue("num"));
        }
    }

    /** The item ids of the user's paid orders of a bizType, the latest order first. */
    synchronized List<Integer> bought(int userId, int bizType) {
        List<Integer> ids = new ArrayList<>();
        orders.values().stream().filter(o -> o.status == DONE && o.user.userId == userId && o.bizType == bizType)
                .sorted(Comparator.comparing((Order o) -> o.creationDate).thenComparing(o -> o.orderNo).reversed())
                .forEach(o -> o.items.forEach(item -> ids.add(item.getIntValue("id"))));
        return ids;
    }

    synchronized int balance(int userId) {
        return balances.getOrDefault(userId, 0);
    }
}
