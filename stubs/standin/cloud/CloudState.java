// Stand-in for the app's cloud server (accounts, profile, goals, watch models, dials, OTA, health
// data, rankings, feedback, weather): the in-memory state behind CloudServer. Tests and the start
// example fill the catalogue (watch models, dials, firmware, named cities) through the add* methods.
package standin.cloud;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/** Everything the stand-in server knows. All methods are synchronized on the instance. */
public class CloudState {

    /** A registered account; password is stored exactly as the app sends it (upper-case MD5 hex). */
    public static class Account {
        public String id;
        public String account;
        public String password;
        public String loginType;
        public String countryCode;
        public String nickName;
        public String avatar;
        public String birthday;
        public int gender;
        public int unit;
        public float height;
        public float weight;
        /** Goals and the ranking switch, null until the app saves them. */
        public JsonObject config;
        final Map<String, List<JsonObject>> uploads = new LinkedHashMap<>();
    }

    /** A watch model of the catalogue; code is the device code the watch reports. */
    public static class WatchModel {
        public long id;
        public String code;
        public String name;
        public String image;
        public int dialFileSizeLimit;
    }

    public static class InnerDial {
        public long modelId;
        public String name;
        public String image;
        public int sort;
    }

    public static class OnlineDial {
        public long id;
        public long modelId;
        public long dialStyleId;
        public String dialStyleName;
        public String dialStyleEnName;
        public String name;
        public String image;
        public String file;
        public int downloadNum;
    }

    public static class Firmware {
        public long id;
        public long modelId;
        public String type;
        public float versionNo;
        public int forceUpgradeFlag;
        public String file;
        public String verifyCode;
    }

    public static class City {
        public String code;
        public String name;
        public double latitude;
        public double longitude;
    }

    /** A device bound through /watch/client/user/bind. */
    public static class Binding {
        public int appType;
        public long modelCustomerId;
        public String deviceNo;
        public String snNo;
        public long time;
    }

    /** A feedback entry. */
    public static class Feedback {
        public String userId;
        public int appTypeId;
        public String content;
        public String images;
        public long time;
    }

    private final SecureRandom random = new SecureRandom();
    private final Map<String, Account> accounts = new LinkedHashMap<>();
    private final Map<String, String> tokens = new LinkedHashMap<>();
    private final Map<String, String> supersededTokens = new LinkedHashMap<>();
    private final Map<String, String> codes = new LinkedHashMap<>();
    private final List<WatchModel> models = new ArrayList<>();
    private final List<InnerDial> innerDials = new ArrayList<>();
    private final List<OnlineDial> onlineDials = new ArrayList<>();
    private final List<Firmware> firmware = new ArrayList<>();
    private final Map<String, City> cities = new LinkedHashMap<>();
    private final Map<String, Binding> bindings = new LinkedHashMap<>();
    private final List<Feedback> feedback = new ArrayList<>();
    private final Map<String, byte[]> files = new LinkedHashMap<>();
    private long nextId = 100001;
    private final String baseUrl;

    /** baseUrl is the server's own address, the prefix of the file URLs it hands out. */
    CloudState(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    synchronized long nextId() {
        return nextId++;
    }

    // ---------------------------------------------------------------- catalogue (filled by tests)

    /** Adds a watch model; image is PNG bytes or null. Returns the model id (modelCustomerMappingId). */
    public synchronized long addWatchModel(String code, String name, int dialFileSizeLimit, byte[] image) {
        WatchModel m = new WatchModel();
        m.id = nextId();
        m.code = code;
        m.name = name;
        m.dialFileSizeLimit = dialFileSizeLimit;
        m.image = image == null ? null : putFile("model-" + m.id + ".png", image);
        models.add(m);
        return m.id;
    }

    public synchronized void addInnerDial(long modelId, String name, int sort, byte[] image) {
        InnerDial d = new InnerDial();
        d.modelId = modelId;
        d.name = name;
        d.sort = sort;
        d.image = image == null ? null : putFile("inner-" + nextId() + ".png", image);
        innerDials.add(d);
    }

    /** Adds an online dial of a style; the dial file is served for download. Returns the dial id. */
    public synchronized long addOnlineDial(long modelId, long styleId, String styleName, String styleEnName,
                                           String name, byte[] image, byte[] dialFile) {
        OnlineDial d = new OnlineDial();
        d.id = nextId();
        d.modelId = modelId;
        d.dialStyleId = styleId;
        d.dialStyleName = styleName;
        d.dialStyleEnName = styleEnName;
        d.name = name;
        d.image = image == null ? null : putFile("dial-" + d.id + ".png", image);
        d.file = putFile("dial-" + d.id + ".bin", dialFile);
        onlineDials.add(d);
        return d.id;
    }

    /**
     * Adds a firmware file of a type ("apollo", "res", "hs_res", "tp", "hr", "gps"); verifyCode is its MD5.
     * Its name holds no '-': the app names the download id-type-version-force-name and reads the parts back.
     */
    public synchronized long addFirmware(long modelId, String type, float versionNo, boolean forceUpgrade, byte[] file) {
        Firmware f = new Firmware();
        f.id = nextId();
        f.modelId = modelId;
        f.type = type;
        f.versionNo = versionNo;
        f.forceUpgradeFlag = forceUpgrade ? 1 : 0;
        f.file = putFile("ota_" + f.id + "_" + type + ".bin", file);
        f.verifyCode = md5(file);
        firmware.add(f);
        return f.id;
    }

    /** Names a place so that position and name lookups find it. Returns its city code. */
    public synchronized String addCity(String name, double latitude, double longitude) {
        City c = new City();
        c.code = "C" + nextId();
        c.name = name;
        c.latitude = latitude;
        c.longitude = longitude;
        cities.put(c.code, c);
        return c.code;
    }

    // ---------------------------------------------------------------- what the app left behind

    /** The last verification code sent to an account (email or phone), or null. */
    public synchronized String lastCode(String target) {
        for (Map.Entry<String, String> e : codes.entrySet()) {
            if (e.getKey().endsWith("|" + target)) return e.getValue();
        }
        return null;
    }

    public synchronized Account account(String account) {
        return accounts.get(account);
    }

    public synchronized List<Feedback> feedback() {
        return new ArrayList<>(feedback);
    }

    public synchronized Binding binding(String snNo) {
        return bindings.get(snNo);
    }

    /** The records of one kind ("dataStep", "dataHeartrate", ...) a user has uploaded. */
    public synchronized List<JsonObject> uploads(String account, String kind) {
        Account a = accounts.get(account);
        List<JsonObject> list = a == null ? null : a.uploads.get(kind);
        return list == null ? new ArrayList<>() : new ArrayList<>(list);
    }

    // ---------------------------------------------------------------- accounts and tokens

    synchronized String sendCode(int bizType, String target) {
        String code = String.format(Locale.ENGLISH, "%06d", random.nextInt(1000000));
        codes.put(bizType + "|" + target, code);
        return code;
    }

    synchronized boolean checkCode(int bizType, String target, String code) {
        String sent = codes.get(bizType + "|" + target);
        if (sent == null || !sent.equals(code)) return false;
        codes.remove(bizType + "|" + target);
        return true;
    }

    synchronized Account register(String account, String password, String loginType, String countryCode) {
        if (accounts.containsKey(account)) return null;
        Account a = new Account();
        a.id = String.valueOf(nextId());
        a.account = account;
        a.password = password;
        a.loginType = loginType;
        a.countryCode = countryCode;
        accounts.put(account, a);
        return a;
    }

    /** Checks the password and issues a new token; earlier tokens of the account become superseded. */
    synchronized String login(String account, String password) {
        Account a = accounts.get(account);
        if (a == null || password == null || !password.equals(a.password)) return null;
        for (Map.Entry<String, String> e : new ArrayList<>(tokens.entrySet())) {
            if (e.getValue().equals(a.id)) {
                tokens.remove(e.getKey());
                supersededTokens.put(e.getKey(), a.id);
            }
        }
        byte[] b = new byte[16];
        random.nextBytes(b);
        String token = hex(b);
        tokens.put(token, a.id);
        return token;
    }

    synchronized void logout(String token) {
        tokens.remove(token);
    }

    synchronized boolean isSuperseded(String token) {
        return token != null && supersededTokens.containsKey(token);
    }

    synchronized Account byToken(String token) {
        String id = token == null ? null : tokens.get(token);
        if (id == null) return null;
        for (Account a : accounts.values()) {
            if (a.id.equals(id)) return a;
        }
        return null;
    }

    synchronized void delete(Account a) {
        accounts.remove(a.account);
        tokens.values().removeIf(id -> id.equals(a.id));
        supersededTokens.values().removeIf(id -> id.equals(a.id));
    }

    synchronized List<Account> accounts() {
        return new ArrayList<>(accounts.values());
    }

    synchronized void bind(Binding b) {
        bindings.put(b.snNo, b);
    }

    synchronized void addFeedback(Feedback f) {
        feedback.add(f);
    }

    // ---------------------------------------------------------------- catalogue queries

    synchronized List<WatchModel> models() {
        return new ArrayList<>(models);
    }

    synchronized WatchModel model(long id) {
        for (WatchModel m : models) {
            if (m.id == id) return m;
        }
        return null;
    }

    synchronized List<InnerDial> innerDials(long modelId) {
        List<InnerDial> list = new ArrayList<>();
        for (InnerDial d : innerDials) {
            if (d.modelId == modelId) list.add(d);
        }
        return list;
    }

    synchronized List<OnlineDial> onlineDials(long modelId) {
        List<OnlineDial> list = new ArrayList<>();
        for (OnlineDial d : onlineDials) {
            if (d.modelId == modelId) list.add(d);
        }
        return list;
    }

    synchronized List<Firmware> firmware(long modelId) {
        List<Firmware> list = new ArrayList<>();
        for (Firmware f : firmware) {
            if (f.modelId == modelId) list.add(f);
        }
        return list;
    }

    synchronized City city(String code) {
        return code == null ? null : cities.get(code);
    }

    synchronized City cityByName(String name) {
        for (City c : cities.values()) {
            if (c.name.equalsIgnoreCase(name == null ? "" : name.trim())) return c;
        }
        return null;
    }

    /** The named city within 30 km of the position, else a new place named by its coordinates. */
    synchronized City cityAt(double latitude, double longitude) {
        City best = null;
        double bestKm = 30;
        for (City c : cities.values()) {
            double km = distanceKm(latitude, longitude, c.latitude, c.longitude);
            if (km <= bestKm) {
                best = c;
                bestKm = km;
            }
        }
        if (best != null) return best;
        String name = String.format(Locale.ENGLISH, "%.2f%s,%.2f%s", Math.abs(latitude), latitude >= 0 ? "N" : "S",
                Math.abs(longitude), longitude >= 0 ? "E" : "W");
        return cities.get(addCity(name, latitude, longitude));
    }

    // ---------------------------------------------------------------- files

    synchronized String putFile(String name, byte[] data) {
        files.put(name, data);
        return baseUrl + "/files/" + name;
    }

    /** Adds a satellite assistance (AGPS) file, served at /AGPS/{name} (the app asks agps-files.example/AGPS/...). */
    public synchronized void addAgpsFile(String name, byte[] data) {
        files.put("AGPS/" + name, data);
    }

    /** A stored file; fetching a dial file counts as a download of that dial. */
    synchronized byte[] file(String name) {
        byte[] data = files.get(name);
        if (data != null) {
            for (OnlineDial d : onlineDials) {
                if (d.file.endsWith("/files/" + name)) d.downloadNum++;
            }
        }
        return data;
    }

    // ---------------------------------------------------------------- health data

    /**
     * Stores uploaded records of one kind. A record replaces the earlier one of the same device and
     * day (for workouts: the same start time; for weight: the same day).
     */
    synchronized int store(Account a, String kind, JsonArray records) {
        List<JsonObject> list = a.uploads.computeIfAbsent(kind, k -> new ArrayList<>());
        int n = 0;
        for (JsonElement e : records) {
            if (!e.isJsonObject()) continue;
            JsonObject r = e.getAsJsonObject().deepCopy();
            String key = recordKey(kind, r);
            list.removeIf(old -> recordKey(kind, old).equals(key));
            r.addProperty("id", nextId());
            r.addProperty("userId", a.id);
            if ("dataWeight".equals(kind)) {
                r.addProperty("modifyTime", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH).format(new Date()));
            }
            list.add(r);
            n++;
        }
        return n;
    }

    private static String recordKey(String kind, JsonObject r) {
        String day = String.valueOf(seconds(longOf(r, "reportDatetime")));
        if ("dataWeight".equals(kind)) return day;
        String sn = r.has("snNo") && !r.get("snNo").isJsonNull() ? r.get("snNo").getAsString() : "";
        if ("dataSport".equals(kind)) return sn + "|" + seconds(longOf(r, "startTimestamp"));
        return sn + "|" + day;
    }

    /** The records of a kind whose report time lies in [start, end] (seconds or milliseconds). */
    synchronized List<JsonObject> query(Account a, String kind, long start, long end) {
        List<JsonObject> list = new ArrayList<>();
        long from = seconds(start);
        long to = end <= 0 ? Long.MAX_VALUE : seconds(end);
        for (JsonObject r : a.uploads.getOrDefault(kind, new ArrayList<>())) {
            long t = seconds(longOf(r, "reportDatetime"));
            if (t >= from && t <= to) list.add(r.deepCopy());
        }
        return list;
    }

    /** Today's total (steps or distance) of each user who joined the ranking, highest first. */
    synchronized List<Object[]> ranking(String arrayField) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        long dayStart = c.getTimeInMillis() / 1000;
        List<Object[]> rows = new ArrayList<>();
        for (Account a : accounts.values()) {
            if (a.config == null || longOf(a.config, "rankingFlag") != 1) continue;
            long total = 0;
            for (JsonObject r : a.uploads.getOrDefault("dataStep", new ArrayList<>())) {
                long t = seconds(longOf(r, "reportDatetime"));
                if (t < dayStart || t >= dayStart + 86400 || !r.has(arrayField) || r.get(arrayField).isJsonNull()) continue;
                for (String v : r.get(arrayField).getAsString().split(",")) {
                    try {
                        total += Math.round(Double.parseDouble(v.trim()));
                    } catch (NumberFormatException ignored) {
                    }
                }
            }
            rows.add(new Object[]{a, total});
        }
        rows.sort((x, y) -> Long.compare((Long) y[1], (Long) x[1]));
        return rows;
    }

    // ---------------------------------------------------------------- helpers

    static long longOf(JsonObject o, String name) {
        try {
            return o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsLong() : 0;
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /** A time in seconds; values that can only be milliseconds are divided by 1000. */
    static long seconds(long t) {
        return t > 100000000000L ? t / 1000 : t;
    }

    static double distanceKm(double lat1, double lon1, double lat2, double lon2) {
        double p1 = Math.toRadians(lat1), p2 = Math.toRadians(lat2);
        double dp = p2 - p1, dl = Math.toRadians(lon2 - lon1);
        double h = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(h), Math.sqrt(1 - h));
    }

    static String md5(byte[] data) {
        try {
            return hex(MessageDigest.getInstance("MD5").digest(data));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String hex(byte[] b) {
        StringBuilder s = new StringBuilder();
        for (byte x : b) s.append(String.format("%02x", x));
        return s.toString();
    }
}
