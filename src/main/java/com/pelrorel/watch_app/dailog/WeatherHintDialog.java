/*
 * DialogFragment with a text and a single close button. The text is kept in txt and copied into
 * the TextView only when the view is created.
 */
package com.pelrorel.watch_app.dailog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.pelrorel.watch_app.R;

/**
 * Shows a weather hint text, set with setTxt before the dialog is added, with one button that
 * closes it.
 */
public class WeatherHintDialog extends DialogFragment {

    /**
     * Not saved in the fragment's arguments or saved state; it is null when setTxt was never
     * called.
     */
    private String txt;

    public void setTxt(String txt) {
        this.txt = txt;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_weather_hint, container, false);
        TextView content = view.findViewById(R.id.tvContext);
        // Calling setTxt after this point does not change the text on screen; a null txt leaves
        // the TextView empty.
        content.setText(txt);
        view.findViewById(R.id.tvSure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return view;
    }
}
