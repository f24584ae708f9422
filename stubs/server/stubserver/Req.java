// Part of the server replacement that stands in for the app's unreachable server.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A parsed request: form fields (x-www-form-urlencoded) or the top-level values of a JSON object
 * body, as strings, plus the query parameters.
 */
public class Req {
    private final String path;
    private final Map<String, String> params = new LinkedHashMap<>();

    Req(HttpExchange ex, String path) throws IOException {
        this.path = path;
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (type.contains("json") || body.startsWith("{")) {
            if (!body.isEmpty()) {
                JsonObject json = JsonParser.parseString(body).getAsJsonObject();
                for (Map.Entry<String, JsonElement> e : json.entrySet()) {
                    if (!e.getValue().isJsonNull()) params.put(e.getKey(), text(e.getValue()));
                }
            }
        } else {
            form(body);
        }
        form(ex.getRequestURI().getRawQuery());
    }

    /** A JSON value as text; whole numbers without a trailing ".0" (100.0 gives "100"). */
    private static String text(JsonElement v) {
        if (v.isJsonPrimitive() && v.getAsJsonPrimitive().isNumber()) {
            return v.getAsBigDecimal().stripTrailingZeros().toPlainString();
        }
        return v.isJsonPrimitive() ? v.getAsString() : v.toString();
    }

    private void form(String s) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    /** The value of key: exact name first, then any case; "" when absent. */
    public String get(String key) {
        String v = params.get(key);
        if (v != null) return v;
        for (Map.Entry<String, String> e : params.entrySet()) {
            if (e.getKey().equalsIgnoreCase(key)) return e.getValue();
        }
        return "";
    }

    public Map<String, String> all() {
        return params;
    }

    /** The request path as sent (decoded), without the leading slash. */
    public String path() {
        return path;
    }
}
