// Part of the backend stand-in (stubs/backend): stands in for the app's freight/user-centre backend.
package stub.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** One request as an endpoint sees it: method, path, query, headers and body. */
public final class Call {
    public final String method;
    public final String path;
    public final Map<String, String> query;
    public final Map<String, List<String>> headers;
    public final String body;
    private final BodyCipher cipher;

    Call(String method, String path, String rawQuery, Map<String, List<String>> headers, String body, BodyCipher cipher) {
        this.method = method;
        this.path = path;
        this.query = parseQuery(rawQuery);
        this.headers = headers;
        this.body = body == null ? "" : body;
        this.cipher = cipher;
    }

    static Map<String, String> parseQuery(String raw) {
        Map<String, String> m = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return m;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            String v = i < 0 ? "" : pair.substring(i + 1);
            try {
                m.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
            } catch (java.io.UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
        return m;
    }

    /** A query parameter, or for a form/JSON body a field of the body, or null. */
    public String param(String name) {
        if (query.containsKey(name)) return query.get(name);
        JsonObject j = json();
        if (j != null && j.has(name) && !j.get(name).isJsonNull()) {
            JsonElement e = j.get(name);
            return e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }
        if (body.contains("=") && !body.trim().startsWith("{")) {
            return parseQuery(body).get(name);
        }
        return null;
    }

    public String header(String name) {
        for (Map.Entry<String, List<String>> e : headers.entrySet()) {
            if (e.getKey() != null && e.getKey().equalsIgnoreCase(name) && !e.getValue().isEmpty()) {
                return e.getValue().get(0);
            }
        }
        return null;
    }

    /** The body as a JSON object, or null when it is not one. */
    public JsonObject json() {
        String b = body.trim();
        if (!b.startsWith("{")) return null;
        try {
            return JsonParser.parseString(b).getAsJsonObject();
        } catch (RuntimeException e) {
            return null;
        }
    }

    /**
     * The request object the app sent. Bodies the app encrypts with EncrypUtil arrive as
     * {"data": "&lt;cipher text&gt;"}: those are decrypted with the keys the app uses and parsed.
     * Plain JSON bodies are returned as they are.
     */
    public JsonObject request() {
        JsonObject j = json();
        if (j == null) return new JsonObject();
        if (j.size() == 1 && j.has("data") && j.get("data").isJsonPrimitive()) {
            String plain = cipher.decryptAny(j.get("data").getAsString());
            if (plain == null) throw new BadRequest("请求数据无法解密");
            try {
                return JsonParser.parseString(plain).getAsJsonObject();
            } catch (RuntimeException e) {
                throw new BadRequest("请求数据不是JSON");
            }
        }
        return j;
    }

    /** Thrown by an endpoint to answer HTTP 400 with the app's envelope. */
    public static final class BadRequest extends RuntimeException {
        public BadRequest(String message) {
            super(message);
        }
    }

    static String utf8(byte[] b) {
        return new String(b, StandardCharsets.UTF_8);
    }
}
