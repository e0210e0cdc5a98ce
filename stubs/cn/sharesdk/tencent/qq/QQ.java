// Stand-in for MobTech ShareSDK/MobSDK, which no registry here serves. There is no share service in this build: only the members this app calls.
package cn.sharesdk.tencent.qq;

/** Name of the QQ share target, for ShareSDK.getPlatform. */
public final class QQ {
    public static final String NAME = "QQ";

    private QQ() {
    }
}
