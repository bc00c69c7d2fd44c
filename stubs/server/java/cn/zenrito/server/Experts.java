package cn.zenrito.server;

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
