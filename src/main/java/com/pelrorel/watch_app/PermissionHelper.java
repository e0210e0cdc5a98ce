/*
 * Checks that every listed permission is already held and only then calls the listener's granted
 * callback; it never asks the user for anything.
 */
package com.pelrorel.watch_app;

import android.content.Context;

import androidx.core.content.PermissionChecker;

public class PermissionHelper {

    public static void request(Context context, String[] permissions, PermissionListener listener) {
        if (checkPermission(context, permissions)) {
            if(listener!=null) listener.granted();
        }
    }

    protected static boolean checkPermission(Context context, String[] permissions) {
        for(String it:permissions){
            int hasPerm = PermissionChecker.checkSelfPermission(context, it);
            // One missing permission is enough to return false, and an empty array returns true.
            if (hasPerm != PermissionChecker.PERMISSION_GRANTED){
                return false;
            }
        }
        return true;
    }

    public interface PermissionListener {
        void granted();
        void denied();
    }
}
