package com.franmontiel.persistentcookiejar;

import okhttp3.CookieJar;

/** Stand-in for PersistentCookieJar (not served): a CookieJar that can forget its cookies. */
public interface ClearableCookieJar extends CookieJar {
    void clearSession();

    void clear();
}
