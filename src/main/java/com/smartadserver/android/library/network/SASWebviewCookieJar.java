package com.smartadserver.android.library.network;

import android.webkit.CookieManager;

import d.D;
import d.r;
import d.t;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Interface to Webview's CookieManager.
 */
public class SASWebviewCookieJar implements t {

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
    public void a(D requestUrl, List<r> list) {
        String url = requestUrl.g();

        // set cookies received by this response
        CookieManager cm = getCookieManager();
        // Without a CookieManager, the received cookies are silently dropped.
        if (cm != null) {
            for (r cookie : list) {
                cm.setCookie(url, cookie.toString());
            }
        }
    }

    @Override
    public List<r> a(D requestUrl) {
        String url = requestUrl.g();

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
            List<r> cookies = new ArrayList<>(splitString.length);
            for (String cookieString : splitString) {
                r cookie = r.a(requestUrl, cookieString);
                cookies.add(cookie);
            }
            return cookies;
        }
    }
}
