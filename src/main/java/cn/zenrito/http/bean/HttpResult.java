package cn.zenrito.http.bean;

/**
 * The body of every presenter response: a result code (HttpCode.code_200 is success), a message for the
 * user, the data, and an error text.
 */
public class HttpResult<T> {
    private int code;
    private String msg;
    private T data;
    private String error;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }
}
