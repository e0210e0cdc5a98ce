/*
 * Static helpers for runtime permissions: checking that all of them are held, asking the system
 * only for those still missing, and reading the grant results that come back with the request
 * code.
 */
package com.pelrorel.watch_app;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class PermissionUtils {
    public static final int REQUEST_CODE_PERMISSIONS = 100;

    public static final int SCAN_DEVICE = 201;

    public static boolean hasPermissions(Activity context, String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Only permissions not yet granted are sent; if all are held, no dialog is shown and no result
     * callback follows.
     */
    public static void requestPermissions(Activity context, String[] permissions, int request_code) {
        List<String> permissionsToRequest = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                permissionsToRequest.add(permission);
            }
        }
        if (!permissionsToRequest.isEmpty()) {
            // A request_code of -1 falls back to REQUEST_CODE_PERMISSIONS, so 100 is used; any
            // other value, for example 201, is passed through unchanged.
            ActivityCompat.requestPermissions(context, permissionsToRequest.toArray(new String[0]), request_code == -1 ? REQUEST_CODE_PERMISSIONS : request_code);
        }
    }

    /**
     * Returns true for an empty array.
     */
    public static boolean areAllPermissionsGranted(int[] grantResults) {
        for (int grantResult : grantResults) {
            if (grantResult != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
