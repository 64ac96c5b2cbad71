/*
 * Sends one HTTP request synchronously with no result listener. The response is closed straight
 * away and, if asked, its status code is added to the collected report under the given tag.
 * Failures are only printed.
 */
package com.calsavex.ads.network;

import com.calsavex.ads.Controller;
import com.calsavex.ads.MessageLogger;

import okhttp3.Request;
import okhttp3.Response;

public class SimpleRequestThread extends AbstractRequestThread {
    private final String logTag;
    private final boolean logResponseCode;

    public SimpleRequestThread(Request request, String logTag) {
       this(request, logTag, false);
    }

    public SimpleRequestThread(Request request, String logTag, boolean logResponseCode) {
        super(request);
        this.logTag = logTag;
        this.logResponseCode = logResponseCode;
    }

    @Override
    public void run() {
        try (Response response = httpClient.newCall(request).execute()) {
            response.isSuccessful();
            // For example, tag "ping" with status 200 logs "ping, response code: 200".
            if (logResponseCode) {
                Controller.getInstance().logMessage(logTag
                        + ", response code: " + response.code(), MessageLogger.COLLECT_REPORT, "DIO_SDK");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
