package com.pelrorel.watch_app;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract.CommonDataKinds.Phone;

/**
 * Test helper standing in for the phone's contacts provider (the host's part): one contact, id 7, whose row
 * answers both the picked contact URI and the phone-number lookup.
 */
public class PhoneContacts extends ContentProvider {
    public static final String NAME = "Dana Moss";
    public static final String NUMBER = "+44 20 7946 0018";

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        java.util.Map<String, Object> row = new java.util.LinkedHashMap<>();
        row.put(Phone._ID, 7);
        row.put(Phone.CONTACT_ID, 7);
        row.put(Phone.DISPLAY_NAME, NAME);
        row.put(Phone.NUMBER, NUMBER);
        row.put(Phone.TYPE, Phone.TYPE_MOBILE);
        String[] columns = projection != null ? projection : row.keySet().toArray(new String[0]);
        MatrixCursor c = new MatrixCursor(columns);
        Object[] values = new Object[columns.length];
        for (int i = 0; i < columns.length; i++) values[i] = row.get(columns[i]);
        c.addRow(values);
        return c;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
