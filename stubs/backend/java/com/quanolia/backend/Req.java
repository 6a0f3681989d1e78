// Stand-in backend for the app's remote server (not part of the app): one parsed request.
package com.quanolia.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A request with its parameters gathered from the query string, a urlencoded form, the text parts
 * of a multipart body and the top-level values of a JSON body, plus the multipart file parts.
 */
class Req {

    /** A multipart file part. */
    static class Part {
        String name, filename;
        byte[] bytes;
    }

    final String method, path;
    final HttpExchange exchange;
    final Map<String, String> params = new HashMap<>();
    final List<Part> files = new ArrayList<>();
    JsonObject json = new JsonObject();
    /** The reply's msg when a handler sets one (checkAddJobWant tells why through it). */
    String msg;

    Req(HttpExchange ex, String path) throws IOException {
        exchange = ex;
        method = ex.getRequestMethod();
        this.path = path;
        parseForm(ex.getRequestURI().getRawQuery());
        byte[] body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        type = type == null ? "" : type;
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (type.startsWith("multipart/")) {
            parseMultipart(body, type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1"));
        } else if (type.contains("x-www-form-urlencoded")) {
            parseForm(text);
        } else if (text.startsWith("{")) {
            json = JsonParser.parseString(text).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : json.entrySet())
                if (e.getValue().isJsonPrimitive())
                    params.put(e.getKey(), e.getValue().getAsString());
        }
    }

    String header(String name) {
        String v = exchange.getRequestHeaders().getFirst(name);
        return v == null ? "" : v;
    }

    /** The parameter, or null when it was not sent. */
    String opt(String name) {
        return params.get(name);
    }

    /** The parameter, trimmed, "" when it was not sent. */
    String s(String name) {
        String v = params.get(name);
        return v == null ? "" : v.trim();
    }

    long l(String name) {
        try {
            return Long.parseLong(s(name));
        } catch (NumberFormatException e) {
            return (long) d(name);
        }
    }

    int i(String name) {
        return (int) l(name);
    }

    double d(String name) {
        try {
            return Double.parseDouble(s(name));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    boolean b(String name) {
        return "true".equals(s(name)) || "1".equals(s(name));
    }

    private void parseForm(String raw) throws UnsupportedEncodingException {
        if (raw == null || raw.isEmpty())
            return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
        }
    }

    private void parseMultipart(byte[] body, String boundary) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length + 2;
            int next = indexOf(body, delim, start);
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (next < 0 || headEnd < 0 || headEnd > next)
                break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            Part p = new Part();
            p.name = head.replaceAll("(?s).*[; ]name=\"([^\"]*)\".*", "$1");
            p.filename = head.contains("filename=\"") ? head.replaceAll("(?s).*filename=\"([^\"]*)\".*", "$1") : null;
            p.bytes = Arrays.copyOfRange(body, headEnd + 4, next - 2);
            if (p.filename == null)
                params.put(p.name, new String(p.bytes, StandardCharsets.UTF_8));
            else
                files.add(p);
            pos = next;
        }
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++)
                if (data[i + j] != pattern[j])
                    continue outer;
            return i;
        }
        return -1;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; )
            out.write(buf, 0, n);
        return out.toByteArray();
    }
}
