// Stand-in for the app's cloud server: a small HTTP server on the loopback address that answers
// the app's requests (account, profile, goals, rankings, watch models, dials, OTA list, feedback,
// file upload, health data upload and history download, weather, AGPS files) from the state in CloudState, in
// the envelope the app parses: {"status":"000000","message":...,"data":...}. Point the app at it
// with System.setProperty("watch.server", server.baseUrl()) before WatchApplication starts.
// Under /v1 it answers as the outside prayer-time service (PrayerTimes).
package standin.cloud;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;

/** The server. start(0) picks a free port; baseUrl() is then the value for "watch.server". */
public class CloudServer {
    static final String OK = "000000";
    /** Kinds of health data: upload path /watch/client/{kind}/add, history path /watch/client/{kind}/list. */
    static final List<String> KINDS = Arrays.asList("dataStep", "dataSleep", "dataHeartrate", "dataBloodoxygen",
            "dataPressure", "dataRestingHeartRate", "dataSport", "dataGps", "dataSpeed", "dataFrequency",
            "dataSleepScore", "dataWeight");

    private final HttpServer http;
    private final CloudState state;
    private final String baseUrl;
    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private final Strava strava = new Strava();
    private final E03Dials e03Dials;

    private CloudServer(HttpServer http) {
        this.http = http;
        this.baseUrl = "http://127.0.0.1:" + http.getAddress().getPort();
        this.state = new CloudState(baseUrl);
        this.e03Dials = new E03Dials(state);
    }

    public static CloudServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        CloudServer server = new CloudServer(http);
        http.createContext("/", server::handle);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "cloud-stand-in");
            t.setDaemon(true);
            return t;
        }));
        http.start();
        return server;
    }

    public String baseUrl() {
        return baseUrl;
    }

    public CloudState state() {
        return state;
    }

    /** The Strava stand-in served under /strava. */
    public Strava strava() {
        return strava;
    }

    /** The E03 dial servers' stand-in, served under /index.php/api/client/. */
    public E03Dials e03Dials() {
        return e03Dials;
    }

    public void stop() {
        http.stop(0);
    }

    /** Runs the server alone: java standin.cloud.CloudServer [port]. */
    public static void main(String[] args) throws IOException {
        CloudServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("cloud stand-in at " + server.baseUrl() + " (-Dwatch.server=" + server.baseUrl() + ")");
    }

    // ---------------------------------------------------------------- request plumbing

    /** A parsed request: query, form and multipart fields, a JSON body, uploaded files and the token. */
    static class Call {
        final String method;
        final String path;
        final String token;
        final Map<String, List<String>> params = new LinkedHashMap<>();
        final Map<String, byte[]> files = new LinkedHashMap<>();
        final Map<String, String> fileNames = new LinkedHashMap<>();
        JsonElement json;

        Call(String method, String path, String token) {
            this.method = method;
            this.path = path;
            this.token = token;
        }

        String str(String name) {
            if (json != null && json.isJsonObject()) {
                JsonElement e = json.getAsJsonObject().get(name);
                return e == null || e.isJsonNull() ? null : e.getAsString();
            }
            List<String> v = params.get(name);
            return v == null || v.isEmpty() ? null : v.get(0);
        }

        double num(String name) {
            try {
                String s = str(name);
                return s == null ? 0 : Double.parseDouble(s);
            } catch (NumberFormatException e) {
                return 0;
            }
        }
    }

    /** Thrown to answer with an error status. */
    static class Fail extends RuntimeException {
        final String status;

        Fail(String status, String message) {
            super(message);
            this.status = status;
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/files/") || path.startsWith("/AGPS/")) {
                byte[] data = state.file(path.startsWith("/AGPS/") ? path.substring(1) : path.substring("/files/".length()));
                send(ex, data == null ? 404 : 200, data == null ? new byte[0] : data, "application/octet-stream");
                return;
            }
            if (path.startsWith("/strava/")) {
                strava.handle(ex, parse(ex), path.substring("/strava".length()));
                return;
            }
            if (path.startsWith("/v1/")) {
                send(ex, 200, gson.toJson(PrayerTimes.answer(path, parse(ex))).getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
                return;
            }
            if (path.matches("(/ci-yc)?/index.php/api/client/\\w+")) {
                Call e03 = parse(ex);
                send(ex, 200, gson.toJson(e03Dials.answer(path.substring(path.lastIndexOf('/') + 1), e03.str("content")))
                        .getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
                return;
            }
            Call call = parse(ex);
            Object data;
            String status = OK, message = "ok";
            try {
                data = route(call);
            } catch (Fail f) {
                data = null;
                status = f.status;
                message = f.getMessage();
            }
            Map<String, Object> body = new LinkedHashMap<>();
            body.put("status", status);
            body.put("message", message);
            body.put("data", data);
            send(ex, 200, gson.toJson(body).getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
        } catch (RuntimeException e) {
            send(ex, 500, String.valueOf(e).getBytes(StandardCharsets.UTF_8), "text/plain");
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int code, byte[] body, String type) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
    }

    private static Call parse(HttpExchange ex) throws IOException {
        Call call = new Call(ex.getRequestMethod(), ex.getRequestURI().getPath(), ex.getRequestHeaders().getFirst("SATOKEN"));
        addForm(call.params, ex.getRequestURI().getRawQuery());
        byte[] body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        type = type == null ? "" : type.toLowerCase(Locale.ENGLISH);
        if (body.length == 0) return call;
        if (type.startsWith("application/json")) {
            call.json = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
        } else if (type.startsWith("application/x-www-form-urlencoded")) {
            addForm(call.params, new String(body, StandardCharsets.UTF_8));
        } else if (type.startsWith("multipart/form-data")) {
            String boundary = ex.getRequestHeaders().getFirst("Content-Type").replaceAll("(?i).*boundary=\"?([^\";]+)\"?.*", "$1");
            parseMultipart(call, body, boundary);
        }
        return call;
    }

    private static void addForm(Map<String, List<String>> params, String raw) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), StandardCharsets.UTF_8);
            String v = i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8);
            params.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
        }
    }

    private static void parseMultipart(Call call, byte[] body, String boundary) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2; // CRLF after the delimiter
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, delim, start);
            if (headersEnd < 0 || next < 0) break;
            String headers = new String(body, start, headersEnd - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, headersEnd + 4, next - 2); // CRLF before the delimiter
            String name = headers.replaceAll("(?is).*\\bname=\"([^\"]*)\".*", "$1");
            if (headers.toLowerCase(Locale.ENGLISH).contains("filename=")) {
                call.files.put(name, content);
                call.fileNames.put(name, headers.replaceAll("(?is).*filename=\"([^\"]*)\".*", "$1"));
            } else {
                call.params.computeIfAbsent(name, x -> new ArrayList<>()).add(new String(content, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    /** The account of the request's token: "401" without a valid token, "403" if another login replaced it. */
    private CloudState.Account user(Call call) {
        CloudState.Account a = state.byToken(call.token);
        if (a != null) return a;
        if (state.isSuperseded(call.token)) throw new Fail("403", "logged in on another phone");
        throw new Fail("401", "not logged in");
    }

    // ---------------------------------------------------------------- routes

    private Object route(Call c) {
        String p = c.path;
        switch (p) {
            case "/watch/client/login/forgotPassword": return sendCode(c);
            case "/watch/client/login/register": return register(c, true);
            case "/watch/client/login/registerNoCode": return register(c, false);
            case "/watch/client/login/login": return login(c);
            case "/watch/client/login/resetPassword": return resetPassword(c);
            case "/watch/client/login/logout": user(c); state.logout(c.token); return null;
            case "/watch/client/user/get": return userData(user(c));
            case "/watch/client/user/update": return updateUser(c);
            case "/watch/client/user/delete": return deleteUser(c);
            case "/watch/client/user/bind": return bind(c);
            case "/watch/client/userConfig/get": return user(c).config;
            case "/watch/client/userConfig/save": return saveConfig(c);
            case "/watch/client/ranking/step": user(c); return ranking("stepArr");
            case "/watch/client/ranking/distance": user(c); return ranking("distanceArr");
            case "/watch/client/feedback/add": return feedback(c);
            case "/watch/common/upload": return upload(c);
            case "/watch/client/modelCustomerMapping/list": return watchModels();
            case "/watch/client/dialInnerImageGroup/listInnerImage4CurWatch": return innerDials(c);
            case "/watch/client/dialOnline/onlineImage4CurWatchV2": return onlineDials(c);
            case "/watch/client/dialOnline/pageOnlineImage4CurWatch": return styleDials(c);
            case "/watch/client/ota/list": return ota(c);
            case "/watch/weather/getCityCode": return cityAt(c, "location").code;
            case "/watch/weather/getAll": return weatherAll(c);
            case "/watch/weather/huaFeng/getCityByLocation": return cityInfo(cityAt(c, null));
            case "/watch/weather/huaFeng/getCityByName": return cityByName(c);
            case "/watch/weather/huaFeng/getDaily": return huaFengDaily(c);
            case "/watch/weather/huaFeng/getCurrent": return huaFengCurrent(c);
            case "/watch/weather/huaFeng/getAir": return huaFengAir(c);
            default:
        }
        for (String kind : KINDS) {
            if (p.equals("/watch/client/" + kind + "/add")) return storeData(c, kind);
            if (p.equals("/watch/client/" + kind + "/list")) return history(c, kind);
        }
        throw new Fail("404", "no such path: " + p);
    }

    private Object sendCode(Call c) {
        int bizType = (int) c.num("bizType");
        String target = c.str("targetNo");
        if (target == null || target.isEmpty()) throw new Fail("100004", "no account given");
        boolean exists = state.account(target) != null;
        if (bizType == 1 && exists) throw new Fail("100001", "account already registered");
        if (bizType == 2 && !exists) throw new Fail("100002", "account not registered");
        String code = state.sendCode(bizType, target);
        System.out.println("cloud stand-in: verification code for " + target + " (" + c.str("verifyType") + "): " + code);
        return null;
    }

    private Object register(Call c, boolean withCode) {
        String account = c.str("account"), password = c.str("password");
        if (account == null || account.isEmpty() || password == null || password.isEmpty()) {
            throw new Fail("100004", "account and password are needed");
        }
        if (!password.equals(c.str("confirmPassword"))) throw new Fail("100004", "passwords differ");
        if (withCode && !state.checkCode(1, account, c.str("verifyCode"))) throw new Fail("100003", "wrong verification code");
        if (state.register(account, password, c.str("loginType"), c.str("countryCode")) == null) {
            throw new Fail("100001", "account already registered");
        }
        return null;
    }

    private Object login(Call c) {
        String token = state.login(c.str("account"), c.str("password"));
        if (token == null) throw new Fail("100002", "wrong account or password");
        return token;
    }

    private Object resetPassword(Call c) {
        String account = c.str("account"), password = c.str("password");
        CloudState.Account a = state.account(account);
        if (a == null) throw new Fail("100002", "account not registered");
        if (password == null || password.isEmpty() || !password.equals(c.str("confirmPassword"))) {
            throw new Fail("100004", "passwords differ");
        }
        if (!state.checkCode(2, account, c.str("verifyCode"))) throw new Fail("100003", "wrong verification code");
        synchronized (state) {
            a.password = password;
        }
        return null;
    }

    private Map<String, Object> userData(CloudState.Account a) {
        Map<String, Object> m = new LinkedHashMap<>();
        synchronized (state) {
            m.put("id", a.id);
            m.put("nickName", a.nickName);
            m.put("avatar", a.avatar);
            m.put("countryCode", a.countryCode);
            m.put("gender", a.gender);
            m.put("height", a.height);
            m.put("weight", a.weight);
            m.put("birthday", a.birthday);
            m.put("unit", a.unit);
        }
        return m;
    }

    private Object updateUser(Call c) {
        CloudState.Account a = user(c);
        synchronized (state) {
            a.nickName = c.str("nickName");
            a.avatar = c.str("avatar");
            if (c.str("countryCode") != null) a.countryCode = c.str("countryCode");
            a.birthday = c.str("birthday");
            a.gender = (int) c.num("gender");
            a.unit = (int) c.num("unit");
            a.height = (float) c.num("height");
            a.weight = (float) c.num("weight");
        }
        return null;
    }

    private Object deleteUser(Call c) {
        CloudState.Account a = user(c);
        if (c.str("password") == null || !c.str("password").equals(a.password)) throw new Fail("100002", "wrong password");
        state.delete(a);
        return null;
    }

    private Object bind(Call c) {
        CloudState.Binding b = new CloudState.Binding();
        b.appType = (int) c.num("appType");
        b.modelCustomerId = (long) c.num("modelCustomerId");
        b.deviceNo = c.str("deviceNo");
        b.snNo = c.str("snNo");
        b.time = System.currentTimeMillis();
        if (b.snNo == null || b.snNo.isEmpty()) throw new Fail("100004", "no serial number");
        state.bind(b);
        return null;
    }

    private Object saveConfig(Call c) {
        CloudState.Account a = user(c);
        if (c.json == null || !c.json.isJsonObject()) throw new Fail("100004", "no settings given");
        synchronized (state) {
            JsonObject cfg = c.json.getAsJsonObject().deepCopy();
            cfg.addProperty("id", a.config != null ? CloudState.longOf(a.config, "id") : state.nextId());
            cfg.addProperty("modifyTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(new Date()));
            cfg.addProperty("rankingFlagDesc", CloudState.longOf(cfg, "rankingFlag") == 1 ? "joined" : "not joined");
            a.config = cfg;
        }
        return null;
    }

    private Object ranking(String field) {
        List<Map<String, Object>> list = new ArrayList<>();
        int rank = 0;
        for (Object[] row : state.ranking(field)) {
            CloudState.Account a = (CloudState.Account) row[0];
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("userId", a.id);
            m.put("nickName", a.nickName);
            m.put("avatar", a.avatar);
            m.put("rank", ++rank);
            m.put("value", row[1]);
            list.add(m);
        }
        return list;
    }

    private Object feedback(Call c) {
        CloudState.Account a = user(c);
        CloudState.Feedback f = new CloudState.Feedback();
        f.userId = a.id;
        f.appTypeId = (int) c.num("appTypeId");
        f.content = c.str("content");
        f.images = c.str("images");
        f.time = System.currentTimeMillis();
        if ((f.content == null || f.content.isEmpty()) && (f.images == null || f.images.isEmpty())) {
            throw new Fail("100004", "empty feedback");
        }
        state.addFeedback(f);
        return null;
    }

    private Object upload(Call c) {
        user(c);
        if (!c.files.containsKey("file")) throw new Fail("100004", "no file");
        String name = c.fileNames.get("file").replaceAll("[^A-Za-z0-9._-]", "_");
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("file", state.putFile("up-" + state.nextId() + "-" + name, c.files.get("file")));
        return m;
    }

    private Object watchModels() {
        List<Map<String, Object>> list = new ArrayList<>();
        for (CloudState.WatchModel w : state.models()) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", w.id);
            m.put("code", w.code);
            m.put("name", w.name);
            m.put("image", w.image);
            m.put("dialFileSizeLimit", w.dialFileSizeLimit);
            list.add(m);
        }
        return list;
    }

    private Object innerDials(Call c) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (CloudState.InnerDial d : state.innerDials((long) c.num("modelCustomerMappingId"))) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("image", d.image);
            m.put("name", d.name);
            m.put("sort", d.sort);
            list.add(m);
        }
        return list;
    }

    private Map<String, Object> dial(CloudState.OnlineDial d) {
        Map<String, Object> m = new LinkedHashMap<>();
        synchronized (state) {
            m.put("id", d.id);
            m.put("name", d.name);
            m.put("image", d.image);
            m.put("file", d.file);
            m.put("dialStyleId", d.dialStyleId);
            m.put("dialStyleName", d.dialStyleName);
            m.put("dialStyleEnName", d.dialStyleEnName);
            m.put("downloadNum", d.downloadNum);
        }
        return m;
    }

    private Object onlineDials(Call c) {
        Map<Long, List<Object>> byStyle = new LinkedHashMap<>();
        for (CloudState.OnlineDial d : state.onlineDials((long) c.num("modelCustomerMappingId"))) {
            byStyle.computeIfAbsent(d.dialStyleId, k -> new ArrayList<>()).add(dial(d));
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map.Entry<Long, List<Object>> e : byStyle.entrySet()) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("dialStyleId", e.getKey());
            m.put("dialOnlineList", e.getValue());
            list.add(m);
        }
        return list;
    }

    private Object styleDials(Call c) {
        user(c);
        long style = (long) c.num("dialStyleId");
        List<Object> all = new ArrayList<>();
        for (CloudState.OnlineDial d : state.onlineDials((long) c.num("modelCustomerMappingId"))) {
            if (d.dialStyleId == style) all.add(dial(d));
        }
        int size = c.num("pageSize") > 0 ? (int) c.num("pageSize") : 20;
        int page = Math.max(1, (int) c.num("pageNum"));
        int from = Math.min(all.size(), (page - 1) * size);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("curPage", page);
        m.put("totalPages", Math.max(1, (all.size() + size - 1) / size));
        m.put("data", all.subList(from, Math.min(all.size(), from + size)));
        return m;
    }

    /** The newest firmware of each asked type that is newer than the version the watch reports for it. */
    private Object ota(Call c) {
        long modelId = (long) c.num("modelCustomerMappingId");
        CloudState.WatchModel model = state.model(modelId);
        List<String> types = c.params.getOrDefault("types", new ArrayList<>());
        List<Map<String, Object>> list = new ArrayList<>();
        for (String type : types) {
            double current = "apollo".equalsIgnoreCase(type) ? c.num("apolloVersionNo")
                    : "res".equalsIgnoreCase(type) ? c.num("resVersionNo")
                    : "hs_res".equalsIgnoreCase(type) ? c.num("hisVersionNo") : 0;
            CloudState.Firmware best = null;
            for (CloudState.Firmware f : state.firmware(modelId)) {
                if (f.type.equalsIgnoreCase(type) && f.versionNo > current && (best == null || f.versionNo > best.versionNo)) best = f;
            }
            if (best == null) continue;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", best.id);
            m.put("type", best.type);
            m.put("versionNo", best.versionNo);
            m.put("file", best.file);
            m.put("verifyCode", best.verifyCode);
            m.put("forceUpgradeFlag", best.forceUpgradeFlag);
            m.put("modelCustomerMappingName", model == null ? null : model.name);
            list.add(m);
        }
        return list;
    }

    private Object storeData(Call c, String kind) {
        CloudState.Account a = user(c);
        if (c.json == null || !c.json.isJsonArray()) throw new Fail("100004", "a JSON array is expected");
        state.store(a, kind, c.json.getAsJsonArray());
        return null;
    }

    /** History of a kind between startTime and endTime, grouped by device (weight: one flat list). */
    private Object history(Call c, String kind) {
        CloudState.Account a = user(c);
        List<JsonObject> records = state.query(a, kind, (long) c.num("startTime"), (long) c.num("endTime"));
        if ("dataWeight".equals(kind)) return records;
        Map<String, JsonArray> bySn = new LinkedHashMap<>();
        for (JsonObject r : records) {
            String sn = r.has("snNo") && !r.get("snNo").isJsonNull() ? r.get("snNo").getAsString() : "";
            bySn.computeIfAbsent(sn, k -> new JsonArray()).add(r);
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map.Entry<String, JsonArray> e : bySn.entrySet()) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("snNo", e.getKey());
            m.put("data", e.getValue());
            list.add(m);
        }
        return list;
    }

    // ---------------------------------------------------------------- weather

    /** The place of "lon,lat" (field given) or of the latitude and longitude fields. */
    private CloudState.City cityAt(Call c, String field) {
        double lat, lon;
        try {
            if (field != null) {
                String[] parts = c.str(field).split(",");
                lon = Double.parseDouble(parts[0].trim());
                lat = Double.parseDouble(parts[1].trim());
            } else {
                lat = Double.parseDouble(c.str("latitude"));
                lon = Double.parseDouble(c.str("longitude"));
            }
        } catch (RuntimeException e) {
            throw new Fail("100004", "no position given");
        }
        if (Math.abs(lat) > 90 || Math.abs(lon) > 180) throw new Fail("100004", "position out of range");
        return state.cityAt(lat, lon);
    }

    private static Map<String, Object> cityInfo(CloudState.City city) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("cityCode", city.code);
        m.put("cityName", city.name);
        return m;
    }

    private Object cityByName(Call c) {
        CloudState.City city = state.cityByName(c.str("location"));
        if (city == null) throw new Fail("100004", "unknown city");
        return cityInfo(city);
    }

    private CloudState.City city(Call c) {
        CloudState.City city = state.city(c.str("cityCode"));
        if (city == null) throw new Fail("100004", "unknown city code");
        return city;
    }

    private static Weather weather(CloudState.City city, int day) {
        return new Weather(city.latitude, city.longitude, city.code, day);
    }

    /** The own feed: 7-day forecast, current weather and (when asked) air quality. */
    private Object weatherAll(Call c) {
        CloudState.City city = city(c);
        List<Map<String, Object>> daily = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            Weather w = weather(city, i);
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("fxDate", w.date);
            d.put("sunrise", w.clock(w.sunriseMinute));
            d.put("sunset", w.clock(w.sunsetMinute));
            d.put("moonPhaseIcon", w.moonIcon());
            d.put("tempMax", String.valueOf(Math.round(w.tempMax)));
            d.put("tempMin", String.valueOf(Math.round(w.tempMin)));
            d.put("iconDay", w.qIcon(true));
            d.put("iconNight", w.qIcon(false));
            d.put("windScaleDay", w.windScales());
            d.put("windScaleNight", w.windScales());
            d.put("humidity", String.valueOf(w.humidity));
            d.put("cloud", String.valueOf(w.cloud));
            d.put("uvIndex", String.valueOf(w.uvIndex));
            daily.add(d);
        }
        Weather today = weather(city, 0);
        long now = System.currentTimeMillis() / 1000;
        Map<String, Object> nowWeather = new LinkedHashMap<>();
        nowWeather.put("temp", String.valueOf(Math.round(today.tempAt(now))));
        nowWeather.put("icon", today.qIcon(today.isDaylight(now)));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("get7d", single("daily", daily));
        data.put("getNow", single("now", nowWeather));
        if (Boolean.parseBoolean(c.str("ifGetAir"))) {
            Map<String, Object> air = new LinkedHashMap<>();
            air.put("aqi", String.valueOf(today.aqi));
            air.put("level", today.aqiLevel());
            air.put("pm2p5", String.valueOf(Math.round(today.aqi * 0.55)));
            data.put("getAir", single("now", air));
        }
        return data;
    }

    private static Map<String, Object> single(String key, Object value) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put(key, value);
        return m;
    }

    private static Map<String, Object> measure(double value, String unit, int unitType) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("Value", value);
        m.put("Unit", unit);
        m.put("UnitType", unitType);
        return m;
    }

    private static Map<String, Object> halfDay(Weather w, boolean day) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("Icon", w.accuIcon(day));
        m.put("IconPhrase", w.phrase(day));
        m.put("HasPrecipitation", w.sky == Weather.Sky.RAIN || w.sky == Weather.Sky.SNOW);
        m.put("CloudCover", w.cloud);
        m.put("Wind", single("Speed", measure(w.windKmh(), "km/h", 7)));
        return m;
    }

    /** The HuaFeng feed: 5-day forecast in the AccuWeather layout. */
    private Object huaFengDaily(Call c) {
        CloudState.City city = city(c);
        List<Map<String, Object>> days = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            Weather w = weather(city, i);
            Map<String, Object> d = new LinkedHashMap<>();
            long epochDate = w.midnight + 7 * 3600;
            d.put("Date", w.date + "T07:00:00");
            d.put("EpochDate", epochDate);
            Map<String, Object> temp = new LinkedHashMap<>();
            temp.put("Minimum", measure(w.tempMin, "C", 17));
            temp.put("Maximum", measure(w.tempMax, "C", 17));
            d.put("Temperature", temp);
            d.put("Day", halfDay(w, true));
            d.put("Night", halfDay(w, false));
            Map<String, Object> sun = new LinkedHashMap<>();
            if (w.sunriseMinute >= 0) {
                sun.put("Rise", w.date + "T" + w.clock(w.sunriseMinute) + ":00");
                sun.put("EpochRise", w.midnight + w.sunriseMinute * 60L);
                sun.put("Set", w.date + "T" + w.clock(w.sunsetMinute) + ":00");
                sun.put("EpochSet", w.midnight + w.sunsetMinute * 60L);
            }
            d.put("Sun", sun);
            Map<String, Object> moon = new LinkedHashMap<>();
            moon.put("Phase", w.moonPhase());
            moon.put("Age", (int) Math.floor(w.moonAge));
            d.put("Moon", moon);
            d.put("HoursOfSun", w.sunriseMinute < 0 ? 0 : Math.round((w.sunsetMinute - w.sunriseMinute) / 60.0 * (100 - w.cloud)) / 100.0);
            List<Map<String, Object>> airAndPollen = new ArrayList<>();
            Map<String, Object> air = new LinkedHashMap<>();
            air.put("Name", "AirQuality");
            air.put("Value", w.aqi);
            air.put("Category", w.aqiCategory());
            air.put("CategoryValue", Integer.parseInt(w.aqiLevel()));
            airAndPollen.add(air);
            Map<String, Object> uv = new LinkedHashMap<>();
            uv.put("Name", "UVIndex");
            uv.put("Value", w.uvIndex);
            uv.put("Category", w.uvIndex <= 2 ? "Low" : w.uvIndex <= 5 ? "Moderate" : w.uvIndex <= 7 ? "High" : "Very High");
            uv.put("CategoryValue", w.uvIndex <= 2 ? 1 : w.uvIndex <= 5 ? 2 : w.uvIndex <= 7 ? 3 : 4);
            airAndPollen.add(uv);
            d.put("AirAndPollen", airAndPollen);
            days.add(d);
        }
        return single("DailyForecasts", days);
    }

    private Object huaFengCurrent(Call c) {
        Weather w = weather(city(c), 0);
        long now = System.currentTimeMillis() / 1000;
        boolean day = w.isDaylight(now);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("EpochTime", now);
        m.put("Temperature", single("Metric", measure(w.tempAt(now), "C", 17)));
        m.put("RelativeHumidity", w.humidity);
        m.put("UVIndex", day ? w.uvIndex : 0);
        m.put("WeatherIcon", w.accuIcon(day));
        return m;
    }

    private Object huaFengAir(Call c) {
        return single("index", weather(city(c), 0).aqi);
    }
}
