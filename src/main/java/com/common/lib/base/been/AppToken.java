package com.common.lib.base.been;

/**
 * OAuth token of a linked sharing account (Strava), stored as JSON in SharedToken.stravaInfo.
 * expires_at is in seconds; failNum counts failed uploads with this token.
 */
public class AppToken {
    public String access_token;
    public String refresh_token;
    public long expires_at;
    public int failNum;
}
