/*
 * DialogFragment that inflates its own layout with two buttons. Cancel only dismisses it; confirm
 * dismisses it and then starts AccessActivity from the hosting activity.
 */
package com.pelrorel.watch_app.dailog;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.pelrorel.watch_app.R;
import com.pelrorel.watch_app.ui.AccessActivity;

/**
 * Shown when sharing workouts to Strava has failed too often: confirming opens the Strava access
 * screen, where access can be granted again.
 */
public class SharedRefreshHintDialog extends DialogFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with attachToRoot false, because the fragment adds the returned view itself.
        View view = inflater.inflate(R.layout.dialog_shared_refresh, container, false);
        view.findViewById(R.id.tvCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        view.findViewById(R.id.tvSure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // getActivity() is null when the fragment is not attached, and in that case the
                // launch is skipped instead of failing in startActivity.
                if (getActivity() != null) {
                    startActivity(new Intent(getActivity(), AccessActivity.class));
                }
            }
        });
        return view;
    }
}
