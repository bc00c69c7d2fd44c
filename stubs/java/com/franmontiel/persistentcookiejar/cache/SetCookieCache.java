package com.franmontiel.persistentcookiejar.cache;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import okhttp3.Cookie;

/** Stand-in for PersistentCookieJar's cache (not served): one cookie per name, domain and path. */
public class SetCookieCache {
    private final Map<String, Cookie> cookies = new LinkedHashMap<>();

    static String key(Cookie cookie) {
        // The library's cache also tells cookies apart by hostOnly; this key does not.
        return cookie.name() + "@" + cookie.domain() + cookie.path() + (cookie.secure() ? "|s" : "");
    }

    public void addAll(Iterable<Cookie> newCookies) {
        for (Cookie cookie : newCookies) cookies.put(key(cookie), cookie);
    }

    public List<Cookie> all() {
        return new ArrayList<>(cookies.values());
    }

    public void remove(Cookie cookie) {
        cookies.remove(key(cookie));
    }
}
