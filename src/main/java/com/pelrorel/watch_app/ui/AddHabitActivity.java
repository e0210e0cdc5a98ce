package com.pelrorel.watch_app.ui;

/**
 * Adds or edits a habit of the G01-style watches (opened from the habit list with the optional
 * "habitInfo" extra). Those watches take the same habit data as the G03 ones, so the screen is
 * the G03 habit editor.
 */
public class AddHabitActivity extends AddG03HabitActivity {
}
