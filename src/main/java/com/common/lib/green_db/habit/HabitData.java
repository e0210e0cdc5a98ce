package com.common.lib.green_db.habit;

/**
 * One entry of a HabitRecordCache day record, stored as JSON by HabitConvert. Nothing in the app
 * fills or reads its values yet, so it carries no fields.
 */
public class HabitData {
}
