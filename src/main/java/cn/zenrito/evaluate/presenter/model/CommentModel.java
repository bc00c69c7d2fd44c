package cn.zenrito.evaluate.presenter.model;

/**
 * The review of an order as /app/order/getComment answers it.
 */
public class CommentModel {
    private String comment;
    private int score;

    public String getComment() {
        return comment == null ? "" : comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }
}
