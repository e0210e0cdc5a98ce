// Stand-in for Strava's server (a third-party service): the authorization page's answer (the user
// approves or denies; the answer is the redirect to the app with a code or an error), the OAuth
// token exchange and refresh, and activity uploads (FIT files, read for their sport totals), all in
// memory. CloudServer serves it under /strava: point the app at it with
// System.setProperty("strava.server", server.baseUrl() + "/strava") before the app's Strava code loads.
package standin.cloud;

import com.garmin.fit.Decode;
import com.garmin.fit.MesgBroadcaster;
import com.garmin.fit.SessionMesg;
import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class Strava {
    static final long TOKEN_SECONDS = 6 * 60 * 60;

    /** What an athlete granted an application: its client id and the scope. */
    static final class Grant {
        final long athlete;
        final String clientId;
        final String scope;

        Grant(long athlete, String clientId, String scope) {
            this.athlete = athlete;
            this.clientId = clientId;
            this.scope = scope;
        }
    }

    /** An upload as Strava keeps it. */
    public static final class Upload {
        public final long id;
        public final long athlete;
        public final String externalId;
        public final String name;
        public final String dataType;
        /** Totals of the file's session: metres and seconds. */
        public final float distance;
        public final float timerTime;

        Upload(long id, long athlete, String externalId, String name, String dataType, float distance, float timerTime) {
            this.id = id;
            this.athlete = athlete;
            this.externalId = externalId;
            this.name = name;
            this.dataType = dataType;
            this.distance = distance;
            this.timerTime = timerTime;
        }
    }

    private final Map<String, Grant> codes = new ConcurrentHashMap<>();
    private final Map<String, Grant> accessTokens = new ConcurrentHashMap<>();
    private final Map<String, Grant> refreshTokens = new ConcurrentHashMap<>();
    private final List<Upload> uploads = Collections.synchronizedList(new ArrayList<>());
    private final Gson gson = new Gson();
    private long nextAthlete = 1, nextUpload = 1000;
    /** Counts the token requests answered (exchanges and refreshes, refused or not). */
    public volatile int tokenRequests;

    public List<Upload> uploads() {
        synchronized (uploads) {
            return new ArrayList<>(uploads);
        }
    }

    /** The athlete an access token acts for, or null when Strava does not know the token. */
    public Long athleteOf(String accessToken) {
        Grant g = accessToken == null ? null : accessTokens.get(accessToken);
        return g == null ? null : g.athlete;
    }

    /** path: the part after /strava. */
    void handle(HttpExchange ex, CloudServer.Call c, String path) throws IOException {
        switch (path) {
            case "/oauth/mobile/authorize":
            case "/oauth/authorize":
                authorize(ex, c);
                return;
            case "/oauth/token":
                tokenRequests++;
                token(ex, c);
                return;
            case "/api/v3/uploads":
                upload(ex, c);
                return;
            default:
                json(ex, 404, error("Record Not Found", "resource", "invalid"));
        }
    }

    /** The user's answer on the authorization page: "approve" is "yes" when they tap Authorize. */
    private synchronized void authorize(HttpExchange ex, CloudServer.Call c) throws IOException {
        String clientId = c.str("client_id"), redirect = c.str("redirect_uri"), state = c.str("state");
        if (clientId == null || clientId.isEmpty() || redirect == null || !"code".equals(c.str("response_type"))) {
            json(ex, 400, error("Bad Request", "client_id", "invalid"));
            return;
        }
        String target = redirect + (redirect.contains("?") ? "&" : "?") + (state == null ? "" : "state=" + enc(state) + "&");
        if ("yes".equals(c.str("approve"))) {
            String scope = c.str("scope") == null ? "read" : c.str("scope");
            String code = UUID.randomUUID().toString().replace("-", "");
            // Each approval makes a new athlete id, so the same person approving twice becomes two
            // athletes, unlike Strava, where the id belongs to the signed-in user.
            codes.put(code, new Grant(nextAthlete++, clientId, scope));
            target += "code=" + code + "&scope=" + enc(scope);
        } else {
            target += "error=access_denied";
        }
        ex.getResponseHeaders().set("Location", target);
        ex.sendResponseHeaders(302, -1);
    }

    private synchronized void token(HttpExchange ex, CloudServer.Call c) throws IOException {
        String secret = c.str("client_secret");
        Grant grant;
        String refresh;
        if ("authorization_code".equals(c.str("grant_type"))) {
            String code = c.str("code");
            grant = code == null ? null : codes.get(code);
            // Any non-empty client_secret passes here; Strava refuses a secret that does not
            // belong to the client_id.
            if (grant == null || !grant.clientId.equals(c.str("client_id")) || secret == null || secret.isEmpty()) {
                json(ex, 400, error("Bad Request", "code", "invalid"));
                return;
            }
            codes.remove(code); // a code is good for one exchange
            refresh = UUID.randomUUID().toString().replace("-", "");
            refreshTokens.put(refresh, grant);
        } else if ("refresh_token".equals(c.str("grant_type"))) {
            refresh = c.str("refresh_token");
            grant = refresh == null ? null : refreshTokens.get(refresh);
            if (grant == null || !grant.clientId.equals(c.str("client_id")) || secret == null || secret.isEmpty()) {
                json(ex, 400, error("Bad Request", "refresh_token", "invalid"));
                return;
            }
        } else {
            json(ex, 400, error("Bad Request", "grant_type", "invalid"));
            return;
        }
        String access = UUID.randomUUID().toString().replace("-", "");
        // Access tokens stay valid for good: the expires_at sent is never checked, unlike Strava,
        // which refuses a token once it has expired.
        accessTokens.put(access, grant);
        long now = System.currentTimeMillis() / 1000L;
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("token_type", "Bearer");
        body.put("expires_at", now + TOKEN_SECONDS);
        body.put("expires_in", TOKEN_SECONDS);
        body.put("refresh_token", refresh);
        body.put("access_token", access);
        body.put("athlete", Collections.singletonMap("id", grant.athlete));
        json(ex, 200, body);
    }

    private void upload(HttpExchange ex, CloudServer.Call c) throws IOException {
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        Grant grant = auth == null || !auth.startsWith("Bearer ") ? null : accessTokens.get(auth.substring(7));
        if (grant == null || !grant.scope.contains("activity:write")) {
            json(ex, 401, error("Authorization Error", "access_token", grant == null ? "invalid" : "missing activity:write"));
            return;
        }
        byte[] file = c.files.get("file");
        String type = c.str("data_type");
        // Only "fit" is accepted here; Strava also accepts fit.gz, tcx, tcx.gz, gpx and gpx.gz.
        if (file == null || !"fit".equals(type)) {
            json(ex, 400, error("Bad Request", file == null ? "file" : "data_type", "invalid"));
            return;
        }
        List<SessionMesg> sessions = new ArrayList<>();
        try {
            if (!new Decode().checkFileIntegrity(new ByteArrayInputStream(file))) throw new IllegalArgumentException("bad FIT");
            MesgBroadcaster reader = new MesgBroadcaster(new Decode());
            reader.addListener((com.garmin.fit.SessionMesgListener) sessions::add);
            reader.run(new ByteArrayInputStream(file));
        } catch (RuntimeException e) {
            sessions.clear();
        }
        if (sessions.isEmpty()) {
            json(ex, 400, error("Bad Request", "file", "not an activity"));
            return;
        }
        SessionMesg s = sessions.get(0);
        Upload u;
        synchronized (this) {
            u = new Upload(nextUpload++, grant.athlete, c.str("external_id"), c.str("name"), type,
                    s.getTotalDistance() == null ? 0 : s.getTotalDistance(), s.getTotalTimerTime() == null ? 0 : s.getTotalTimerTime());
        }
        uploads.add(u);
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("id", u.id);
        body.put("id_str", String.valueOf(u.id));
        body.put("external_id", u.externalId);
        body.put("error", null);
        // The upload never leaves this state: handle answers only the three paths above and 404
        // for the rest, so activity_id is never filled, whereas Strava lets the caller poll the
        // upload until it names the created activity.
        body.put("status", "Your activity is still being processed.");
        body.put("activity_id", null);
        json(ex, 201, body);
    }

    private static Map<String, Object> error(String message, String field, String code) {
        Map<String, Object> e = new LinkedHashMap<>();
        e.put("field", field);
        e.put("code", code);
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("message", message);
        body.put("errors", Collections.singletonList(e));
        return body;
    }

    private void json(HttpExchange ex, int code, Object body) throws IOException {
        byte[] data = gson.toJson(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, data.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(data);
        }
    }

    private static String enc(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8);
    }
}
