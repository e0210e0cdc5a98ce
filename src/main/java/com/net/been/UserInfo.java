/*
 * Holds a user profile reply: the envelope's data is one UserData object, not a list, carrying the
 * account id, display fields and body measurements. Numeric fields default to 0 and text fields to
 * null when the reply omits them, so a reader cannot tell a missing height from a height of 0.
 */
package com.net.been;

/**
 * User profile reply.
 */
public class UserInfo {

    private String status;
    private String message;
    /**
     * Null when never set; every profile field is reached through it, so it needs a null check
     * first.
     */
    private UserData data;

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

    public UserData getData() {
        return data;
    }

    public void setData(UserData data) {
        this.data = data;
    }

    /**
     * The profile. id is the account id, used locally as the user id.
     */
    public static class UserData {

        /**
         * A String here, while record ids in the history replies are longs, so comparing them
         * needs a conversion.
         */
        private String id;
        private String nickName;
        private String avatar;
        private String countryCode;
        /**
         * gender and unit are int codes whose meanings are not defined in this class; 0 is both
         * the default and possibly a real code.
         */
        private int gender;
        /**
         * height and weight are floats with no unit fixed here; both read 0.0f when absent.
         */
        private float height;
        private float weight;
        /**
         * Kept as text; its date format is not fixed in this class, so a caller must parse it.
         */
        private String birthday;
        private int unit;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getCountryCode() {
            return countryCode;
        }

        public void setCountryCode(String countryCode) {
            this.countryCode = countryCode;
        }

        public int getGender() {
            return gender;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public float getHeight() {
            return height;
        }

        public void setHeight(float height) {
            this.height = height;
        }

        public float getWeight() {
            return weight;
        }

        public void setWeight(float weight) {
            this.weight = weight;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public int getUnit() {
            return unit;
        }

        public void setUnit(int unit) {
            this.unit = unit;
        }
    }
}
