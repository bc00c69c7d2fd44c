package cn.zenrito.wallet.bean;

/**
 * The WeChat account behind an auth code (/app/user/info/withMpJsCode): the openid withdrawals are
 * paid to and its nickname.
 */
public class WxInfoBean {
    private String openid;
    private String nickname;

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
