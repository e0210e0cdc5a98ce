/*
 * Holds the reply that lists built-in dial images: status and message, plus a list of dials. Each
 * dial has an image, a name and a sort number, and compareTo uses the sort number so the list can
 * be ordered.
 */
package com.net.been;

import java.util.List;

/**
 * Built-in dial images of the current watch model.
 */
public class InnerDialInfo {

    private String status;
    private String message;
    private List<InnerDial> data;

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

    public List<InnerDial> getData() {
        return data;
    }

    public void setData(List<InnerDial> data) {
        this.data = data;
    }

    /**
     * One built-in dial; the natural order is by sort.
     */
    public static class InnerDial implements Comparable<InnerDial> {

        private String image;
        private String name;
        private int sort;

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        @Override
        public int compareTo(InnerDial o) {
            // Integer.compare avoids the overflow that subtracting sort values could hit. For
            // example, sort 1 against 3 gives a negative result and places 1 first; equal sort
            // values compare as 0.
            return Integer.compare(sort, o.sort);
        }
    }
}
