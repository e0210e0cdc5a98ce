/*
 * Fragment-hosted prompt that shows a hint text from the shared library and offers cancel or
 * submit. Cancel only closes it, while submit closes it and then fires the DialogSubmitListener.
 */
package com.pelrorel.watch_app.dailog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.pelrorel.watch_app.R;
import com.pelrorel.watch_app.api.DialogSubmitListener;
import com.pelrorel.watch_app.utils.ButtonUtils;

public class DownAppDialog extends DialogFragment {

    DialogSubmitListener dialogSubmitListener;

    /**
     * Empty constructor lets the framework recreate the fragment; an instance made this way has no
     * listener, so submit only closes it.
     */
    public DownAppDialog() {
    }

    public DownAppDialog(DialogSubmitListener dialogSubmitListener) {
        this.dialogSubmitListener = dialogSubmitListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_access, container, false);
        TextView hint = view.findViewById(R.id.hintTxt);
        view.findViewById(R.id.tvCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DownAppDialog.this.dismiss();
            }
        });
        view.findViewById(R.id.submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns early when ButtonUtils reports a fast double click, so a quick repeat
                // tap neither dismisses nor submits again.
                if (ButtonUtils.isFastDoubleClick()) return;
                DownAppDialog.this.dismiss();
                if(dialogSubmitListener!=null){
                    dialogSubmitListener.submit();
                }
            }
        });
        // The hint comes from the shared library's string resources and replaces whatever text the
        // layout holds.
        hint.setText(getString(com.common.lib.R.string.down_health));
        return view;
    }
}
