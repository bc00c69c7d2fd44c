package com.franmontiel.persistentcookiejar;

import okhttp3.CookieJar;

/** Stand-in for PersistentCookieJar's interface (not served): the type the app hands its cookie jar on as. */
public interface ClearableCookieJar extends CookieJar {
}
