package cn.zenrito.wallet.bean;

/**
 * The wallet (/app/wallet/info): the balance and the points, both in hundredths (fen), as
 * NumberUtils.priceToKeepZerosStandard shows them.
 */
public class WalletInfoBean {
    private int amount;
    private int points;

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public int getPoints() {
        return points;
    }

    public void setPoints(int points) {
        this.points = points;
    }
}
