/*
 * Holds a response that lists Ota entries under a status and a message. Each Ota describes one
 * item with a file, a type, a check code and a float versionNo. Ota implements Comparable, so a
 * list of entries can be sorted by versionNo, lowest first, or searched for its highest version
 * with the standard collection helpers.
 */
package com.net.been;

import java.util.List;

public class OtaInfo {

    private String message;
    private String status;
    private List<Ota> data;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<Ota> getData() {
        return data;
    }

    public void setData(List<Ota> data) {
        this.data = data;
    }

    public static class Ota implements Comparable<Ota> {

        private String file;
        /**
         * An int flag whose values mean whatever the reading code decides.
         */
        private int forceUpgradeFlag;
        private long id;
        private String modelCustomerMappingName;
        private String type;
        private String verifyCode;
        /**
         * A float, so a version written 1.10 is stored as 1.1 and compares below 1.2.
         */
        private float versionNo;

        public String getFile() {
            return file;
        }

        public void setFile(String file) {
            this.file = file;
        }

        public int getForceUpgradeFlag() {
            return forceUpgradeFlag;
        }

        public void setForceUpgradeFlag(int forceUpgradeFlag) {
            this.forceUpgradeFlag = forceUpgradeFlag;
        }

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getModelCustomerMappingName() {
            return modelCustomerMappingName;
        }

        public void setModelCustomerMappingName(String modelCustomerMappingName) {
            this.modelCustomerMappingName = modelCustomerMappingName;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getVerifyCode() {
            return verifyCode;
        }

        public void setVerifyCode(String verifyCode) {
            this.verifyCode = verifyCode;
        }

        public float getVersionNo() {
            return versionNo;
        }

        public void setVersionNo(float versionNo) {
            this.versionNo = versionNo;
        }

        /**
         * Orders entries by versionNo only: 2.0 against 1.5 returns 1, and 1.5 against 1.5 returns
         * 0. A null argument also returns 0, so null counts as equal. A NaN on either side makes
         * both tests false and returns -1.
         */
        @Override
        public int compareTo(Ota o) {
            if (o != null) {
                if (this.versionNo > o.versionNo) {
                    return 1;
                } else if (this.versionNo == o.versionNo){
                    return 0;
                } else {
                    return -1;
                }
            }
            return 0;
        }
    }
}
