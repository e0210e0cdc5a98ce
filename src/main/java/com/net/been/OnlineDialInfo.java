/*
 * Holds the online dial catalogue reply: status and message, then a list of dial styles. Each
 * style holds its id and the dials that belong to it. Each OnlineDial repeats the style id and
 * names, and adds an image, a file, a download count and the locally filled nameRes. Everything is
 * plain state with direct getters and setters.
 */
package com.net.been;

import java.util.List;

/**
 * Online dials of the current watch model, grouped by dial style.
 */
public class OnlineDialInfo {

    private String status;
    private String message;
    /**
     * Null until set; the setter keeps the given list reference.
     */
    private List<DialList> data;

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

    public List<DialList> getData() {
        return data;
    }

    public void setData(List<DialList> data) {
        this.data = data;
    }

    /**
     * The dials of one style.
     */
    public static class DialList {

        /**
         * A primitive long, so an unset style id reads as 0.
         */
        private long dialStyleId;
        /**
         * Each dial here also carries its own dialStyleId; nothing checks that it equals the
         * group's id.
         */
        private List<OnlineDial> dialOnlineList;

        public long getDialStyleId() {
            return dialStyleId;
        }

        public void setDialStyleId(long dialStyleId) {
            this.dialStyleId = dialStyleId;
        }

        public List<OnlineDial> getDialOnlineList() {
            return dialOnlineList;
        }

        public void setDialOnlineList(List<OnlineDial> dialOnlineList) {
            this.dialOnlineList = dialOnlineList;
        }
    }

    /**
     * One online dial. nameRes is set locally (string id of the style name).
     */
    public static class OnlineDial {

        private long id;
        private String name;
        private String image;
        /**
         * image and file are separate strings; nothing here derives one from the other.
         */
        private String file;
        private long dialStyleId;
        private String dialStyleName;
        private String dialStyleEnName;
        /**
         * An int count taken as received; it reads 0 when never set.
         */
        private int downloadNum;
        /**
         * This value is not filled from the reply here; it reads 0 until a caller sets it. 0 is
         * never a valid Android resource id, so 0 means unassigned.
         */
        private int nameRes;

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

        public int getNameRes() {
            return nameRes;
        }

        public void setNameRes(int nameRes) {
            this.nameRes = nameRes;
        }
    }
}
