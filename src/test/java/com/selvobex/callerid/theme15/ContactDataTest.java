package com.selvobex.callerid.theme15;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Organization;

import java.io.File;

import com.selvobex.callerid.datatype.ContactField;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.ContactsProvider;

/** The contact look-ups against the phone's contacts provider. */
@RunWith(RobolectricTestRunner.class)
public class ContactDataTest {
    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(ContactsProvider.class, ContactsContract.AUTHORITY);
    }

    @After
    public void tearDown() {
        // The flag is static, so it is reset here to keep later tests on the default query path.
        CallerID.mSupportRestrictedContactDB = false;
    }

    private long add(String name, String number, String company, String title) {
        return ContactsProvider.addContact(context.getContentResolver(), name, number, company, title);
    }

    @Test
    public void lookUpByNumberAndById() {
        // Another contact is added first, so the look-up has to match on the number rather than
        // take the first row.
        add("Grace Hopper", "555-0101", null, null);
        long id = add("Ada Lovelace", "555-0100", null, null);
        CallerIDTest.addThumbnail(context, id, Images.png(8, 8, 0x0000FF));

        ContactField byNumber = ContactData.DB_getContactIDBasedOnPhoneNumber(context, "555-0100", 2);
        assertEquals("Ada Lovelace", byNumber.displayname);
        assertEquals(id, byNumber.contactid);
        ContactField byId = ContactData.DB_getContactOnContactID(context, (int) id);
        assertEquals("Ada Lovelace", byId.displayname);
        // Both look-ups must report the same photo_id.
        assertEquals(byNumber.photo_id, byId.photo_id);

        // The same number is not found when the last argument is 1.
        assertNull(ContactData.DB_getContactIDBasedOnPhoneNumber(context, "555-0100", 1));
        assertNull(ContactData.DB_getContactIDBasedOnPhoneNumber(context, "555-0199", 2));
        // An unknown contact id gives null, not an exception.
        assertNull(ContactData.DB_getContactOnContactID(context, 999));
    }

    @Test
    public void organizationText() {
        add("Both", "1", "Navy", "Admiral");
        add("Company", "2", "Navy", null);
        add("Title", "3", null, "Admiral");
        long neither = add("Neither", "4", null, null);
        ContentValues department = new ContentValues();
        department.put("contact_id", neither);
        department.put("mimetype", Organization.CONTENT_ITEM_TYPE);
        department.put(Organization.DEPARTMENT, "Research");
        // This contact has only a department. A department alone produces no organization text.
        context.getContentResolver().insert(ContactsContract.Data.CONTENT_URI, department);

        // Company and title together are each preceded by two spaces; either one alone is returned
        // as it is.
        assertEquals("  Navy  Admiral", ContactData.getOrganizationfromPhone(context, "1"));
        assertEquals("Navy", ContactData.getOrganizationfromPhone(context, "2"));
        assertEquals("Admiral", ContactData.getOrganizationfromPhone(context, "3"));
        assertNull(ContactData.getOrganizationfromPhone(context, "4"));
        assertNull(ContactData.getOrganizationfromPhone(context, "5"));
        // A null number gives null, not an exception.
        assertNull(ContactData.getOrganizationfromPhone(context, null));

        CallerID.mSupportRestrictedContactDB = true;
        // Reading through view_data must give the same text.
        assertEquals("  Navy  Admiral", ContactData.getOrganizationfromPhone(context, "1"));
    }

    @Test
    public void thumbnailAndHdPhoto() {
        long id = add("Ada Lovelace", "555-0100", null, null);
        CallerIDTest.addThumbnail(context, id, Images.png(8, 6, 0x0000FF));
        int photoId = ContactData.DB_getContactOnContactID(context, (int) id).photo_id;

        assertEquals(8, ContactData.DB_decodeBitmaponPhotoid(context, photoId).getWidth());
        // A photo id of 0 gives null.
        assertNull(ContactData.DB_decodeBitmaponPhotoid(context, 0));
        // A contact without display_photo gives no high-resolution bitmap.
        assertNull(ContactData.DB_decodeHDBitmaponJellyBean(context, (int) id));
        CallerID.mSupportRestrictedContactDB = true;
        // The thumbnail decodes the same way when read through view_data.
        assertEquals(6, ContactData.DB_decodeBitmaponPhotoid(context, photoId).getHeight());

        ContentValues hd = new ContentValues();
        hd.put("display_name", "Grace Hopper");
        hd.put("display_photo", Images.png(30, 20, 0x00FF00));
        long hdId = ContentUris.parseId(context.getContentResolver().insert(ContactsContract.Contacts.CONTENT_URI, hd));
        assertEquals(30, ContactData.DB_decodeHDBitmaponJellyBean(context, (int) hdId).getWidth());

        // Each of the 100 decodes must close what it opens. Fewer than 50 new descriptors is
        // allowed for unrelated noise.
        int open = new File("/proc/self/fd").list().length;
        for (int i = 0; i < 100; i++) {
            ContactData.DB_decodeHDBitmaponJellyBean(context, (int) hdId);
        }
        assertTrue("descriptors left open", new File("/proc/self/fd").list().length - open < 50);
    }

    @Test
    public void largePhotoIsDownsampledByAPowerOfTwo() {
        long id = add("Ada Lovelace", "555-0100", null, null);
        CallerIDTest.addThumbnail(context, id, Images.png(3000, 8, 0x0000FF));
        int photoId = ContactData.DB_getContactOnContactID(context, (int) id).photo_id;
        // A width of 3000 comes out as 750, i.e. 3000 / 4, so the sample size is 4.
        assertEquals(750, ContactData.DB_decodeBitmaponPhotoid(context, photoId).getWidth());
    }
}
