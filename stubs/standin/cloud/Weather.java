// Stand-in for the weather feeds of the app's cloud server (its own QWeather-style feed and the
// AccuWeather-style "HuaFeng" feed): a small climate model computed from a place and a date.
package standin.cloud;

import java.util.Calendar;
import java.util.Locale;
import java.util.Random;
import java.util.TimeZone;

/**
 * One day of weather at a place. Sunrise, sunset, the UV index and the moon phase are computed
 * astronomically; temperatures follow latitude and season; cloud, rain and wind vary from day to
 * day with a seed taken from the place and the date, so the same question gets the same answer.
 */
class Weather {
    enum Sky {SUNNY, CLOUDY, OVERCAST, RAIN, SNOW}

    final String date;          // yyyy-MM-dd in the place's zone
    final long midnight;        // epoch seconds of the place's local midnight
    final TimeZone zone;
    final int sunriseMinute;    // minutes after local midnight, -1 when the sun does not rise
    final int sunsetMinute;
    final double tempMin;
    final double tempMax;
    final Sky sky;
    final int cloud;
    final int humidity;
    final int uvIndex;
    final int windScale;        // Beaufort 1..5
    final int aqi;
    final double moonAge;       // days since new moon

    /** The weather of the day that is dayOffset days after today at the place. */
    Weather(double latitude, double longitude, String placeKey, int dayOffset) {
        int offsetHours = (int) Math.round(longitude / 15.0);
        zone = TimeZone.getTimeZone(String.format(Locale.ENGLISH, "GMT%+03d:00", offsetHours));
        Calendar c = Calendar.getInstance(zone, Locale.ENGLISH);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        c.add(Calendar.DAY_OF_MONTH, dayOffset);
        midnight = c.getTimeInMillis() / 1000;
        date = String.format(Locale.ENGLISH, "%04d-%02d-%02d", c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH));
        int n = c.get(Calendar.DAY_OF_YEAR);

        // Sun: declination, equation of time and the hour angle of a -0.833 degree sun.
        double decl = Math.toRadians(23.44) * Math.sin(2 * Math.PI * (284 + n) / 365.0);
        double b = 2 * Math.PI * (n - 81) / 364.0;
        double eotMinutes = 9.87 * Math.sin(2 * b) - 7.53 * Math.cos(b) - 1.5 * Math.sin(b);
        double noon = 720 - 4 * (longitude - 15 * offsetHours) - eotMinutes;
        double phi = Math.toRadians(latitude);
        double cosH = (Math.sin(Math.toRadians(-0.833)) - Math.sin(phi) * Math.sin(decl)) / (Math.cos(phi) * Math.cos(decl));
        if (cosH >= 1) {
            sunriseMinute = -1;
            sunsetMinute = -1;
        } else {
            double half = cosH <= -1 ? 719 : Math.toDegrees(Math.acos(cosH)) * 4;
            sunriseMinute = (int) Math.round(noon - half);
            sunsetMinute = (int) Math.round(noon + half);
        }

        Random r = new Random((placeKey + "|" + date).hashCode());
        double absLat = Math.abs(latitude);
        double season = Math.cos(2 * Math.PI * (n - 200) / 365.0) * (latitude >= 0 ? 1 : -1);
        double mean = 27 - 0.33 * absLat + 0.18 * absLat * season + (r.nextDouble() * 6 - 3);
        tempMax = Math.round((mean + 4 + r.nextDouble() * 3) * 10) / 10.0;
        tempMin = Math.round((mean - 4 - r.nextDouble() * 3) * 10) / 10.0;
        int roll = r.nextInt(100);
        sky = roll < 40 ? Sky.SUNNY : roll < 65 ? Sky.CLOUDY : roll < 80 ? Sky.OVERCAST : tempMin > 1 ? Sky.RAIN : Sky.SNOW;
        int[] clouds = {10, 45, 90, 95, 95};
        int[] humid = {40, 55, 70, 90, 85};
        cloud = clouds[sky.ordinal()];
        humidity = Math.min(100, humid[sky.ordinal()] + r.nextInt(10));
        double noonElevation = Math.PI / 2 - Math.abs(phi - decl);
        double clear = noonElevation <= 0 ? 0 : 12 * Math.pow(Math.sin(noonElevation), 2.5);
        uvIndex = (int) Math.round(Math.min(11, clear * (1 - 0.7 * cloud / 100.0)));
        windScale = 1 + r.nextInt(5);
        aqi = 15 + r.nextInt(166);
        double julian = midnight / 86400.0 + 2440587.5 + 0.5;
        moonAge = ((julian - 2451550.1) % 29.530588853 + 29.530588853) % 29.530588853;
    }

    boolean isDaylight(long epochSeconds) {
        long minute = (epochSeconds - midnight) / 60;
        return sunriseMinute >= 0 && minute >= sunriseMinute && minute < sunsetMinute;
    }

    /** Temperature at a moment of the day: lowest at 05:00, highest at 15:00. */
    double tempAt(long epochSeconds) {
        double hour = (epochSeconds - midnight) / 3600.0;
        double x = hour >= 5 && hour <= 15 ? (hour - 5) / 10 : (hour > 15 ? 1 - (hour - 15) / 14 : 1 - (hour + 9) / 14);
        return Math.round((tempMin + (tempMax - tempMin) * (1 - Math.cos(Math.PI * x)) / 2) * 10) / 10.0;
    }

    String clock(int minute) {
        if (minute < 0) return "";
        int m = ((minute % 1440) + 1440) % 1440;
        return String.format(Locale.ENGLISH, "%02d:%02d", m / 60, m % 60);
    }

    /** QWeather icon code of the day or the night. */
    String qIcon(boolean day) {
        switch (sky) {
            case SUNNY: return day ? "100" : "150";
            case CLOUDY: return day ? "101" : "151";
            case OVERCAST: return "104";
            case RAIN: return "305";
            default: return "400";
        }
    }

    /** AccuWeather-style icon number of the day or the night. */
    int accuIcon(boolean day) {
        switch (sky) {
            case SUNNY: return day ? 1 : 33;
            case CLOUDY: return day ? 4 : 35;
            case OVERCAST: return day ? 7 : 38;
            case RAIN: return 18;
            default: return 22;
        }
    }

    String phrase(boolean day) {
        switch (sky) {
            case SUNNY: return day ? "Sunny" : "Clear";
            case CLOUDY: return "Partly cloudy";
            case OVERCAST: return "Cloudy";
            case RAIN: return "Rain";
            default: return "Snow";
        }
    }

    String windScales() {
        return windScale + "-" + (windScale + 1);
    }

    /** Wind speed in km/h in the middle of the Beaufort scale. */
    double windKmh() {
        double[] mid = {0, 3, 9, 15, 24, 34, 44};
        return mid[windScale];
    }

    /** QWeather moon phase icon 800 (new) .. 807 (waning crescent). */
    String moonIcon() {
        return String.valueOf(800 + (int) Math.round(moonAge / 29.530588853 * 8) % 8);
    }

    String moonPhase() {
        String[] names = {"New", "WaxingCrescent", "First", "WaxingGibbous", "Full", "WaningGibbous", "Last", "WaningCrescent"};
        return names[(int) Math.round(moonAge / 29.530588853 * 8) % 8];
    }

    String aqiLevel() {
        return aqi <= 50 ? "1" : aqi <= 100 ? "2" : aqi <= 150 ? "3" : "4";
    }

    String aqiCategory() {
        return aqi <= 50 ? "Good" : aqi <= 100 ? "Moderate" : aqi <= 150 ? "Unhealthy (Sensitive)" : "Unhealthy";
    }
}
