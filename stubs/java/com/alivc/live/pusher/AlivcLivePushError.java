/*
 * Stand-in for the Alivc live pusher's com.alivc.live.pusher.AlivcLivePushError (the pusher is not
 * served): an error the stand-in pusher reports to the error listener, a code and its message.
 */
package com.alivc.live.pusher;

public class AlivcLivePushError {
    private final int code;
    private final String msg;

    public AlivcLivePushError(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() { return code; }
    public String getMsg() { return msg; }
}
