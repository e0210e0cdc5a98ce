package com.pelrorel.watch_app.dailog;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * Picks how the watch reminds of a habit: the vibration modes of the reminder mode list.
 */
public class HabitRemindDialog extends RemindModeDialog {

    public HabitRemindDialog(@NonNull Context context) {
        super(context);
    }
}
