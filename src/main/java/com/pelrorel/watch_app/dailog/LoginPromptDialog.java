/*
 * A plain platform dialog that only passes its context to the base Dialog constructor.
 */
package com.pelrorel.watch_app.dailog;

import android.app.Dialog;
import android.content.Context;

import androidx.annotation.NonNull;

public class LoginPromptDialog extends Dialog {
    public LoginPromptDialog(@NonNull Context context) {
        super(context);
    }
}
