/*
 * Holds one page of a paged dial listing: the envelope wraps a StyleInfo with the current page
 * number, the page count and that page's DialInfo entries. curPage and totalPages let a reader
 * tell whether more pages follow, and each DialInfo carries its own style id and names, so entries
 * stay attributable once taken out of the page. Every nested object and list is null until set.
 */
package com.net.been;

import java.util.List;

/**
 * One page of the online dials of a style.
 */
public class StyleOnlineInfo {

    private String status;
    private String message;
    /**
     * Null when never set, in which case there is no page information at all, not just an empty
     * page.
     */
    private StyleInfo data;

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

    public StyleInfo getData() {
        return data;
    }

    public void setData(StyleInfo data) {
        this.data = data;
    }

    /**
     * Page number, page count and the dials of the page.
     */
    public static class StyleInfo {

        /**
         * Both are ints that default to 0, so a reply without them reads as page 0 of 0. Whether
         * counting starts at 0 or 1 is not fixed here; if it starts at 1, curPage 2 of totalPages
         * 5 leaves three pages still to fetch.
         */
        private int curPage;
        private int totalPages;
        /**
         * The dials of this page only; null when never set.
         */
        private List<DialInfo> data;

        public int getCurPage() {
            return curPage;
        }

        public void setCurPage(int curPage) {
            this.curPage = curPage;
        }

        public int getTotalPages() {
            return totalPages;
        }

        public void setTotalPages(int totalPages) {
            this.totalPages = totalPages;
        }

        public List<DialInfo> getData() {
            return data;
        }

        public void setData(List<DialInfo> data) {
            this.data = data;
        }
    }

    /**
     * One online dial.
     */
    public static class DialInfo {

        /**
         * id and dialStyleId are longs defaulting to 0 when never set, so a 0 id cannot be told
         * from a missing one.
         */
        private long id;
        private String name;
        /**
         * image and file are Strings whose format is not fixed in this class; both stay null when
         * absent.
         */
        private String image;
        private String file;
        private long dialStyleId;
        /**
         * Two separate name texts; this class picks neither, so choosing one is left to the
         * caller.
         */
        private String dialStyleName;
        private String dialStyleEnName;
        /**
         * An int defaulting to 0 when never set.
         */
        private int downloadNum;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getFile() {
            return file;
        }

        public void setFile(String file) {
            this.file = file;
        }

        public long getDialStyleId() {
            return dialStyleId;
        }

        public void setDialStyleId(long dialStyleId) {
            this.dialStyleId = dialStyleId;
        }

        public String getDialStyleName() {
            return dialStyleName;
        }

        public void setDialStyleName(String dialStyleName) {
            this.dialStyleName = dialStyleName;
        }

        public String getDialStyleEnName() {
            return dialStyleEnName;
        }

        public void setDialStyleEnName(String dialStyleEnName) {
            this.dialStyleEnName = dialStyleEnName;
        }

        public int getDownloadNum() {
            return downloadNum;
        }

        public void setDownloadNum(int downloadNum) {
            this.downloadNum = downloadNum;
        }
    }
}
