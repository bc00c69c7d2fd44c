package cn.zenrito.mqtt;

/**
 * One chat line of a live room, sent over MQTT as JSON on the live's topic: who wrote it (userId,
 * userName), in which live (liveId) and what (content). Java, because the chat rows read userName
 * as a non-null String while the senders set it from a nullable nickname. A line the app makes for
 * itself (the welcome or the notice) has no author: userName stays "".
 */
public class MqttMsgModel {
    private int userId;
    private int liveId;
    private String userName = "";
    private String content = "";

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getLiveId() {
        return liveId;
    }

    public void setLiveId(int liveId) {
        this.liveId = liveId;
    }

    /** Never null: a missing name reads as "". */
    public String getUserName() {
        return userName == null ? "" : userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getContent() {
        return content == null ? "" : content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
