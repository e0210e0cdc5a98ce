package com.pelrorel.watch_app;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pelrorel.watch_app.utils.MD5Utils;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/** Test helper: makes an account at the cloud server stand-in before a test, as an earlier run of the app would have. */
public final class CloudAccounts {
    private CloudAccounts() {
    }

    /** Registers an e-mail account (the app sends the MD5 of the password, upper case) and returns its login token. */
    public static String registerAndLogIn(String baseUrl, String account, String password) throws Exception {
        String pass = URLEncoder.encode(MD5Utils.encryption(password).toUpperCase(), "UTF-8");
        String user = URLEncoder.encode(account, "UTF-8");
        post(baseUrl + "/watch/client/login/registerNoCode",
                "account=" + user + "&loginType=email&countryCode=US&password=" + pass + "&confirmPassword=" + pass);
        return post(baseUrl + "/watch/client/login/login", "account=" + user + "&loginType=email&appType=0&password=" + pass)
                .get("data").getAsString();
    }

    private static JsonObject post(String url, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            JsonObject answer = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            if (!"000000".equals(answer.get("status").getAsString())) {
                throw new IllegalStateException(url + ": " + answer);
            }
            return answer;
        }
    }
}
