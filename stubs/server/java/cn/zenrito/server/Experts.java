package cn.zenrito.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * Experts (seed/experts.json): a user's certification state, and the paged list of certified experts
 * by field (category type 40) and name. Experts are also the authors of the videos, audios, articles
 * and lives, whose rows carry their name, avatar, hospital and department; users follow them
 * (seed/follows.json, and app/fans/focus?userId=, which follows or unfollows), which the follow channels read.
 */
final class Experts {
    /** Certification codes, as ExpertStatusModel reads them: anything but 10, 20 and 40 is certified. */
    static final int NOT_CERTIFIED = 10;
    static final int CERTIFIED = 30;

    /** A user's expert record; id of the list is the userId, which the personal page opens. */
    public static final class Expert {
        public int userId;
        public String realName;
        public String avatarUrl;
        public String dept;
        public String company;
        public String position;
        public String introduce;
        public int categoryId;
        public Map<String, Object> status;

        int statusCode() {
            return ((Number) status.get("code")).intValue();
        }
    }

    private final Accounts accounts;
    public static final class Follow {
        public int userId;
        public int followUserId;
    }

    private final List<Expert> experts = StubServer.seed("seed/experts.json", Expert.class);
    private final List<Follow> follows = StubServer.seed("seed/follows.json", Follow.class);

    Experts(Accounts accounts) {
        this.accounts = accounts;
    }

    void register(Map<String, StubServer.Endpoint> endpoints) {
        // the user info with what the mine page shows of him: follows, fans, likes and his certification
        endpoints.put("/app/user/info", call -> {
            Accounts.User user = accounts.signedIn(call);
            JSONObject info = (JSONObject) JSON.toJSON(user);
            Expert expert = expert(user.userId);
            info.put("id", user.userId);
            info.put("avatarUrl", user.avatarUrl == null || user.avatarUrl.isEmpty() ? "" : call.url(user.avatarUrl));
            info.put("focusCount", followed(user.userId).size());
            info.put("fansCount", fans(user.userId).size());
            info.put("videoLikeCount", 0);
            info.put("auditStatus", expert == null ? Map.of("code", NOT_CERTIFIED, "desc", "未认证") : expert.status);
            return info;
        });
        endpoints.put("/app/expert/status", call -> {
            Accounts.User user = accounts.signedIn(call);
            Expert expert = expert(user.userId);
            return expert == null ? Map.of("code", NOT_CERTIFIED, "desc", "未认证") : expert.status;
        });
        endpoints.put("/app/expert/queryList", call -> {
            int categoryId = call.number("catagoryId", 0);
            String realName = call.string("realName");
            List<Expert> found;
            synchronized (this) {
                found = experts.stream()
                        .filter(e -> e.statusCode() == CERTIFIED)
                        .filter(e -> categoryId <= 0 || e.categoryId == categoryId)
                        .filter(e -> realName == null || realName.isEmpty() || nameMatches(e.realName, realName))
                        .collect(Collectors.toList());
            }
            List<JSONObject> list = new ArrayList<>();
            for (Expert expert : StubServer.page(found, call.number("page", 1), call.number("size", 20))) {
                JSONObject row = new JSONObject(true);
                row.put("id", expert.userId);
                row.put("avatarUrl", call.url(expert.avatarUrl));
                row.put("realName", expert.realName);
                row.put("dept", expert.dept);
                row.put("company", expert.company);
                row.put("position", expert.position);
                row.put("introduce", expert.introduce);
                row.put("catagoryId", expert.categoryId);
                list.add(row);
            }
            JSONObject page = new JSONObject(true);
            page.put("total", found.size());
            page.put("list", list);
            return page;
        });
        // my fans (isBoth: I follow him back) and whom I follow, a page of {page, size} each
        endpoints.put("/app/fans/list/my", call -> {
            int me = accounts.signedIn(call).userId;
            Set<Integer> mine = followed(me);
            List<JSONObject> rows = new ArrayList<>();
            for (int fan : fans(me)) {
                JSONObject row = new JSONObject(true);
                row.put("id", fan);
                row.put("userId", me);
                row.put("fansUserId", fan);
                row.put("isBoth", mine.contains(fan) ? 1 : 0);
                row.put("fans", person(call, fan));
                rows.add(row);
            }
            return fansPage(call, rows);
        });
        endpoints.put("/app/fans/list/focus", call -> {
            int me = accounts.signedIn(call).userId;
            Set<Integer> theirs = fans(me);
            List<JSONObject> rows = new ArrayList<>();
            for (int followed : followed(me)) {
                JSONObject row = new JSONObject(true);
                row.put("id", followed);
                row.put("userId", followed);
                row.put("fansUserId", me);
                row.put("isBoth", theirs.contains(followed) ? 1 : 0);
                row.put("user", person(call, followed));
                rows.add(row);
            }
            return fansPage(call, rows);
        });
        // a user's or expert's personal page, /app/expert/info/{id}, for every user and expert
        endpoints.put("/app/expert/info/{id}", call -> {
            int me = accounts.signedIn(call).userId;
            int id = call.number("id", 0);
            if (accounts.find(id) == null && expert(id) == null) {
                throw new StubServer.Failure(-1, "用户不存在");
            }
            JSONObject info = person(call, id);
            info.put("focusCount", followed(id).size());
            info.put("fansCount", fans(id).size());
            info.put("likeCount", 0);
            info.put("fans", followed(me).contains(id));
            return info;
        });
        // expert certification: the identity card read (a stand-in: the caller's name, a number of his id), the
        // e-sign real-name page (whose answer the e-sign stand-in hands back), then the application, in review
        endpoints.put("/app/esign/ocr/idcard", call -> {
            Accounts.User user = accounts.signedIn(call);
            String front = call.string("infoImg");
            String back = call.string("emblemImg");
            if (front == null || front.isEmpty() || back == null || back.isEmpty()) {
                throw new StubServer.Failure(-1, "身份证识别失败，请重新上传");
            }
            JSONObject card = new JSONObject(true);
            card.put("name", user.name);
            card.put("idNo", String.format("110101199001%06d", user.userId));
            card.put("gender", Map.of("code", 1, "desc", "男"));
            return card;
        });
        endpoints.put("/app/esign/identity/url", call -> {
            accounts.signedIn(call);
            return Map.of("url", call.url("/api/app/esign/identity/result"));
        });
        endpoints.put("/app/esign/identity/result", call -> "realName:success");
        endpoints.put("/app/expert/verify", call -> {
            Accounts.User user = accounts.signedIn(call);
            for (String field : new String[] {"avatarUrl", "realName", "cardId", "company", "dept", "title"}) {
                String value = call.string(field);
                if (value == null || value.isEmpty()) {
                    throw new StubServer.Failure(-1, "请填写完整的认证资料");
                }
            }
            if (call.number("catagoryId", 0) <= 0) {
                throw new StubServer.Failure(-1, "请选择认证类别");
            }
            synchronized (this) {
                Expert expert = expert(user.userId);
                if (expert != null && expert.statusCode() == CERTIFIED) {
                    throw new StubServer.Failure(-1, "您已是认证专家");
                }
                if (expert == null) {
                    expert = new Expert();
                    expert.userId = user.userId;
                    experts.add(expert);
                }
                expert.realName = call.string("realName");
                expert.avatarUrl = call.string("avatarUrl");
                expert.company = call.string("company");
                expert.dept = call.string("dept");
                expert.position = call.string("title");
                expert.categoryId = call.number("catagoryId", 0);
                expert.status = Map.of("code", 20, "desc", "审核中");
            }
            StubServer.log("user " + user.userId + " applied for expert certification");
            return "ok";
        });
        endpoints.put("/app/fans/focus", call -> {
            Accounts.User user = accounts.signedIn(call);
            int userId = call.number("userId", 0);
            if (accounts.find(userId) == null && expert(userId) == null) {
                throw new StubServer.Failure(-1, "用户不存在");
            }
            if (userId == user.userId) {
                throw new StubServer.Failure(-1, "不能关注自己");
            }
            return follow(user.userId, userId);
        });
    }

    /** Follows a user, or unfollows him if already followed; answers whether the user now follows him. */
    synchronized boolean follow(int userId, int followUserId) {
        if (follows.removeIf(f -> f.userId == userId && f.followUserId == followUserId)) {
            StubServer.log("user " + userId + " unfollowed " + followUserId);
            return false;
        }
        Follow follow = new Follow();
        follow.userId = userId;
        follow.followUserId = followUserId;
        follows.add(follow);
        StubServer.log("user " + userId + " followed " + followUserId);
        return true;
    }

    /** "lk:text" matches names containing text; any other value the whole name. */
    private static boolean nameMatches(String name, String query) {
        return query.startsWith("lk:") ? name.contains(query.substring(3)) : name.equals(query);
    }

    /** A user as the fans, follow and personal pages show him: an expert with his hospital, or a plain user. */
    JSONObject person(StubServer.Call call, int userId) {
        Expert expert = expert(userId);
        Accounts.User user = accounts.find(userId);
        JSONObject person = new JSONObject(true);
        person.put("id", userId);
        person.put("name", expert != null ? expert.realName : user == null ? "" : user.name);
        String avatar = expert != null ? expert.avatarUrl : user == null ? "" : user.avatarUrl;
        person.put("avatarUrl", avatar == null || avatar.isEmpty() ? "" : call.url(avatar));
        person.put("company", expert == null ? "" : expert.company);
        person.put("dept", expert == null ? "" : expert.dept);
        person.put("title", expert == null ? "" : expert.position);
        person.put("introduce", expert == null ? "" : expert.introduce);
        person.put("remark", expert == null ? "" : expert.introduce);
        person.put("auditStatus", expert == null ? Map.of("code", NOT_CERTIFIED, "desc", "未认证") : expert.status);
        return person;
    }

    private static JSONObject fansPage(StubServer.Call call, List<JSONObject> rows) {
        int page = call.number("page", 1);
        int size = call.number("size", 10);
        JSONObject answer = new JSONObject(true);
        answer.put("page", page);
        answer.put("size", size);
        answer.put("total", rows.size());
        answer.put("count", rows.size());
        answer.put("list", StubServer.page(rows, page, size));
        answer.put("empty", rows.isEmpty());
        return answer;
    }

    /** The users who follow a user. */
    synchronized Set<Integer> fans(int userId) {
        return follows.stream().filter(f -> f.followUserId == userId).map(f -> f.userId).collect(Collectors.toSet());
    }

    /** The users a user follows. */
    synchronized Set<Integer> followed(int userId) {
        return follows.stream().filter(f -> f.userId == userId).map(f -> f.followUserId).collect(Collectors.toSet());
    }

    /** The signed-in caller, who must be a certified expert to publish. */
    Expert certified(StubServer.Call call) throws StubServer.Failure {
        Expert expert = expert(accounts.signedIn(call).userId);
        if (expert == null || expert.statusCode() != CERTIFIED) {
            throw new StubServer.Failure(-1, "请先完成专家认证");
        }
        return expert;
    }

    synchronized Expert expert(int userId) {
        return experts.stream().filter(e -> e.userId == userId).findFirst().orElse(null);
    }

    /** Puts the author's fields (userName, userAvatarUrl, userCompany, …) of userId into a content row. */
    void author(StubServer.Call call, JSONObject row, int userId) {
        Expert expert = expert(userId);
        row.put("userId", userId);
        row.put("userName", expert == null ? "" : expert.realName);
        row.put("userAvatarUrl", expert == null ? "" : call.url(expert.avatarUrl));
        row.put("userCompany", expert == null ? "" : expert.company);
        row.put("userDept", expert == null ? "" : expert.dept);
        row.put("userPosition", expert == null ? "" : expert.position);
        row.put("userTitle", expert == null ? "" : expert.position);
        row.put("userIntroduce", expert == null ? "" : expert.introduce);
    }
}
