/*
 * Sends one POST per call on a new thread and hands the answer back on the handler's Activity UI
 * thread. onStart runs first on the caller's thread; then a code of 0 turns data into clazz for
 * onSuccess, while any other code or any exception goes to getError.
 */
package com.evrolix.gamesdk.common.network.request;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;
import java.util.Scanner;

/**
 * Posts to the game backend off the main thread and unpacks its {"code","msg","data"} answer.
 * The system property aw.sdk.url, when set, replaces the backend's host in every URL.
 */
public class AwHttpRequestClient {
    private static final Gson GSON = new Gson();

    /**
     * params is a String sent as it is, or a Map sent as form fields.
     */
    public static <T> void sendPost(final String url, final Object params, final Class<T> clazz, final AwResultHandler<T> handler) {
        handler.onStart();
        new Thread(() -> {
            Runnable answer;
            try {
                // A non-JSON or empty answer, or one without a code field, throws here and ends in
                // getError(-1, exception text).
                JsonObject json = GSON.fromJson(post(url, params), JsonObject.class);
                int code = json.get("code").getAsInt();
                String msg = json.has("msg") ? json.get("msg").getAsString() : "";
                // data is read only for code 0; an answer without data gives onSuccess null.
                T data = code == 0 ? GSON.fromJson(json.get("data"), clazz) : null;
                answer = () -> {
                    if (code == 0) {
                        handler.onSuccess(data);
                    } else {
                        handler.getError(code, msg);
                    }
                };
            } catch (Exception e) {
                answer = () -> handler.getError(-1, e.toString());
            }
            // Callbacks run on the UI thread through runOnUiThread, so they may touch views and
            // dialogs.
            handler.activity.runOnUiThread(answer);
        }).start();
    }

    private static String post(String url, Object params) throws Exception {
        String host = System.getProperty("aw.sdk.url");
        HttpURLConnection conn = (HttpURLConnection) new URL(host == null ? url : url.replace("https://sdk.gamesdk.example", host)).openConnection();
        conn.setRequestMethod("POST");
        conn.setDoOutput(true);
        String body = String.valueOf(params);
        if (params instanceof Map) {
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            StringBuilder form = new StringBuilder();
            for (Map.Entry<?, ?> field : ((Map<?, ?>) params).entrySet()) {
                Object value = field.getValue();
                // Form fields are UTF-8 URL-encoded and joined with &, and a null value is sent
                // empty, so {a=x y, b=null} gives a=x+y&b=.
                form.append(form.length() > 0 ? "&" : "").append(URLEncoder.encode(field.getKey().toString(), "UTF-8"))
                        .append('=').append(value == null ? "" : URLEncoder.encode(value.toString(), "UTF-8"));
            }
            body = form.toString();
        }
        try (OutputStream out = conn.getOutputStream()) {
            out.write(body.getBytes("UTF-8"));
        }
        try (Scanner in = new Scanner(conn.getResponseCode() < 400 ? conn.getInputStream() : conn.getErrorStream(), "UTF-8")) {
            return in.useDelimiter("\\A").next();
        }
    }
}
