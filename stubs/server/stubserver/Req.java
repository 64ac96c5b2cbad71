/*
 * Stand-in server part: one parsed request. Parameters are looked up by name without regard to
 * case in the query, the form or JSON body, and the headers, in that order.
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

final class Req {
    final String method;
    final String path;
    final Map<String, String> headers;
    final byte[] body;
    final Map<String, String> params = new LinkedHashMap<>();
    JsonElement json;
    String year;

    Req(String method, String target, Map<String, String> headers, byte[] body) {
        this.method = method;
        this.headers = headers;
        this.body = body;
        int q = target.indexOf('?');
        this.path = q < 0 ? target : target.substring(0, q);
        if (q >= 0) parseForm(target.substring(q + 1));
        String type = headers.getOrDefault("content-type", "");
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (type.contains("x-www-form-urlencoded")) {
            parseForm(text);
        } else if (text.startsWith("{") || text.startsWith("[")) {
            try {
                json = JsonParser.parseString(text);
                if (json.isJsonObject()) {
                    for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet()) {
                        JsonElement v = e.getValue();
                        params.putIfAbsent(e.getKey().toLowerCase(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
                    }
                }
            } catch (RuntimeException e) {
                json = null;
            }
        }
    }

    static Req read(InputStream in) throws IOException {
        return StubServer.readRequest(in);
    }

    private void parseForm(String s) {
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int e = pair.indexOf('=');
            String k = dec(e < 0 ? pair : pair.substring(0, e)).toLowerCase();
            String v = e < 0 ? "" : dec(pair.substring(e + 1));
            params.merge(k, v, (a, b) -> a + "," + b);
        }
    }

    private static String dec(String s) {
        try {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return s;
        }
    }

    String header(String name) {
        return headers.get(name.toLowerCase());
    }

    /** The first of the named parameters that is present and not empty, else null. */
    String p(String... names) {
        for (String n : names) {
            String v = params.get(n.toLowerCase());
            if (v != null && !v.isEmpty() && !"null".equals(v)) return v;
        }
        for (String n : names) {
            String v = header(n);
            if (v != null && !v.isEmpty()) return v;
        }
        return null;
    }

    String p(String def, String[] names) {
        String v = p(names);
        return v == null ? def : v;
    }

    int i(int def, String... names) {
        String v = p(names);
        try {
            return v == null ? def : (int) Double.parseDouble(v.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    boolean has(String name) {
        return p(name) != null;
    }

    /**
     * The session token: the Authorization header (with or without "Bearer"), else the session
     * cookie set at login, else a token parameter.
     */
    String token() {
        String t = header("authorization");
        if (t == null && header("cookie") != null) {
            for (String c : header("cookie").split("[;,]")) if (c.trim().startsWith("session=")) t = c.trim().substring(8);
        }
        if (t == null) t = p("token", "access_token", "accessToken", "sessionToken");
        if (t == null) return null;
        return t.startsWith("Bearer ") ? t.substring(7).trim() : t.trim();
    }

    JsonObject jsonObject() {
        return json != null && json.isJsonObject() ? json.getAsJsonObject() : new JsonObject();
    }

    /** The platform asked for: ps, xbox or pc (ps when none). */
    String platform() {
        String v = p("platform", "console");
        if (v == null) return "ps";
        v = v.toLowerCase();
        if (v.startsWith("x") || v.equals("2")) return "xbox";
        if (v.startsWith("pc") || v.equals("3")) return "pc";
        return "ps";
    }
}
