/*
 * Stand-in server part: the pack scanner (signed upload URL, the upload itself, and the WebSocket
 * that reports the cards found in the uploaded image) and the placeholder images every image URL
 * of the data set points at.
 */
package stubserver;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import stubserver.Data.Card;
import stubserver.Data.User;
import stubserver.StubServer.Resp;

import static stubserver.StubServer.Json.obj;

/**
 * Serves the scan flow, whose three steps must come in order. First, /signed-urls gives a
 * logged-in user a fresh scan token and its upload URL. Next, a request with a body to that URL
 * stores the bytes in UPLOADS under the token, and a bodyless request reads them back. Last, a
 * text frame on the /wss socket naming that token gets a "Job started" frame and then identify's
 * cards. The socket's login is checked once, at the handshake, from the first
 * Sec-WebSocket-Protocol entry.
 */
final class Scanner {

    private Scanner() {
    }

    private static final Map<String, byte[]> UPLOADS = new ConcurrentHashMap<>();
    /** A 72x100 grey PNG (a card's proportions; the app crops a card's face out of it). */
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAEgAAABkCAIAAACq4eFdAAAAbklEQVR42u3PQREAAAwCIKMb3RJ77aAB6VMRExMTExMTExMTExMTExMTExMTExMTExMTExMTExMTExMTExMTExMTExMTExMTExMTExMTExMTExMTExMTExMTExMTExMTExMTExMTExMTExMTE7swf0UydwLYi6YAAAAASUVORK5CYII=");

    static Resp placeholder() {
        return new Resp(200, "image/png", PNG);
    }

    static Resp handle(Req r) {
        if (r.path.equals("/signed-urls")) {
            User u = StubServer.data.userByToken(r.token());
            if (u == null) return Resp.json(401, obj("error", "not_logged_in"));
            String token = "scan-" + StubServer.data.newId();
            return Resp.json(200, obj("uploadUrl", StubServer.base + "/scanner/upload/" + token, "token", token,
                    "filename", r.p("filename")));
        }
        if (r.path.startsWith("/scanner/upload/")) {
            String token = r.path.substring("/scanner/upload/".length());
            if (r.body.length == 0 && UPLOADS.containsKey(token)) return new Resp(200, "image/jpeg", UPLOADS.get(token));
            if (r.body.length == 0) return Resp.json(400, obj("error", "empty_upload"));
            UPLOADS.put(token, r.body);
            return Resp.json(200, obj("uploaded", r.body.length));
        }
        return Resp.json(404, obj("error", "not_found"));
    }

    /**
     * The cards "found" in an upload: a pack shows up to five cards, chosen from the data set by
     * the image's digest, so the same image always gives the same cards.
     */
    static Map<String, Object> identify(String token) throws Exception {
        byte[] image = UPLOADS.get(token);
        byte[] h = MessageDigest.getInstance("SHA-256").digest(image);
        List<Object> results = new ArrayList<>();
        List<Card> all = StubServer.data.cards;
        int n = 1 + (h[0] & 0xff) % 5;
        for (int i = 0; i < n; i++) {
            Card c = all.get(((h[i + 1] & 0xff) << 8 | (h[i + 2] & 0xff)) % all.size());
            results.add(obj("id", c.id, "full_name", c.name(), "rating", String.valueOf(c.rating), "retrieval_status", "success",
                    "suggestions", List.of(c.name())));
        }
        return obj("identified_cards", results, "status_code", 200, "url", StubServer.base + "/scanner/upload/" + token);
    }

    // ---- WebSocket (RFC 6455, text frames) ----

    static void webSocket(Req r, InputStream in, OutputStream out) throws IOException {
        String key = r.header("sec-websocket-key");
        if (key == null || !"/wss".equals(r.path)) {
            out.write("HTTP/1.1 400 Bad Request\r\nContent-Length: 0\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
            return;
        }
        String accept;
        try {
            accept = Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-1")
                    .digest((key + "258EAFA5-E914-47DA-95CA-C5AB0DC85B11").getBytes(StandardCharsets.ISO_8859_1)));
        } catch (Exception e) {
            throw new IOException(e);
        }
        String proto = r.header("sec-websocket-protocol");
        out.write(("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\nSec-WebSocket-Accept: " + accept
                + "\r\n" + (proto != null ? "Sec-WebSocket-Protocol: " + proto.split(",")[0].trim() + "\r\n" : "") + "\r\n")
                .getBytes(StandardCharsets.ISO_8859_1));
        out.flush();
        boolean authorised = StubServer.data.userByToken(proto == null ? null : proto.split(",")[0].trim()) != null;
        while (true) {
            int b0 = in.read();
            if (b0 < 0) return;
            int b1 = in.read();
            long len = b1 & 0x7f;
            if (len == 126) len = (in.read() << 8) | in.read();
            else if (len == 127) {
                len = 0;
                for (int i = 0; i < 8; i++) len = (len << 8) | in.read();
            }
            byte[] mask = (b1 & 0x80) != 0 ? in.readNBytes(4) : null;
            byte[] payload = in.readNBytes((int) len);
            if (mask != null) for (int i = 0; i < payload.length; i++) payload[i] ^= mask[i % 4];
            int op = b0 & 0x0f;
            if (op == 8) {
                send(out, 8, new byte[0]);
                return;
            }
            if (op == 9) {
                send(out, 10, payload);
                continue;
            }
            // Continuation frames (opcode 0) are dropped, so a fragmented message is never joined
            // back together as RFC 6455 requires.
            if (op != 1) continue;
            String text = new String(payload, StandardCharsets.UTF_8);
            String reply;
            try {
                com.google.gson.JsonObject msg = com.google.gson.JsonParser.parseString(text).getAsJsonObject();
                String token = null;
                for (Map.Entry<String, com.google.gson.JsonElement> e : msg.entrySet()) {
                    if (e.getValue().isJsonPrimitive() && UPLOADS.containsKey(e.getValue().getAsString())) token = e.getValue().getAsString();
                }
                if (!authorised) reply = StubServer.GSON.toJson(obj("error", "not_logged_in"));
                else if (token == null) reply = StubServer.GSON.toJson(obj("error", "no_upload_for_token"));
                else {
                    send(out, 1, StubServer.GSON.toJson(obj("msg", "Job started")).getBytes(StandardCharsets.UTF_8));
                    reply = StubServer.GSON.toJson(identify(token));
                }
            } catch (Exception e) {
                reply = StubServer.GSON.toJson(obj("error", "bad_message"));
            }
            send(out, 1, reply.getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(OutputStream out, int op, byte[] data) throws IOException {
        out.write(0x80 | op);
        if (data.length < 126) out.write(data.length);
        else if (data.length < 65536) {
            out.write(126);
            out.write(data.length >> 8);
            out.write(data.length & 0xff);
        } else {
            out.write(127);
            for (int i = 7; i >= 0; i--) out.write((int) ((long) data.length >> (8 * i)) & 0xff);
        }
        out.write(data);
        out.flush();
    }
}
