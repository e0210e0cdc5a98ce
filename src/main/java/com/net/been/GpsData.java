/*
 * Holds one GPS track report as plain fields: six series stored as single strings, a code, an snNo
 * value and a long reportDatetime. It is unrelated to GpsInfo.GpsData, which only groups
 * GpsInfo.Gps records; GpsInfo.Gps carries these same fields plus userId.
 */
package com.net.been;

public class GpsData {
    /**
     * altitudeArr : string
     * code : string
     * distanceArr : string
     * latitudeArr : string
     * longitudeArr : string
     * reportDatetime : 0
     * snNo : string
     * speedArr : string
     * timestampArr : string
     */

    private String altitudeArr;
    /**
     * Nothing here parses the series or checks that latitude, longitude and the other arrays line
     * up entry by entry, so a length mismatch passes through unnoticed.
     */
    private String code;
    private String distanceArr;
    private String latitudeArr;
    private String longitudeArr;
    /**
     * Defaults to 0 if never set, so 0 cannot be told apart from a missing time.
     */
    private long reportDatetime;
    private String snNo;
    private String speedArr;
    private String timestampArr;


    public String getAltitudeArr() {
        return altitudeArr;
    }

    public void setAltitudeArr(String altitudeArr) {
        this.altitudeArr = altitudeArr;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDistanceArr() {
        return distanceArr;
    }

    public void setDistanceArr(String distanceArr) {
        this.distanceArr = distanceArr;
    }

    public String getLatitudeArr() {
        return latitudeArr;
    }

    public void setLatitudeArr(String latitudeArr) {
        this.latitudeArr = latitudeArr;
    }

    public String getLongitudeArr() {
        return longitudeArr;
    }

    public void setLongitudeArr(String longitudeArr) {
        this.longitudeArr = longitudeArr;
    }

    public long getReportDatetime() {
        return reportDatetime;
    }

    public void setReportDatetime(long reportDatetime) {
        this.reportDatetime = reportDatetime;
    }

    public String getSnNo() {
        return snNo;
    }

    public void setSnNo(String snNo) {
        this.snNo = snNo;
    }

    public String getSpeedArr() {
        return speedArr;
    }

    public void setSpeedArr(String speedArr) {
        this.speedArr = speedArr;
    }

    public String getTimestampArr() {
        return timestampArr;
    }

    public void setTimestampArr(String timestampArr) {
        this.timestampArr = timestampArr;
    }
}
