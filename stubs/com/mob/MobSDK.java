// Stand-in for MobTech ShareSDK/MobSDK, which no registry here serves. There is no share service in this build: only the members this app calls.
package com.mob;

import android.content.Context;

/** Keeps the app context and the user's answer to the share service's privacy policy. */
public final class MobSDK {
    private static Context sContext;
    private static volatile Boolean sPolicyGranted;

    private MobSDK() {
    }

    public static void init(Context context) {
        sContext = context == null ? null : context.getApplicationContext();
    }

    public static Context getContext() {
        return sContext;
    }

    /** Records the answer locally and reports that it was recorded. */
    public static void submitPolicyGrantResult(boolean granted, OperationCallback<Void> callback) {
        sPolicyGranted = granted;
        if (callback != null) callback.onComplete(null);
    }

    /** The recorded answer, or null before one was given. */
    public static Boolean getPolicyGrantResult() {
        return sPolicyGranted;
    }
}
