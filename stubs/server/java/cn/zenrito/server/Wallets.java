package cn.zenrito.server;

import com.alibaba.fastjson.JSONObject;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * The wallet: /app/wallet/info (the balance in fen and the watch-time reward points of Home, in hundredths as
 * the app shows both), /app/wallet/record (the balance records Orders keeps, classify 10, and the points records
 * Home keeps, classify 20; both without a classify, the latest first), /app/wallet/withdraw/add (takes the
 * amount off the balance through Orders.addBalance and keeps the withdrawal for the back office to pay), and
 * the recharge seller of orders of bizType 40: an order of num fen (id 0), paid, adds num fen to the balance.
 * Alipay and WeChat Pay answer unpaid here, so a recharge paid through them leaves the balance and its records
 * as they were.
 */
final class Wallets {
    /** bizType of a balance recharge (the app's BalanceRechargePresenter). */
    static final int RECHARGE = 40;
    static final int BALANCE = 10;
    static final int POINTS = 20;
    static final int INCOME = 10;
    static final int EXPENSE = 20;

    /** A withdrawal waiting to be paid: amount in fen, cashType 10 Alipay, 20 WeChat. */
    static final class Withdrawal {
        String withdrawalNo;
        int userId;
        int amount;
        int cashType;
        String cashAccount;
        String cashName;
    }

    private final Accounts accounts;
    private final Orders orders;
    private final Home home;
    private final List<Withdrawal> withdrawals = new ArrayList<>();

    Wallets(Accounts accounts, Orders orders, Home home) {
        this.accounts = accounts;
        this.orders = orders;
        this.home = home;
    }

    /** What recharge orders sell: num fen of balance, at least 1 yuan, at most 50 000 yuan. */
    Orders.Seller recharge() {
        return new Orders.Seller() {
            @Override
            public int price(Accounts.User user, int id, int num) throws StubServer.Failure {
                if (num < 100 || num > 5_000_000) {
                    throw new StubServer.Failure(-1, "充值金额须在1元至50000元之间");
                }
                return num;
            }

            @Override
            public void deliver(Accounts.User user, int id, int num) {
                orders.addBalance(user.userId, num, "余额充值");
            }
        };
    }

    void register(Map<String, StubServer.Endpoint> endpoints) {
        endpoints.put("/app/wallet/info", call -> {
            Accounts.User user = accounts.signedIn(call);
            JSONObject answer = new JSONObject(true);
            answer.put("amount", orders.balance(user.userId));
            answer.put("points", home.points(user.userId) * 100);
            return answer;
        });
        endpoints.put("/app/wallet/record", call -> {
            Accounts.User user = accounts.signedIn(call);
            int classify = call.number("classify", 0);
            List<JSONObject> rows = new ArrayList<>();
            if (classify == 0 || classify == BALANCE) {
                orders.records(user.userId).forEach(record -> rows.add(row(record, code(BALANCE, "余额"), 1)));
            }
            if (classify == 0 || classify == POINTS) {
                home.pointsRecords(user.userId).forEach(record -> rows.add(row(record, code(POINTS, "积分"), 100)));
            }
            rows.sort(Comparator.comparing((JSONObject row) -> row.getString("creationDate")).reversed());
            JSONObject answer = new JSONObject(true);
            answer.put("total", rows.size());
            answer.put("list", StubServer.page(rows, call.number("page", 1), call.number("size", 10)));
            return answer;
        });
        endpoints.put("/app/wallet/withdraw/add", call -> {
            Accounts.User user = accounts.signedIn(call);
            Withdrawal withdrawal = new Withdrawal();
            withdrawal.userId = user.userId;
            withdrawal.amount = call.number("amount", 0);
            withdrawal.cashType = call.number("cashType", 0);
            withdrawal.cashAccount = call.string("cashAccount");
            withdrawal.cashName = call.string("cashName");
            if (withdrawal.amount <= 0) {
                throw new StubServer.Failure(-1, "请输入正确的提现金额");
            }
            if (withdrawal.cashType != 10 && withdrawal.cashType != 20) {
                throw new StubServer.Failure(-1, "请选择提现方式");
            }
            if (withdrawal.cashAccount == null || withdrawal.cashAccount.isEmpty()) {
                throw new StubServer.Failure(-1, "请先绑定提现账户");
            }
            synchronized (orders) {
                if (orders.balance(user.userId) < withdrawal.amount) {
                    throw new StubServer.Failure(-1, "余额不足");
                }
                orders.addBalance(user.userId, -withdrawal.amount, "余额提现到" + (withdrawal.cashType == 10 ? "支付宝" : "微信"));
            }
            synchronized (this) {
                withdrawal.withdrawalNo = String.format("TX%06d", withdrawals.size() + 1);
                withdrawals.add(withdrawal);
            }
            StubServer.log("withdrawal " + withdrawal.withdrawalNo + " of user " + user.userId + ": " + withdrawal.amount
                    + " fen to " + withdrawal.cashType + " " + withdrawal.cashAccount + ", balance " + orders.balance(user.userId));
            return withdrawal.withdrawalNo;
        });
    }

    /** A balance or points record as the details list reads it; points in hundredths (unit 100), as the info's. */
    private static JSONObject row(Orders.BalanceRecord record, JSONObject classify, int unit) {
        JSONObject row = new JSONObject(true);
        row.put("content", record.content);
        row.put("creationDate", record.creationDate);
        row.put("classify", classify);
        row.put("type", record.change >= 0 ? code(INCOME, "收入") : code(EXPENSE, "支出"));
        row.put("count", Math.abs(record.change) * unit);
        row.put("afterCount", record.after * unit);
        return row;
    }

    private static JSONObject code(int code, String desc) {
        JSONObject value = new JSONObject(true);
        value.put("code", code);
        value.put("desc", desc);
        return value;
    }
}
