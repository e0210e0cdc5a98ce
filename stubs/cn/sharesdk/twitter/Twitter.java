// Stand-in for MobTech ShareSDK/MobSDK, which no registry here serves. There is no share service in this build: only the members this app calls.
package cn.sharesdk.twitter;

/** Name of the Twitter share target, for ShareSDK.getPlatform. */
public final class Twitter {
    public static final String NAME = "Twitter";

    private Twitter() {
    }
}
