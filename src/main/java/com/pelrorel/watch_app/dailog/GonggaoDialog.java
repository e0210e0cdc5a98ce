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
import com.pelrorel.watch_app.ui.GonggaoActivity;

/**
 * Tells the user that a notice has been published. "View" opens the notice screen, which records
 * that it was read; cancelling leaves it unread, so the dialog comes again on a later start.
 */
public class GonggaoDialog extends DialogFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_gonggao, container, false);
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
                if (getActivity() != null) {
                    startActivity(new Intent(getActivity(), GonggaoActivity.class));
                }
            }
        });
        return view;
    }
}
