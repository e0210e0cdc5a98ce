// Stand-in for RxPermissions 3 (com.tbruyelle.rxpermissions3), which no registry here serves: only the members this app calls.
package com.tbruyelle.rxpermissions3;

import android.content.pm.PackageManager;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;

/**
 * Asks for runtime permissions through a fragment. The request goes through a headless child fragment
 * of the given one, so the system dialog's answer comes back to it; permissions already held are not
 * asked for again.
 */
public class RxPermissions {
    static final String TAG = RxPermissions.class.getName();

    private final Fragment mFragment;

    public RxPermissions(@NonNull Fragment fragment) {
        mFragment = fragment;
    }

    public boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(mFragment.requireContext(), permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** Asks for all the permissions and emits one Permission, granted only when every one was granted, then completes. */
    public Observable<Permission> requestEachCombined(final String... permissions) {
        return Observable.create(emitter -> {
            List<String> missing = new ArrayList<>();
            for (String p : permissions) {
                if (!isGranted(p)) missing.add(p);
            }
            if (missing.isEmpty()) {
                emitter.onNext(new Permission(TextUtils.join(", ", permissions), true, false));
                emitter.onComplete();
                return;
            }
            requester().request(missing.toArray(new String[0]), (granted, rationale) -> {
                if (emitter.isDisposed()) return;
                boolean all = true;
                boolean anyRationale = false;
                for (String p : permissions) {
                    int i = missing.indexOf(p);
                    if (i >= 0 && !granted[i]) all = false;
                    if (i >= 0 && rationale[i]) anyRationale = true;
                }
                emit(emitter, new Permission(TextUtils.join(", ", permissions), all, anyRationale));
            });
        });
    }

    private static void emit(ObservableEmitter<Permission> emitter, Permission permission) {
        emitter.onNext(permission);
        emitter.onComplete();
    }

    private RxPermissionsFragment requester() {
        FragmentManager fm = mFragment.getChildFragmentManager();
        RxPermissionsFragment f = (RxPermissionsFragment) fm.findFragmentByTag(TAG);
        if (f == null) {
            f = new RxPermissionsFragment();
            fm.beginTransaction().add(f, TAG).commitNow();
        }
        return f;
    }
}
