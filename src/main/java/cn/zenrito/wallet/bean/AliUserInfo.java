package cn.zenrito.wallet.bean;

/**
 * The Alipay account behind an auth code (/app/user/info/withAliPayCode): its user id, which
 * withdrawals are paid to, and its nickname.
 */
public class AliUserInfo {
    private String userId;
    private String nickName;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }
}
