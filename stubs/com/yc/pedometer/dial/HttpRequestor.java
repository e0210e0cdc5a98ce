// Stand-in for the YC band SDK (com.yc.pedometer), which no registry serves: posts a form to the dial server and returns the reply body.
// It hands the request to the app's shared OkHttp client, so the app's host mapping (the "watch.server" setting) applies.
package com.yc.pedometer.dial;

import com.hjq.http.EasyConfig;

import java.io.IOException;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;

public class HttpRequestor {
    /** POSTs params form-encoded; the body of a 2xx reply, or "" when the request fails. */
    public String doPost(String url, Map<String, String> params) {
        FormBody.Builder form = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, String> e : params.entrySet()) {
                form.add(e.getKey(), e.getValue() == null ? "" : e.getValue());
            }
        }
        try (Response response = EasyConfig.getInstance().getClient()
                .newCall(new Request.Builder().url(url).post(form.build()).build()).execute()) {
            return response.isSuccessful() && response.body() != null ? response.body().string() : "";
        } catch (IOException | RuntimeException e) {
            return "";
        }
    }
}
