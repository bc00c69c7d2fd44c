/*
 * Stand-in for JsBridge's com.github.lzyzsd.jsbridge.BridgeHandler (JsBridge is not served).
 * Native code registered under a name on a BridgeWebView; it receives the page's data and a
 * function that answers the page.
 */
package com.github.lzyzsd.jsbridge;

public interface BridgeHandler {
    void handler(String data, CallBackFunction function);
}
