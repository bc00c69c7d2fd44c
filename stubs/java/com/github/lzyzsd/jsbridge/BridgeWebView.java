/*
 * Stand-in for JsBridge's com.github.lzyzsd.jsbridge.BridgeWebView (JsBridge is not served).
 * A WebView that lets the page's JavaScript call native handlers registered by name.
 *
 * Protocol (this stand-in's own):
 *   page -> native: window.JsBridgeNative.callHandler(name, data, callbackId)
 *       The call is run on the main thread by the handler registered under name; a name with no
 *       handler is ignored. callbackId may be null.
 *   native -> page: the handler's CallBackFunction evaluates
 *       window.WebViewJavascriptBridge._handleMessageFromNative(
 *           '{"responseId": callbackId, "responseData": data}')
 *       if the page defines window.WebViewJavascriptBridge; the argument is a JSON string.
 */
package com.github.lzyzsd.jsbridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import java.util.HashMap;
import java.util.Map;
import org.json.JSONException;
import org.json.JSONObject;

public class BridgeWebView extends WebView {
    static final String NATIVE_NAME = "JsBridgeNative";

    private final Map<String, BridgeHandler> handlers = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public BridgeWebView(Context context) {
        super(context);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new NativeBridge(), NATIVE_NAME);
    }

    public void registerHandler(String name, BridgeHandler handler) {
        if (name == null) {
            return;
        }
        if (handler == null) {
            handlers.remove(name);
        } else {
            handlers.put(name, handler);
        }
    }

    void dispatch(String name, String data, String callbackId) {
        BridgeHandler handler = name == null ? null : handlers.get(name);
        if (handler != null) {
            handler.handler(data, new PageCallback(callbackId));
        }
    }

    void respond(String callbackId, String data) {
        String message;
        try {
            JSONObject json = new JSONObject();
            json.put("responseId", callbackId == null ? JSONObject.NULL : callbackId);
            json.put("responseData", data == null ? JSONObject.NULL : data);
            message = json.toString();
        } catch (JSONException e) {
            return;
        }
        final String script = "window.WebViewJavascriptBridge"
                + " && window.WebViewJavascriptBridge._handleMessageFromNative("
                + jsString(message) + ");";
        runOnMain(new Runnable() {
            @Override
            public void run() {
                evaluateJavascript(script, null);
            }
        });
    }

    private void runOnMain(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            mainHandler.post(task);
        }
    }

    /** A JavaScript string literal holding text (JSON quoting, plus the two JS line separators). */
    static String jsString(String text) {
        return JSONObject.quote(text).replace("\u2028", "\\u2028").replace("\u2029", "\\u2029");
    }

    private final class NativeBridge {
        /** Called by the page's JavaScript, on the WebView's JavaScript thread. */
        @JavascriptInterface
        public void callHandler(final String name, final String data, final String callbackId) {
            runOnMain(new Runnable() {
                @Override
                public void run() {
                    dispatch(name, data, callbackId);
                }
            });
        }
    }

    private final class PageCallback implements CallBackFunction {
        private final String callbackId;

        PageCallback(String callbackId) {
            this.callbackId = callbackId;
        }

        @Override
        public void onCallBack(String data) {
            respond(callbackId, data);
        }
    }
}
