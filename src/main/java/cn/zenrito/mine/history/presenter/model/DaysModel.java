package cn.zenrito.mine.history.presenter.model;

/**
 * A day of the history date filter: its label and whether it is picked.
 */
public class DaysModel {
    private String day;
    private boolean check;

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
