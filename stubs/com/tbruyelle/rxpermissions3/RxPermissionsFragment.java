// Stand-in for RxPermissions 3 (com.tbruyelle.rxpermissions3), which no registry here serves: only the members this app calls.
package com.tbruyelle.rxpermissions3;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import android.content.pm.PackageManager;
import android.util.SparseArray;

/** Headless fragment that sends the permission request and hands the answer to the waiting callback. */
public class RxPermissionsFragment extends Fragment {

    interface Callback {
        void onResult(boolean[] granted, boolean[] shouldShowRationale);
    }

    private final SparseArray<Callback> mPending = new SparseArray<>();
    private final SparseArray<String[]> mRequested = new SparseArray<>();
    private int mNextCode = 42;

    @SuppressWarnings("deprecation")
    void request(String[] permissions, Callback callback) {
        int code = mNextCode++ & 0xff;
        mPending.put(code, callback);
        mRequested.put(code, permissions);
        requestPermissions(permissions, code);
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Callback callback = mPending.get(requestCode);
        if (callback == null) return;
        String[] requested = mRequested.get(requestCode);
        mPending.remove(requestCode);
        mRequested.remove(requestCode);
        // An interrupted request answers with empty arrays: whatever is not reported granted counts as denied.
        boolean[] granted = new boolean[requested.length];
        boolean[] rationale = new boolean[requested.length];
        for (int i = 0; i < requested.length; i++) {
            for (int j = 0; j < permissions.length && j < grantResults.length; j++) {
                if (requested[i].equals(permissions[j])) granted[i] = grantResults[j] == PackageManager.PERMISSION_GRANTED;
            }
            rationale[i] = !granted[i] && shouldShowRequestPermissionRationale(requested[i]);
        }
        callback.onResult(granted, rationale);
    }
}
