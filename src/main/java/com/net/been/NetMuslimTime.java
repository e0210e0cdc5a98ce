/*
 * Holds a date conversion reply: an int code and a status, then data whose hijri part carries the
 * converted date. That part holds the date as text, a day, a month object and a year.
 */
package com.net.been;

/**
 * Gregorian to Hijri date reply of the prayer-time service.
 */
public class NetMuslimTime {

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
     * The converted date.
     */
    public static class Data {

        /**
         * Null until set; every read of the converted date goes through it.
         */
        private Hijri hijri;

        public Hijri getHijri() {
            return hijri;
        }

        public void setHijri(Hijri hijri) {
            this.hijri = hijri;
        }
    }

    /**
     * day and year are text, month carries its number.
     */
    public static class Hijri {

        /**
         * The whole date is kept as one string beside its separate day, month and year parts;
         * nothing here keeps them consistent.
         */
        private String date;
        private String day;
        /**
         * An object, not text, so getMonth() may return null while day and year are set.
         */
        private Month month;
        private String year;

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getDay() {
            return day;
        }

        public void setDay(String day) {
            this.day = day;
        }

        public Month getMonth() {
            return month;
        }

        public void setMonth(Month month) {
            this.month = month;
        }

        public String getYear() {
            return year;
        }

        public void setYear(String year) {
            this.year = year;
        }
    }

    /**
     * number is 1..12.
     */
    public static class Month {

        /**
         * A String, so callers parse it before doing arithmetic: Integer.parseInt("9") gives 9,
         * and a non-numeric value throws NumberFormatException.
         */
        private String number;
        private String en;

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public String getEn() {
            return en;
        }

        public void setEn(String en) {
            this.en = en;
        }
    }
}
