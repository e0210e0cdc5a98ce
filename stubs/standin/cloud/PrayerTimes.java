// Stand-in for the outside prayer-time service the app calls by absolute URL (its host is mapped to
// the cloud stand-in by the "watch.server" setting): the month's prayer times at a place, the qibla
// direction from a place and today's Hijri date, computed from what is asked. The sun-position times
// and the great-circle bearing to the Kaaba come from the Adhan library, the Hijri date from the
// JDK's Hijrah calendar; answers are in the service's envelope {"code":200,"status":"OK","data":...}.
package standin.cloud;

import com.batoulapps.adhan.CalculationMethod;
import com.batoulapps.adhan.Coordinates;
import com.batoulapps.adhan.Qibla;
import com.batoulapps.adhan.data.DateComponents;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.chrono.HijrahDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoField;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

class PrayerTimes {
    private PrayerTimes() {
    }

    /** The answer to GET /v1/calendar/{yyyy}/{MM}?latitude&longitude, /v1/qibla/{lat}/{lng} or /v1/gToH/{dd-MM-yyyy}. */
    static Map<String, Object> answer(String path, CloudServer.Call call) {
        String[] p = path.substring("/v1/".length()).split("/");
        Object data;
        if (p[0].equals("calendar")) {
            data = month(Integer.parseInt(p[1]), Integer.parseInt(p[2]), call.num("latitude"), call.num("longitude"));
        } else if (p[0].equals("qibla")) {
            double lat = Double.parseDouble(p[1]), lng = Double.parseDouble(p[2]);
            data = Collections.singletonMap("direction", new Qibla(new Coordinates(lat, lng)).direction);
        } else if (p[0].equals("gToH")) {
            HijrahDate h = HijrahDate.from(LocalDate.parse(p[1], DateTimeFormatter.ofPattern("dd-MM-yyyy")));
            Map<String, Object> month = new LinkedHashMap<>();
            month.put("number", h.get(ChronoField.MONTH_OF_YEAR));
            Map<String, Object> hijri = new LinkedHashMap<>();
            hijri.put("day", String.format(Locale.ENGLISH, "%02d", h.get(ChronoField.DAY_OF_MONTH)));
            hijri.put("month", month);
            hijri.put("year", String.valueOf(h.get(ChronoField.YEAR)));
            data = Collections.singletonMap("hijri", hijri);
        } else {
            throw new IllegalArgumentException("no prayer-time call " + path);
        }
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("code", 200);
        body.put("status", "OK");
        body.put("data", data);
        return body;
    }

    /** Each day of the month: its times as "HH:mm (zone)" in the place's zone, the day's noon as a timestamp in seconds. */
    private static List<Object> month(int year, int month, double lat, double lng) {
        TimeZone zone = TimeZone.getTimeZone(String.format(Locale.ENGLISH, "GMT%+03d:00", (int) Math.round(lng / 15.0)));
        SimpleDateFormat hm = new SimpleDateFormat("HH:mm", Locale.ENGLISH);
        hm.setTimeZone(zone);
        Coordinates place = new Coordinates(lat, lng);
        List<Object> days = new ArrayList<>();
        for (int day = 1; day <= LocalDate.of(year, month, 1).lengthOfMonth(); day++) {
            com.batoulapps.adhan.PrayerTimes t = new com.batoulapps.adhan.PrayerTimes(place, new DateComponents(year, month, day),
                    CalculationMethod.MUSLIM_WORLD_LEAGUE.getParameters());
            Map<String, Object> timings = new LinkedHashMap<>();
            Date[] times = {t.fajr, t.sunrise, t.dhuhr, t.asr, t.maghrib, t.isha};
            String[] names = {"Fajr", "Sunrise", "Dhuhr", "Asr", "Maghrib", "Isha"};
            for (int i = 0; i < names.length; i++) {
                if (times[i] != null) timings.put(names[i], hm.format(times[i]) + " (" + zone.getID() + ")");
            }
            long noon = LocalDate.of(year, month, day).atTime(12, 0).atZone(zone.toZoneId()).toEpochSecond();
            Map<String, Object> entry = new LinkedHashMap<>();
            entry.put("timings", timings);
            entry.put("date", Collections.singletonMap("timestamp", String.valueOf(noon)));
            entry.put("meta", Collections.singletonMap("timezone", zone.getID()));
            days.add(entry);
        }
        return days;
    }
}
