// Stand-in for MobTech ShareSDK/MobSDK, which no registry here serves. There is no share service in this build: only the members this app calls.
package cn.sharesdk.facebook;

/** Name of the Facebook share target, for ShareSDK.getPlatform. */
public final class Facebook {
    public static final String NAME = "Facebook";

    private Facebook() {
    }
}
