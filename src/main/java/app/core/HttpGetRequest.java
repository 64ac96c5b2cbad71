/*
 * Sends one HTTPS GET request and returns its status code and body as an HttpResponse. The
 * constructor fixes the base URL and query parameters, and addHeader collects headers, so all
 * headers must be added before execute runs. execute joins the parameters onto the URL through
 * appendQuery and buildQuery and opens the connection with fixed timeouts. It then reads the body
 * as UTF-8 through readStream. It closes the stream and disconnects in a finally block whether the
 * call succeeds or throws.
 */
package app.core;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

public class HttpGetRequest {

    /**
     * Must not be null, because buildQuery iterates it directly; an empty map leaves the URL
     * unchanged.
     */
    private final Map<String, String> params;
    private final String url;
    /**
     * Filled only through addHeader and copied onto each connection that execute opens.
     */
    private final Map<String, String> headers;

    public HttpGetRequest(String url, Map<String, String> params) {
        this.url = url;
        this.params = params;
        headers = new HashMap<>();
    }

    /**
     * Joins entries as key=value pairs separated by "&", in the map's iteration order, with no
     * encoding and with a null value written as empty; for example {a=1, b=null} gives "a=1&b=",
     * and an empty map gives "".
     */
    private String buildQuery(Map<String, String> params) {
        StringBuilder result = new StringBuilder();
        Iterator<Map.Entry<String, String>> it = params.entrySet().iterator();
        if (!it.hasNext()) {
            return "";
        }
        Map.Entry<String, String> first = it.next();
        result.append(first.getKey()).append("=").append(first.getValue() != null ? first.getValue() : "");
        while (it.hasNext()) {
            Map.Entry<String, String> item = it.next();
            result.append("&").append(item.getKey()).append("=").append(item.getValue() != null ? item.getValue() : "");
        }

        return result.toString();
    }

    private String appendQuery(String url, Map<String, String> params) {
        String result;

        String query = buildQuery(params);
        if (query.isEmpty()) {
            return url;
        }

        if (url.contains("?")) {
            boolean endsWithParam = url.endsWith("&");
            String connector = endsWithParam ? "" : "&";
            result = url + connector + query;
        } else {
            result = url + "?" + query;
        }

        return result;
    }

    /**
     * Reads until read returns -1, appending only the readSize chars filled in each pass of the
     * 8192-char buffer; the reader is left open and the caller's finally closes the underlying
     * stream.
     */
    private String readStream(InputStream inputStream) throws IOException {
        Reader reader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
        char[] rawBuffer = new char[8192];
        StringBuilder buffer = new StringBuilder();

        int readSize;
        while ((readSize = reader.read(rawBuffer)) != -1) {
            buffer.append(rawBuffer, 0, readSize);
        }
        return buffer.toString();
    }

    public HttpResponse execute() throws IOException {
        HttpsURLConnection connection = null;
        InputStream inputStream = null;
        try {
            String fullUrl = appendQuery(url, params);
            Logger.getInstance().verbose("GET Request URL: " + fullUrl);
            URL apiUrl = new URL(fullUrl);
            // The cast requires an https URL, because a plain http URL yields a connection of
            // another class and the cast throws ClassCastException.
            connection = (HttpsURLConnection) apiUrl.openConnection();

            // Ten seconds each for connecting and for waiting on data, so a stalled server ends in
            // an IOException rather than a hang.
            connection.setReadTimeout(10000 /* milliseconds */);
            connection.setConnectTimeout(10000 /* milliseconds */);
            connection.setRequestMethod("GET");
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                connection.addRequestProperty(entry.getKey(), entry.getValue());
            }
            connection.connect();

            int code = connection.getResponseCode();
            String message = null;

            // For error statuses HttpURLConnection throws an IOException here instead of returning
            // a stream, so those responses leave execute as exceptions after the finally block has
            // cleaned up.
            inputStream = connection.getInputStream();
            if (inputStream != null) {
                message = readStream(inputStream);
            }

            return new HttpResponse(code, message);
        } finally {
            if (inputStream != null) {
                inputStream.close();
            }
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * Returns this so calls can be chained; a repeated key replaces the earlier value in the map.
     */
    public HttpGetRequest addHeader(String key, String value) {
        headers.put(key, value);
        return this;
    }
}
