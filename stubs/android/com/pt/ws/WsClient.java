// Stand-in for the PT tracker SDK's web service access (the vendor SDK is not available here): plain HTTP to the URL set by Sdk.setServiceUrl.
package com.pt.ws;

import android.text.TextUtils;

import com.pt.sdk.Sdk;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Blocking HTTP calls to the firmware/telemetry service. Every call sends the API key in the
 * X-Api-Key header. Fails (returns null, fills err) when no service URL is set or the answer is
 * not 2xx.
 */
public final class WsClient {
    private static final int TIMEOUT_MS = 15000;

    private WsClient() {
    }

    static String resolve(String pathOrUrl) {
        if (pathOrUrl.startsWith("http://") || pathOrUrl.startsWith("https://")) return pathOrUrl;
        String base = Sdk.getInstance().getServiceUrl();
        if (TextUtils.isEmpty(base)) return null;
        if (base.endsWith("/")) base = base.substring(0, base.length() - 1);
        return base + (pathOrUrl.startsWith("/") ? "" : "/") + pathOrUrl;
    }

    /** GET; returns the body, or null with err filled. */
    public static byte[] get(String pathOrUrl, PtError err) {
        return call("GET", pathOrUrl, null, err);
    }

    /** POST of a JSON body; returns the answer body, or null with err filled. */
    public static byte[] post(String path, String json, PtError err) {
        return call("POST", path, json.getBytes(StandardCharsets.UTF_8), err);
    }

    private static byte[] call(String method, String pathOrUrl, byte[] body, PtError err) {
        String url = resolve(pathOrUrl);
        if (url == null) {
            err.set(-1, "No service URL configured");
            return null;
        }
        HttpURLConnection c = null;
        try {
            c = (HttpURLConnection) new URL(url).openConnection();
            c.setRequestMethod(method);
            c.setConnectTimeout(TIMEOUT_MS);
            c.setReadTimeout(TIMEOUT_MS);
            String key = Sdk.getInstance().getApiKey();
            if (key != null) c.setRequestProperty("X-Api-Key", key);
            if (body != null) {
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                try (OutputStream os = c.getOutputStream()) {
                    os.write(body);
                }
            }
            int code = c.getResponseCode();
            if (code < 200 || code > 299) {
                err.set(code, c.getResponseMessage());
                return null;
            }
            try (InputStream is = c.getInputStream()) {
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                byte[] buf = new byte[8192];
                int n;
                while ((n = is.read(buf)) > 0) bos.write(buf, 0, n);
                return bos.toByteArray();
            }
        } catch (IOException e) {
            err.set(-1, e.toString());
            return null;
        } finally {
            if (c != null) c.disconnect();
        }
    }

    static String enc(String s) {
        try {
            return java.net.URLEncoder.encode(s == null ? "" : s, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
