/*
 * Geographic helpers. One gives the distance in meters between two coordinates via
 * Location.distanceBetween. The other shifts a LatLng using polynomial and sine offset terms.
 * transformFromWGSToGCJ leaves points outside a latitude/longitude rectangle unchanged. Otherwise
 * it gets raw offsets from transformLat and transformLon around longitude 105 and latitude 35 and
 * scales them into degrees with ellipsoid curvature radii.
 */
package com.pelrorel.watch_app.utils;

import android.location.Location;

import com.google.android.gms.maps.model.LatLng;

public class GpsUtils {
    /**
     * Ellipsoid parameters used only by transformFromWGSToGCJ.
     */
    private static  double eccentricitySquared = 0.006693421622965943;
    private static  double semiMajorAxis = 6378245;
    private static final double EARTH_RADIUS = 6378137;

    /**
     * Returns the distance in meters. One slot is enough because only the distance is read, not
     * the bearings.
     */
    public static float gps2m(double lat_a, double lng_a, double lat_b, double lng_b) {

        float[] results = new float[1];
        Location.distanceBetween(lat_a, lng_a, lat_b, lng_b, results);
        return results[0];

    }

    /**
     * 转换经纬度WGS84到GCJ-02坐标系
     */
    public static LatLng transformFromWGSToGCJ(LatLng varlatlng) {
        // Points outside the rectangle come back as a new LatLng with the same values.
        if (outOfChina(varlatlng.latitude, varlatlng.longitude)) {
            return new LatLng(varlatlng.latitude, varlatlng.longitude);
        }
        // Offsets are measured from longitude 105 and latitude 35. For lat 39.9, lon 116.4 the
        // terms receive x = 11.4 and y = 4.9.
        double dLat = transformLat(varlatlng.longitude - 105.0,
                varlatlng.latitude - 35.0);
        double dLon = transformLon(varlatlng.longitude - 105.0,
                varlatlng.latitude - 35.0);
        double radLat = varlatlng.latitude / 180.0 * Math.PI;
        double magic = Math.sin(radLat);
        magic = 1 - eccentricitySquared * magic * magic;
        double sqrtMagic = Math.sqrt(magic);
        // Converts the offsets to degrees. dLat is divided by the meridian radius
        // a(1-e²)/(1-e²sin²φ)^1.5 and dLon by the parallel radius a/√(1-e²sin²φ)·cosφ, each times
        // π/180.
        dLat = (dLat * 180.0) / ((semiMajorAxis * (1 - eccentricitySquared)) / (magic * sqrtMagic) * Math.PI);
        dLon = (dLon * 180.0) / (semiMajorAxis / sqrtMagic * Math.cos(radLat) * Math.PI);
        return new LatLng(varlatlng.latitude + dLat, varlatlng.longitude + dLon);
    }

    /**
     * 转换纬度
     */
    public static double transformLat(double x, double y) {
        // x is the longitude offset and y the latitude offset. Taking the absolute value keeps the
        // square root real for negative x.
        double returnData = -100.0 + 2 * x + 3 * y + 0.2 * y * y + 0.1 * x * y
                + Math.sqrt(x >0?x:(-x)) * 0.2;
        returnData += (20.0 * Math.sin(6.0 * x * Math.PI) + 20.0 * Math
                .sin(2.0 * x * Math.PI)) * 2.0 / 3.0;
        returnData += (20.0 * Math.sin(y * Math.PI) + 40.0 * Math
                .sin(y / 3.0 * Math.PI)) * 2.0 / 3.0;
        returnData += (160.0 * Math.sin(y / 12.0 * Math.PI) + 320 * Math.sin(y
                * Math.PI / 30.0)) * 2.0 / 3.0;
        return returnData;
    }

    /** 转换经度
     */
    public static double transformLon(double x, double y) {
        // Same argument order as transformLat: x is the longitude offset and y the latitude
        // offset.
        double returnData = 300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + 0.1
                * Math.sqrt( x > 0? x: (-x) );
        returnData += (20.0 * Math.sin(6.0 * x * Math.PI) + 20.0 * Math
                .sin(2.0 * x * Math.PI)) * 2.0 / 3.0;
        returnData += (20.0 * Math.sin(x * Math.PI) + 40.0 * Math
                .sin(x / 3.0 * Math.PI)) * 2.0 / 3.0;
        returnData += (150.0 * Math.sin(x / 12.0 * Math.PI) + 300.0 * Math
                .sin(x / 30.0 * Math.PI)) * 2.0 / 3.0;
        return returnData;
    }

    public static boolean outOfChina(double lat, double lon) {
        // A plain rectangle, not a border outline. For example, latitude 60 is above 55.8271 and
        // counts as outside.
        return lon < 72.004 || lon > 137.8347 || lat < 0.8293 || lat > 55.8271;
    }
}
