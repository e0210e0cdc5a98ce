// Stand-in for MobTech ShareSDK/MobSDK, which no registry here serves. There is no share service in this build: only the members this app calls.
package cn.sharesdk.framework;

public final class ShareSDK {
    private ShareSDK() {
    }

    /** The share target with this name (see the NAME constants of the platform classes). */
    public static Platform getPlatform(String name) {
        return new Platform(name);
    }
}
