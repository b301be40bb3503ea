/*
 * Singleton that sends a text POST on a new thread for each call and hands status and body to
 * MyHttpResponse on that same thread. Success means HTTP 200 only; any other code yields false
 * with the error body or a status message, and an exception yields its text.
 */
package com.tool.myHttp;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * @Description: http 请求，在后台线程执行，结果也在该线程回调
 */
public class MyHttp {

    private static MyHttp _I = null;

    public static MyHttp getInstance() {
        if (_I == null) {
            _I = new MyHttp();
        }
        return _I;
    }

    public void post(final String url, final String body, final String accessToken, final MyHttpResponse response) {
        // A new thread per request; nothing limits how many run at once.
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean result = false;
                String text;
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    connection.setRequestMethod("POST");
                    connection.setConnectTimeout(15000);
                    connection.setReadTimeout(15000);
                    connection.setDoOutput(true);
                    connection.setRequestProperty("Content-Type", "text/plain; charset=utf-8");
                    // A null token is sent as an empty header rather than left out.
                    connection.setRequestProperty("accessToken", accessToken == null ? "" : accessToken);
                    // try-with-resources closes the request stream before the response code is
                    // read.
                    try (OutputStream out = connection.getOutputStream()) {
                        out.write(body.getBytes(StandardCharsets.UTF_8));
                    }
                    int code = connection.getResponseCode();
                    // Only 200 counts as success; 201 or 204 are reported as failures.
                    result = code == HttpURLConnection.HTTP_OK;
                    // Non-200 responses read the error stream, which may be null; read then
                    // returns an empty string.
                    text = read(result ? connection.getInputStream() : connection.getErrorStream());
                    if (!result && text.isEmpty()) {
                        // Example: a 500 with an empty body gives the text "http 500".
                        text = "http " + code;
                    }
                    connection.disconnect();
                } catch (Exception e) {
                    // The exception's text is returned; disconnect above is skipped on this path.
                    text = e.toString();
                }
                // Runs on the worker thread, so callers must switch to the UI thread themselves.
                response.onResult(result, text);
            }
        }).start();
    }

    /**
     * Reads the whole stream as UTF-8 and closes it; a null stream gives an empty string.
     */
    private static String read(InputStream in) throws Exception {
        if (in == null) {
            return "";
        }
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            // Copies in 4096-byte chunks until read signals end of stream with -1.
            while ((n = input.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }
}
