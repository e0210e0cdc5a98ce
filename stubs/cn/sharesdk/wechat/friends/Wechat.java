// Stand-in for MobTech ShareSDK/MobSDK, which no registry here serves. There is no share service in this build: only the members this app calls.
package cn.sharesdk.wechat.friends;

/** Name of the Wechat share target, for ShareSDK.getPlatform. */
public final class Wechat {
    public static final String NAME = "Wechat";

    private Wechat() {
    }
}
