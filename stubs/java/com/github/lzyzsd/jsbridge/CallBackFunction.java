/*
 * Stand-in for JsBridge's com.github.lzyzsd.jsbridge.CallBackFunction (JsBridge is not served).
 * Sends a handler's answer back to the page that called it.
 */
package com.github.lzyzsd.jsbridge;

public interface CallBackFunction {
    void onCallBack(String data);
}
