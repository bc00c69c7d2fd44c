/*
 * Stand-in for e签宝's e-sign SDK (com.esign.esignsdk.EsignSdk; a vendor AAR, not served). The SDK shows
 * the service's real-name page and reports how it ended as an AuthEvent on the event bus. Here
 * startH5Activity opens no page: it reads the page at the URL the server gave and posts its text, on
 * the main thread, as the AuthEvent's result; finishH5Activity has no page to close.
 */
package com.esign.esignsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.esign.esignsdk.data.AuthEvent;

import org.greenrobot.eventbus.EventBus;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;

public class EsignSdk {
    private static final EsignSdk INSTANCE = new EsignSdk();
    private String appId;
    private String license;

    public static EsignSdk getInstance() {
        return INSTANCE;
    }

    public void init(String appId, String license) {
        this.appId = appId;
        this.license = license;
    }

    public void startH5Activity(Activity activity, String url) {
        new Thread(() -> {
            String result;
            try (InputStream in = new URL(url).openStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buf = new byte[4096];
                for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
                result = out.toString("UTF-8");
            } catch (Exception e) {
                result = "realName:fail";
            }
            final String text = result;
            new Handler(Looper.getMainLooper()).post(() -> EventBus.getDefault().post(new AuthEvent(text)));
        }).start();
    }

    public void finishH5Activity() {
    }
}
