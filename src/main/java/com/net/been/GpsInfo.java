/*
 * Models a GPS reply as three levels: the envelope's status and message, a list of GpsData groups
 * each keyed by snNo, and inside each group a list of Gps records. The classes only store values;
 * every list and string stays null until set.
 */
package com.net.been;

import java.util.List;

public class GpsInfo {

    private String status;
    private String message;
    /**
     * Here GpsData means the nested GpsInfo.GpsData, since a member class hides the top-level
     * com.net.been.GpsData of the same package; the two have different fields, so passing one
     * where the other is expected does not compile.
     */
    private List<GpsData> data;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<GpsData> getData() {
        return data;
    }

    public void setData(List<GpsData> data) {
        this.data = data;
    }

    /**
     * A group holds no track data of its own, only the snNo and the Gps list; nothing checks that
     * each Gps snNo equals the group's.
     */
    public static class GpsData {

        private String snNo;
        private List<Gps> data;

        public String getSnNo() {
            return snNo;
        }

        public void setSnNo(String snNo) {
            this.snNo = snNo;
        }

        public List<Gps> getData() {
            return data;
        }

        public void setData(List<Gps> data) {
            this.data = data;
        }
    }


   /**
    * Carries the same fields as the top-level GpsData plus userId, yet is a separate class, so
    * converting between them is done field by field.
    */
   public static class Gps {

        /**
         * A long that reads 0 when never set.
         */
        private long reportDatetime;
        private String altitudeArr;
        private String code;
        private String distanceArr;
        /**
         * Coordinates and speed arrive as strings, not numbers, so they need parsing before any
         * arithmetic.
         */
        private String latitudeArr;
        private String longitudeArr;
        private String snNo;
        private String speedArr;
        private String timestampArr;
        private String userId;

        public long getReportDatetime() {
            return reportDatetime;
        }

        public void setReportDatetime(long reportDatetime) {
            this.reportDatetime = reportDatetime;
        }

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

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
