package standin;

import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Organization;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.Photo;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Stand-in for the phone's contacts provider (authority com.android.contacts), which these
 * machines lack: a small in-memory SQLite database that answers the queries the theme makes.
 * Register it with Robolectric.setupContentProvider(ContactsProvider.class, ContactsContract.AUTHORITY).
 * Tables: contacts (_id, display_name, photo_id, display_photo) and data (_id, contact_id,
 * mimetype, data1 to data15); queries on Data read the view view_data, which adds the contact's
 * photo_id. Inserting a Photo data row makes it the contact's photo, as on the phone.
 */
public class ContactsProvider extends ContentProvider {
    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE contacts (_id INTEGER PRIMARY KEY, display_name TEXT,"
                + " photo_id INTEGER NOT NULL DEFAULT 0, display_photo BLOB)");
        StringBuilder columns = new StringBuilder();
        for (int i = 1; i <= 15; i++) {
            columns.append(", data").append(i);
        }
        db.execSQL("CREATE TABLE data (_id INTEGER PRIMARY KEY, contact_id INTEGER, mimetype TEXT" + columns + ")");
        db.execSQL("CREATE VIEW view_data AS SELECT data.*, contacts.photo_id AS photo_id"
                + " FROM data JOIN contacts ON contacts._id = data.contact_id");
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        switch (uri.getPathSegments().get(0)) {
            case "phone_lookup":
                // Matches only a number equal to data1; the phone's provider also matches the same
                // number written differently.
                return db.rawQuery("SELECT contacts._id AS _id, display_name, photo_id FROM contacts"
                        + " JOIN data ON data.contact_id = contacts._id WHERE mimetype = ? AND data1 = ?",
                        new String[] {Phone.CONTENT_ITEM_TYPE, uri.getLastPathSegment()});
            case "contacts":
                return db.query("contacts", projection, selection, selectionArgs, null, null, sortOrder);
            case "data":
                // The builder puts the selection in parentheses, as the phone's provider does.
                SQLiteQueryBuilder data = new SQLiteQueryBuilder();
                data.setTables("view_data");
                return data.query(db, projection, selection, selectionArgs, null, null, sortOrder);
            default:
                throw new IllegalArgumentException("Unknown URI " + uri);
        }
    }

    /** The display photo of content://com.android.contacts/contacts/ID/display_photo. */
    @Override
    public AssetFileDescriptor openAssetFile(Uri uri, String mode) throws FileNotFoundException {
        byte[] photo = null;
        try (Cursor c = db.rawQuery("SELECT display_photo FROM contacts WHERE _id = ?",
                new String[] {uri.getPathSegments().get(1)})) {
            if (c.moveToFirst()) {
                photo = c.getBlob(0);
            }
        }
        if (photo == null) {
            throw new FileNotFoundException("No display photo for " + uri);
        }
        try {
            File file = File.createTempFile("display_photo", null, getContext().getCacheDir());
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(photo);
            }
            return new AssetFileDescriptor(
                    ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY), 0, photo.length);
        } catch (IOException e) {
            throw new FileNotFoundException(e.toString());
        }
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        String table = uri.getPathSegments().get(0);
        long id = db.insertOrThrow(table, null, values);
        if (table.equals("data") && Photo.CONTENT_ITEM_TYPE.equals(values.getAsString("mimetype"))) {
            ContentValues photo = new ContentValues();
            photo.put("photo_id", id);
            db.update("contacts", photo, "_id = ?", new String[] {values.getAsString("contact_id")});
        }
        return ContentUris.withAppendedId(uri, id);
    }

    @Override
    public String getType(Uri uri) {
        // Always null, unlike the phone's provider, which gives a MIME type for each contacts URI.
        return null;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // Changes no row and returns 0, unlike the phone's provider, which updates the matching
        // rows.
        return 0;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // Deletes no row and returns 0, unlike the phone's provider.
        return 0;
    }

    /**
     * Adds a contact with its number and, when given, its organization, as the phone's contacts
     * app would. Returns the contact's id.
     */
    public static long addContact(ContentResolver resolver, String name, String number, String company, String title) {
        ContentValues contact = new ContentValues();
        contact.put("display_name", name);
        long id = ContentUris.parseId(resolver.insert(ContactsContract.Contacts.CONTENT_URI, contact));
        ContentValues phone = new ContentValues();
        phone.put("contact_id", id);
        phone.put("mimetype", Phone.CONTENT_ITEM_TYPE);
        phone.put(Phone.NUMBER, number);
        resolver.insert(ContactsContract.Data.CONTENT_URI, phone);
        if (company != null || title != null) {
            ContentValues organization = new ContentValues();
            organization.put("contact_id", id);
            organization.put("mimetype", Organization.CONTENT_ITEM_TYPE);
            organization.put(Organization.COMPANY, company);
            organization.put(Organization.TITLE, title);
            resolver.insert(ContactsContract.Data.CONTENT_URI, organization);
        }
        return id;
    }
}
