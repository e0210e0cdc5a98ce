/*
 * Holds a ranking reply: a status and message beside a list of Rank entries, each pairing a user's
 * id, nickname and avatar with a place and a value. Rank implements Comparable on its place alone,
 * so a list of entries can be put in order with Collections.sort or List.sort without a separate
 * comparator.
 */
package com.net.been;

import java.util.List;

/**
 * Step or distance ranking reply, one entry per user.
 */
public class RankInfo {

    private String status;
    private String message;
    /**
     * Has no initializer, so it stays null until set; check it before iterating, whatever status
     * holds.
     */
    private List<Rank> data;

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

    public List<Rank> getData() {
        return data;
    }

    public void setData(List<Rank> data) {
        this.data = data;
    }

    /**
     * value is the step count, or the distance in centimetres.
     */
    public static class Rank implements Comparable<Rank> {

        private String userId;
        private String nickName;
        private String avatar;
        /**
         * rank and value are ints that default to 0 when never set, so an entry without a place
         * compares ahead of place 1.
         */
        private int rank;
        private int value;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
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

        public int getRank() {
            return rank;
        }

        public void setRank(int rank) {
            this.rank = rank;
        }

        public int getValue() {
            return value;
        }

        public void setValue(int value) {
            this.value = value;
        }

        /** By rank, first place first. */
        @Override
        public int compareTo(Rank other) {
            // Ascending on rank: rank 1 against rank 3 gives a negative number, so 1 sorts first.
            // Equal ranks give 0 and value is never consulted, so a stable sort such as
            // Collections.sort keeps tied entries in their list order.
            return Integer.compare(rank, other.rank);
        }
    }
}
