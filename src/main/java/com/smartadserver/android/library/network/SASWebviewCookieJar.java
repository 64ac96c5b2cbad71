package com.smartadserver.android.library.network;

import android.webkit.CookieManager;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Interface to Webview's CookieManager.
 */
public class SASWebviewCookieJar implements CookieJar {

    /**
     * This single shared instance is created eagerly, and the private constructor prevents others.
     */
    private static SASWebviewCookieJar instance = new SASWebviewCookieJar();
    private CookieManager cookieManager = null;

    /**
     * Hidden constructor.
     */
    private SASWebviewCookieJar() {

    }

    /**
     *
     * @return the shared {@code SASWebviewCookieJar} instance
     */
    public static SASWebviewCookieJar getInstance() {
        return instance;
    }

    /**
     *
     * @return the {@code CookieManager} singleton, lazily-initialized and possibly {@code null} if it could not be obtained.
     */
    private CookieManager getCookieManager() {
        // A failed lookup leaves the field null, so the next call retries. Callers must handle
        // null.
        if (cookieManager == null) {
            try {
                cookieManager = CookieManager.getInstance();
            } catch (Exception ignored) {
            }
        }

        return cookieManager;
    }

    @Override
    public void saveFromResponse(HttpUrl requestUrl, List<Cookie> list) {
        String url = requestUrl.toString();

        // set cookies received by this response
        CookieManager cm = getCookieManager();
        // Without a CookieManager, the received cookies are silently dropped.
        if (cm != null) {
            for (Cookie cookie : list) {
                cm.setCookie(url, cookie.toString());
            }
        }
    }

    @Override
    public List<Cookie> loadForRequest(HttpUrl requestUrl) {
        String url = requestUrl.toString();

        // create a new list of cookie to get the one that have to be sent on this request.
        String cookiesString;
        CookieManager cm = getCookieManager();
        if (cm != null) {
            cookiesString = cm.getCookie(url);
        } else {
            cookiesString = null;
        }

        // Returns the immutable empty list, never null, when nothing is stored or no manager is
        // available.
        if (cookiesString == null || cookiesString.isEmpty()) {
            return Collections.emptyList();
        } else {
            // parse each entry of the cookie string separately
            String[] splitString = cookiesString.split(";");
            List<Cookie> cookies = new ArrayList<>(splitString.length);
            for (String cookieString : splitString) {
                Cookie cookie = Cookie.parse(requestUrl, cookieString);
                cookies.add(cookie);
            }
            return cookies;
        }
    }
}
