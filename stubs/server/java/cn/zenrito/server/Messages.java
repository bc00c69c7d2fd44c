package cn.zenrito.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * System messages (seed/messages.json; userId 0 is every user's): the paged /app/message/queryList (the
 * latest first, {total, data}), /app/message/queryDetail (messageId) and /app/message/batchDeleteMessage
 * (messageIds: the caller no longer sees them; other users still do).
 */
final class Messages {
    public static final class Message {
        public int messageId;
        public int userId;
        public String title;
        public String content;
        public String creationDate;
    }

    private final Accounts accounts;
    private final List<Message> messages = StubServer.seed("seed/messages.json", Message.class);
    /** userId:messageId of the messages a user deleted. */
    private final Set<String> deleted = new HashSet<>();

    Messages(Accounts accounts) {
        this.accounts = accounts;
    }

    void register(Map<String, StubServer.Endpoint> endpoints) {
        endpoints.put("/app/message/queryList", call -> {
            Accounts.User user = accounts.signedIn(call);
            List<JSONObject> rows = visible(user).stream().map(Messages::row).collect(Collectors.toList());
            JSONObject answer = new JSONObject(true);
            answer.put("total", rows.size());
            answer.put("data", StubServer.page(rows, call.number("pageNumber", 1), call.number("pageSize", 20)));
            return answer;
        });
        endpoints.put("/app/message/queryDetail", call -> {
            Accounts.User user = accounts.signedIn(call);
            int messageId = call.number("messageId", 0);
            return visible(user).stream().filter(m -> m.messageId == messageId).findFirst().map(Messages::row)
                    .orElseThrow(() -> new StubServer.Failure(-1, "消息不存在"));
        });
        endpoints.put("/app/message/batchDeleteMessage", call -> {
            Accounts.User user = accounts.signedIn(call);
            JSONArray ids = call.args.getJSONArray("messageIds");
            if (ids == null || ids.isEmpty()) {
                throw new StubServer.Failure(-1, "请选择要删除的消息");
            }
            Set<Integer> own = visible(user).stream().map(m -> m.messageId).collect(Collectors.toSet());
            int count = 0;
            synchronized (this) {
                for (int i = 0; i < ids.size(); i++) {
                    if (own.contains(ids.getIntValue(i)) && deleted.add(user.userId + ":" + ids.getIntValue(i))) {
                        count++;
                    }
                }
            }
            StubServer.log("user " + user.userId + " deleted " + count + " messages");
            JSONObject answer = new JSONObject(true);
            answer.put("deleted", count);
            return answer;
        });
    }

    private synchronized List<Message> visible(Accounts.User user) {
        List<Message> rows = new ArrayList<>();
        for (Message message : messages) {
            if ((message.userId == 0 || message.userId == user.userId) && !deleted.contains(user.userId + ":" + message.messageId)) {
                rows.add(message);
            }
        }
        rows.sort(Comparator.comparing((Message m) -> m.creationDate).reversed());
        return rows;
    }

    private static JSONObject row(Message message) {
        JSONObject row = new JSONObject(true);
        row.put("messageId", message.messageId);
        row.put("title", message.title);
        row.put("content", message.content);
        row.put("creationDate", message.creationDate);
        return row;
    }
}
