/*
 * Holds the qibla direction reply: an int code and a status, and data giving the direction for a
 * latitude and longitude.
 */
package com.net.been;

/**
 * Qibla direction reply of the prayer-time service.
 */
public class NetMuslimDirection {

    private int code;
    private String status;
    private Data data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * direction is in degrees from north.
     */
    public static class Data {

        /**
         * Both coordinates are primitives that read 0.0 until set.
         */
        private double latitude;
        private double longitude;
        /**
         * A double, so fractional degrees survive; it defaults to 0.0, the same value as due
         * north, when never set.
         */
        private double direction;

        public double getLatitude() {
            return latitude;
        }

        public void setLatitude(double latitude) {
            this.latitude = latitude;
        }

        public double getLongitude() {
            return longitude;
        }

        public void setLongitude(double longitude) {
            this.longitude = longitude;
        }

        public double getDirection() {
            return direction;
        }

        public void setDirection(double direction) {
            this.direction = direction;
        }
    }
}
