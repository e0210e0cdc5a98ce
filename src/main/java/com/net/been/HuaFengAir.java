/*
 * Binds the air quality reply: status and message, plus a data object whose only value is an
 * integer index.
 */
package com.net.been;

/**
 * Air quality reply of the HuaFeng weather feed.
 */
public class HuaFengAir {

    private String status;
    private String message;
    private Air data;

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

    public Air getData() {
        return data;
    }

    public void setData(Air data) {
        this.data = data;
    }

    /**
     * index is the air quality index.
     */
    public static class Air {

        /**
         * Starts at 0, so a reply without an index cannot be told apart from an index of 0.
         */
        private int index;

        public int getIndex() {
            return index;
        }

        public void setIndex(int index) {
            this.index = index;
        }
    }
}
