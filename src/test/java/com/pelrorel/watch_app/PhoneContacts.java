package com.pelrorel.watch_app;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract.CommonDataKinds.Phone;

/**
 * Test helper standing in for the phone's contacts provider (the host's part): two contacts, ids 7 and 8. As the
 * real provider does, a picked contact URI answers that contact, a contact_id selection its phone rows, and the
 * phone-number lookup the contact with that number.
 */
public class PhoneContacts extends ContentProvider {
    public static final String NAME = "Dana Moss";
    public static final String NUMBER = "+44 20 7946 0018";
    public static final String SECOND_NAME = "Omar Price";
    public static final String SECOND_NUMBER = "+44 20 7946 0957";

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        String[] columns = projection != null ? projection
                : new String[]{Phone._ID, Phone.CONTACT_ID, Phone.DISPLAY_NAME, Phone.NUMBER, Phone.TYPE};
        MatrixCursor c = new MatrixCursor(columns);
        java.util.regex.Matcher byContact = java.util.regex.Pattern.compile("contact_id\\s*=\\s*(\\S+)")
                .matcher(selection == null ? "" : selection);
        String id = byContact.find() ? ("?".equals(byContact.group(1)) ? args[0] : byContact.group(1))
                : uri.getPath().startsWith("/contacts/") ? uri.getLastPathSegment() : null;
        String number = uri.getPath().startsWith("/phone_lookup/") ? uri.getLastPathSegment().replaceAll("[^0-9]", "") : null;
        Object[][] contacts = {{7, NAME, NUMBER}, {8, SECOND_NAME, SECOND_NUMBER}};
        for (Object[] contact : contacts) {
            if (id != null && !id.equals(String.valueOf(contact[0]))) continue;
            if (number != null && !((String) contact[2]).replaceAll("[^0-9]", "").endsWith(number)) continue;
            java.util.Map<String, Object> row = new java.util.HashMap<>();
            row.put(Phone._ID, contact[0]);
            row.put(Phone.CONTACT_ID, contact[0]);
            row.put(Phone.DISPLAY_NAME, contact[1]);
            row.put(Phone.NUMBER, contact[2]);
            row.put(Phone.TYPE, Phone.TYPE_MOBILE);
            Object[] values = new Object[columns.length];
            for (int i = 0; i < columns.length; i++) values[i] = row.get(columns[i]);
            c.addRow(values);
        }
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
