package cn.zenrito.server;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

/**
 * The users of the stand-in server: SMS codes (kept and logged, never sent), logins that issue tokens,
 * and the calls that need a valid token. Seed users come from seed/users.json; a first SMS or one-tap login
 * with a new mobile number registers it, a first WeChat or Alipay login a user without one, who binds a number.
 */
final class Accounts {
    /** A user, as the app reads it (LoginModel and the user info). */
    public static final class User {
        public int userId;
        public String mobile;
        public String name;
        public String avatarUrl;
        public String unionCode;
        public boolean bindMobile = true;
        public Map<String, Object> type;
        /** The user's WeChat and Alipay accounts, if he logged in with them. */
        public String openid;
        public String aliPayUserId;
        public String token;
    }

    private final List<User> users = StubServer.seed("seed/users.json", User.class);
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, User> sessions = new HashMap<>();
    private final Random random = new Random();

    void register(Map<String, StubServer.Endpoint> endpoints) {
        endpoints.put("/app/user/sendSmsCode", call -> {
            String mobile = call.string("mobile");
            if (mobile == null || !mobile.matches("1\\d{10}")) {
                throw new StubServer.Failure(-1, "手机号格式不正确");
            }
            String code = String.format("%06d", random.nextInt(1_000_000));
            synchronized (this) {
                smsCodes.put(mobile, code);
            }
            StubServer.log("SMS code for " + mobile + ": " + code);
            return true;
        });
        endpoints.put("/app/user/login/withSmsCode", call -> {
            String mobile = call.string("mobile");
            synchronized (this) {
                checkSmsCode(mobile, call.string("smsCode"));
                User user = users.stream().filter(u -> mobile.equals(u.mobile)).findFirst().orElseGet(() -> newUser(mobile));
                return login(user);
            }
        });
        endpoints.put("/app/user/login/withPhone", call -> {
            // the carrier's token names the phone's number (the one-tap stand-in's "operator-<number>")
            String loginToken = call.string("loginToken");
            String mobile = loginToken == null ? "" : loginToken.replaceFirst("^operator-", "");
            if (!mobile.matches("1\\d{10}") || mobile.equals(loginToken)) {
                throw new StubServer.Failure(-1, "一键登录失败");
            }
            synchronized (this) {
                return login(users.stream().filter(u -> mobile.equals(u.mobile)).findFirst().orElseGet(() -> newUser(mobile)));
            }
        });
        // a WeChat or Alipay login: the auth code names the account there (as for a withdrawal account below); a
        // new account becomes a user without a number, whom the app asks to bind one
        endpoints.put("/app/user/login/withMpJsCode", call -> {
            String openid = openid(authCode(call));
            synchronized (this) {
                return login(users.stream().filter(u -> openid.equals(u.openid)).findFirst().orElseGet(() -> {
                    User user = newUser(null);
                    user.openid = openid;
                    return user;
                }));
            }
        });
        endpoints.put("/app/user/login/withAliPayCode", call -> {
            String aliPayUserId = aliPayUserId(authCode(call));
            synchronized (this) {
                return login(users.stream().filter(u -> aliPayUserId.equals(u.aliPayUserId)).findFirst().orElseGet(() -> {
                    User user = newUser(null);
                    user.aliPayUserId = aliPayUserId;
                    return user;
                }));
            }
        });
        endpoints.put("/app/user/login/withBindMobile", call -> {
            String mobile = call.string("mobile");
            String unionCode = call.string("unionCode");
            synchronized (this) {
                checkSmsCode(mobile, call.string("smsCode"));
                User user = users.stream().filter(u -> unionCode != null && unionCode.equals(u.unionCode))
                        .findFirst().orElseThrow(() -> new StubServer.Failure(-1, "授权信息已失效"));
                user.mobile = mobile;
                user.bindMobile = true;
                return login(user);
            }
        });
        endpoints.put("/app/user/isLogin", call -> user(call) != null);
        endpoints.put("/app/user/info", this::signedIn);
        // the invitation poster's QR content: the share page with the caller's invitation code
        endpoints.put("/app/user/posters", call -> call.url("/web-app/bxc_user_share.html?inviteCode=" + signedIn(call).unionCode));
        // the edit page: a new name and an avatar uploaded to this server (kept as its path); either may be left out
        endpoints.put("/app/user/info/update", call -> {
            User user = signedIn(call);
            String name = call.string("name");
            String avatarUrl = call.string("avatarUrl");
            if (name != null && (name.isEmpty() || name.length() > 20)) {
                throw new StubServer.Failure(-1, "昵称需为1到20个字");
            }
            String files = call.url("/files/");
            if (avatarUrl != null && !avatarUrl.isEmpty() && !avatarUrl.startsWith(files) && !avatarUrl.startsWith("/files/")) {
                throw new StubServer.Failure(-1, "头像需先上传");
            }
            synchronized (this) {
                if (name != null) user.name = name;
                if (avatarUrl != null) user.avatarUrl = avatarUrl.startsWith(files) ? "/files/" + avatarUrl.substring(files.length()) : avatarUrl;
            }
            return "ok";
        });
        // a withdrawal account: the WeChat or Alipay auth code (the app's SDK answers it) names the caller's
        // account there; the stand-in makes its id from the code
        endpoints.put("/app/user/info/withMpJsCode", call -> {
            User user = signedIn(call);
            String code = authCode(call);
            Map<String, Object> account = new HashMap<>();
            account.put("openid", openid(code));
            account.put("nickname", user.name);
            return account;
        });
        endpoints.put("/app/user/info/withAliPayCode", call -> {
            User user = signedIn(call);
            String code = authCode(call);
            Map<String, Object> account = new HashMap<>();
            account.put("userId", aliPayUserId(code));
            account.put("nickName", user.name);
            return account;
        });
        endpoints.put("/app/user/logout", call -> {
            User user = signedIn(call);
            synchronized (this) {
                sessions.remove(user.token);
                user.token = null;
            }
            return true;
        });
    }

    private static String authCode(StubServer.Call call) throws StubServer.Failure {
        String code = call.string("code");
        if (code == null || code.isEmpty()) {
            throw new StubServer.Failure(-1, "授权失败，请重新授权");
        }
        return code;
    }

    /** The WeChat account (openid) and the Alipay account (user id) an auth code names. */
    private static String openid(String code) {
        return "wx-" + code;
    }

    private static String aliPayUserId(String code) {
        return "2088" + String.format("%012d", Math.abs((long) code.hashCode()));
    }

    /** The code must be the last one sent to the number; it is used up. */
    private void checkSmsCode(String mobile, String smsCode) throws StubServer.Failure {
        String code = smsCodes.get(mobile);
        if (code == null || !code.equals(smsCode)) {
            throw new StubServer.Failure(-1, "验证码错误");
        }
        smsCodes.remove(mobile);
    }

    synchronized String smsCode(String mobile) {
        return smsCodes.get(mobile);
    }

    /** A new user; without a mobile number (a WeChat or Alipay login) he has yet to bind one. */
    private User newUser(String mobile) {
        User user = new User();
        user.userId = users.stream().mapToInt(u -> u.userId).max().orElse(0) + 1;
        user.mobile = mobile;
        user.bindMobile = mobile != null;
        user.name = "用户" + (mobile == null ? user.userId : mobile.substring(7));
        user.unionCode = "U" + user.userId;
        user.type = Map.of("code", 10, "desc", "普通用户");
        users.add(user);
        return user;
    }

    private User login(User user) {
        sessions.remove(user.token);
        user.token = UUID.randomUUID().toString();
        sessions.put(user.token, user);
        return user;
    }

    /** Signs the user of a mobile number in, as a finished SMS login does; answers the session token. */
    synchronized String signIn(String mobile) {
        return login(userOf(mobile)).token;
    }

    /** The user of a mobile number, a new one if none has it. */
    synchronized User userOf(String mobile) {
        return users.stream().filter(u -> mobile.equals(u.mobile)).findFirst().orElseGet(() -> newUser(mobile));
    }

    /** The user of an id, or null. */
    synchronized User find(int userId) {
        return users.stream().filter(u -> u.userId == userId).findFirst().orElse(null);
    }

    synchronized User user(StubServer.Call call) {
        return call.token() == null ? null : sessions.get(call.token());
    }

    /** The user of the call's token; an unknown or expired token is refused as the app's session-expired code. */
    User signedIn(StubServer.Call call) throws StubServer.Failure {
        User user = user(call);
        if (user == null) {
            throw new StubServer.Failure(401, "登录已失效，请重新登录");
        }
        return user;
    }
}
