/*
 * Holds a watch model list reply: the envelope's data is a list of WatchInfo entries, each pairing
 * a numeric id with a code, a display name, an image and a dial file size limit. Looking up the
 * current watch means scanning the list for a matching code; the list is null if never set.
 */
package com.net.been;

import java.util.List;

/**
 * Watch model list. code is matched against the device code the watch reports.
 */
public class WatchIdInfo {

    private String status;
    private String message;
    /**
     * Null when never set; a scan for a matching code must check it first and may find no match.
     */
    private List<WatchInfo> data;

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

    public List<WatchInfo> getData() {
        return data;
    }

    public void setData(List<WatchInfo> data) {
        this.data = data;
    }

    /**
     * One watch model: id is the model mapping id used for dials and OTA.
     */
    public static class WatchInfo {

        /**
         * A long defaulting to 0 when never set, so 0 cannot be told from a missing id.
         */
        private long id;
        private String code;
        private String name;
        private String image;
        /**
         * An int with no unit stated here; it reads 0 when the reply omits it, which a size check
         * would treat as a zero limit.
         */
        private int dialFileSizeLimit;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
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

        public int getDialFileSizeLimit() {
            return dialFileSizeLimit;
        }

        public void setDialFileSizeLimit(int dialFileSizeLimit) {
            this.dialFileSizeLimit = dialFileSizeLimit;
        }
    }
}
