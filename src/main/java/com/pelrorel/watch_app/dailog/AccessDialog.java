/*
 * Shows a confirm/cancel prompt as a DialogFragment, with text asking the user to confirm either
 * granting or revoking authorization, chosen by hintType at construction. Cancel only closes the
 * dialog. Submit closes it and then passes control to the supplied DialogSubmitListener, which
 * does the actual work.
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
import com.pelrorel.watch_app.api.DialogSubmitListener;
import com.pelrorel.watch_app.utils.ButtonUtils;

public class AccessDialog extends DialogFragment {
    int hintType;//标识，0是确认授权,1是解除授权
    DialogSubmitListener dialogSubmitListener;

    public AccessDialog() {
    }

    /**
     * A null listener is allowed; submit then only closes the dialog.
     */
    public AccessDialog(int hintType, DialogSubmitListener dialogSubmitListener){
        this.hintType = hintType;
        this.dialogSubmitListener = dialogSubmitListener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_access, container, false);
        TextView hintView = view.findViewById(R.id.hintTxt);
        view.findViewById(R.id.tvCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        view.findViewById(R.id.submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores a rapid second tap so that one confirmation cannot trigger submit()
                // twice.
                if (ButtonUtils.isFastDoubleClick()){
                    return;
                }
                // The dialog is dismissed before the callback, so the listener runs with the
                // dialog already closing.
                dismiss();
                if (dialogSubmitListener != null){
                    dialogSubmitListener.submit();
                }
            }
        });
        // Any value other than 0, not just 1, falls through to the revoke text.
        if (hintType == 0){
            hintView.setText(getString(com.common.lib.R.string.sure_authorize));
        }else {
            hintView.setText(getString(com.common.lib.R.string.sure_revoke));
        }
        return view;
    }

}
