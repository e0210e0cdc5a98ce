/*
 * DialogFragment with cancel and confirm buttons; confirm closes it and posts true on the
 * LiveEventBus channel "syncNetData". It keeps no state of its own, so the sync work is done by
 * whatever observes that channel.
 */
package com.pelrorel.watch_app.dailog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.pelrorel.watch_app.R;
import com.pelrorel.watch_app.utils.ButtonUtils;

/**
 * Asks before the account's data is synced from the cloud; confirming posts "syncNetData", on
 * which the privacy screen starts the sync.
 */
public class SyncNetDataDialog extends DialogFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_sync_net_data, container, false);
        view.findViewById(R.id.tvCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        view.findViewById(R.id.tvSure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap that ButtonUtils flags as a fast repeat is dropped before anything runs,
                // so a double tap posts the event only once.
                if (ButtonUtils.isFastDoubleClick()) {
                    return;
                }
                dismiss();
                // Observers subscribe by this exact key, so the key string here and on the
                // receiving side must stay the same.
                LiveEventBus.get("syncNetData").post(true);
            }
        });
        return view;
    }
}
