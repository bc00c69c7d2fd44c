package cn.zenrito.base;

import java.util.HashMap;
import java.util.Map;

/**
 * The build configuration of the base module (the Gradle build generated it from its buildConfigField settings).
 * The server host is a setting: the system property app.http.host, by default this machine. The WeChat keys
 * are the app's registration on WeChat's open platform, which this build does not have: settings, empty by default.
 */
public final class BuildConfig {
  public static final Map<String, String> Third_Map = new HashMap<>();

  static {
    String host = System.getProperty("app.http.host", "localhost");
    Third_Map.put("Http_Host_Release", host);
    Third_Map.put("Http_Host_Dev", System.getProperty("app.http.devHost", host));
    for (String key : new String[] {"WECHAT_APP_ID", "WECHAT_App_Secret", "WECHAT_App_partnerId", "WECHAT_App_sign"}) {
      Third_Map.put(key, System.getProperty("app.wechat." + key, ""));
    }
  }
}
