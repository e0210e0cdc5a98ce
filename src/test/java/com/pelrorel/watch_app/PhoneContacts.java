/*
 * Serves content queries from two fixed contacts, ids 7 and 8, while the nested Messages provider
 * holds an in-memory inbox of text messages. Both build each result as a MatrixCursor that holds
 * only the projected columns. Tests register them with Robolectric under the contacts and "sms"
 * authorities. A message exists only after Messages.arrive, which also raises a change notice on
 * the inbox URI.
 */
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
    /**
     * Tests look for these names and numbers in what reaches the watch. The two digit strings
     * differ in their last digit, so any non-empty lookup tail matches at most one contact.
     */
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
        // A projected column that the row map lacks comes back as null rather than failing.
        String[] columns = projection != null ? projection
                : new String[]{Phone._ID, Phone.CONTACT_ID, Phone.DISPLAY_NAME, Phone.NUMBER, Phone.TYPE};
        MatrixCursor c = new MatrixCursor(columns);
        java.util.regex.Matcher byContact = java.util.regex.Pattern.compile("contact_id\\s*=\\s*(\\S+)")
                .matcher(selection == null ? "" : selection);
        // The id comes from a contact_id term in the selection, taking args[0] when the term is
        // "?". Without such a term it comes from the last segment of a /contacts/ URI. For
        // example, "contact_id = ?" with args {"8"} gives "8". With neither source, id stays null
        // and no row is filtered by id.
        String id = byContact.find() ? ("?".equals(byContact.group(1)) ? args[0] : byContact.group(1))
                : uri.getPath().startsWith("/contacts/") ? uri.getLastPathSegment() : null;
        String number = uri.getPath().startsWith("/phone_lookup/") ? uri.getLastPathSegment().replaceAll("[^0-9]", "") : null;
        Object[][] contacts = {{7, NAME, NUMBER}, {8, SECOND_NAME, SECOND_NUMBER}};
        for (Object[] contact : contacts) {
            if (id != null && !id.equals(String.valueOf(contact[0]))) continue;
            // A contact matches when its own digits end with the looked-up digits: "442079460018"
            // ends with "79460018". A lookup segment with no digits becomes empty and matches both
            // contacts.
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

    /**
     * The phone's message store (authority "sms"), the host's part: a message that arrives is stored in the inbox and
     * the change is announced under the inbox; queries answer the inbox in the order asked for ("_id desc").
     */
    public static class Messages extends ContentProvider {
        /**
         * Each row follows the column order listed in query. Its _id is the 1-based arrival
         * position, which stays unique because rows are never removed.
         */
        private final java.util.List<Object[]> inbox = new java.util.ArrayList<>();

        /** A message from this number arrives now. */
        public void arrive(String number, String body) {
            inbox.add(new Object[]{inbox.size() + 1, number, null, body, System.currentTimeMillis(), 1, 1});
            // The notice is sent after the add, so the URI's id equals the new row's _id.
            // getContext needs the provider to be attached, as Robolectric.setupContentProvider
            // does.
            getContext().getContentResolver().notifyChange(Uri.parse("content://sms/inbox/" + inbox.size()), null);
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            java.util.List<String> all = java.util.Arrays.asList("_id", "address", "person", "body", "date", "type", "thread_id");
            String[] columns = projection != null ? projection : all.toArray(new String[0]);
            MatrixCursor c = new MatrixCursor(columns);
            // The reverse works on a copy, so the inbox keeps its arrival order. Only "_id desc",
            // in any letter case, puts the newest first. Any other order, null included, gives
            // oldest first.
            java.util.List<Object[]> rows = new java.util.ArrayList<>(inbox);
            if ("_id desc".equalsIgnoreCase(sortOrder)) java.util.Collections.reverse(rows);
            for (Object[] row : rows) {
                Object[] values = new Object[columns.length];
                // Each column is found by its index in the fixed list, so a projection may reorder
                // or subset the seven names. A name outside them gives -1, and the array access
                // throws.
                for (int i = 0; i < columns.length; i++) values[i] = row[all.indexOf(columns[i])];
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
}
