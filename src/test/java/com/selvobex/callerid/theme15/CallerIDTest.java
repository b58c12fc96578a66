package com.selvobex.callerid.theme15;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.media.AudioManager;
import android.preference.PreferenceManager;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Photo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Locale;

import standin.ContactsProvider;

/** The caller-ID screen as the dialer starts it, its action menu and its language. */
@RunWith(RobolectricTestRunner.class)
public class CallerIDTest {
    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // Contacts URIs resolve to ContactsProvider, so CallerID's look-ups read the rows each
        // test inserts.
        Robolectric.setupContentProvider(ContactsProvider.class, ContactsContract.AUTHORITY);
    }

    static CallerID ring(String number) {
        Intent intent = new Intent();
        // With no number, the extra is left out entirely, so getStringExtra returns null and the
        // null branch runs.
        if (number != null) {
            intent.putExtra("CONTACT_PHONENUMBER", number);
        }
        // setup() drives onCreate through to resume, so doFill has already run when the screen is
        // returned.
        return Robolectric.buildActivity(CallerID.class, intent).setup().get();
    }

    static String text(CallerID screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    static int pictureWidth(CallerID screen) {
        return ((BitmapDrawable) ((RoundCornerImageView) screen.findViewById(R.id.caller_id_picture)).getDrawable())
                .getBitmap().getWidth();
    }

    /**
     * The photo row is keyed by contact_id. The contact's photo_id later points at this row.
     */
    static void addThumbnail(Context context, long contactId, byte[] png) {
        ContentValues photo = new ContentValues();
        photo.put("contact_id", contactId);
        photo.put("mimetype", Photo.CONTENT_ITEM_TYPE);
        photo.put(Photo.PHOTO, png);
        context.getContentResolver().insert(ContactsContract.Data.CONTENT_URI, photo);
    }

    @Test
    public void knownNumberShowsContactCompanyAndPhoto() {
        long id = ContactsProvider.addContact(context.getContentResolver(), "Ada Lovelace", "555-0100", "Engines", "Programmer");
        addThumbnail(context, id, Images.png(12, 12, 0xFF0000));

        CallerID screen = ring("555-0100");

        assertEquals("Ada Lovelace", text(screen, R.id.callerid_callername));
        assertEquals("555-0100", text(screen, R.id.callerid_callerphonenumber));
        // With both company and title set, each is preceded by two spaces, the same text
        // getOrganizationfromPhone gives.
        assertEquals("  Engines  Programmer", text(screen, R.id.callerid_callercompany));
        // A width of 12 shows the thumbnail was used, since this contact has no high-resolution
        // photo.
        assertEquals(12, pictureWidth(screen));
    }

    @Test
    public void hdPhotoComesBeforeTheThumbnail() {
        ContentValues contact = new ContentValues();
        contact.put("display_name", "Grace Hopper");
        // display_photo on the contact row is what the high-resolution decode reads. Its width of
        // 40 tells it apart from the 12-pixel thumbnail.
        contact.put("display_photo", Images.png(40, 30, 0x00FF00));
        long id = ContentUris.parseId(context.getContentResolver().insert(ContactsContract.Contacts.CONTENT_URI, contact));
        addThumbnail(context, id, Images.png(12, 12, 0xFF0000));
        ContentValues phone = new ContentValues();
        phone.put("contact_id", id);
        phone.put("mimetype", ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE);
        phone.put(ContactsContract.CommonDataKinds.Phone.NUMBER, "555-0101");
        context.getContentResolver().insert(ContactsContract.Data.CONTENT_URI, phone);

        assertEquals(40, pictureWidth(ring("555-0101")));
    }

    @Test
    public void unknownAndMissingNumbers() {
        CallerID stranger = ring("555-9999");
        assertEquals(context.getString(R.string.unknowncontact), text(stranger, R.id.callerid_callername));
        // When no contact is found, the default drawable set before the look-up stays in place.
        assertEquals(R.drawable.callerdefault,
                shadowOf(((RoundCornerImageView) stranger.findViewById(R.id.caller_id_picture)).getDrawable()).getCreatedFromResId());
        assertEquals(context.getString(R.string.unknownsourcenumber), text(ring(""), R.id.callerid_callername));
        assertEquals(context.getString(R.string.unknownsourcenumber), text(ring(null), R.id.callerid_callername));
    }

    static Dialog openMenu(CallerID screen) {
        screen.findViewById(R.id.incomingCallWidget).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The menu is the most recent dialog and must be showing after one tap.
        assertTrue(dialog instanceof ActionMenuDialog && dialog.isShowing());
        return dialog;
    }

    static void clickMenu(CallerID screen, int button) {
        Dialog dialog = openMenu(screen);
        dialog.findViewById(button).performClick();
        // Every menu button must also dismiss the menu.
        assertFalse(dialog.isShowing());
    }

    @Test
    public void actionMenuButtons() {
        AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        CallerID screen = ring("555-0100");

        clickMenu(screen, R.id.actionmenu_speaker);
        assertTrue(audio.isSpeakerphoneOn());

        clickMenu(screen, R.id.actionmenu_sms);
        // getNextStartedActivity removes the intent it returns, so each check sees only the intent
        // from its own click.
        Intent sms = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("smsto:555-0100", sms.getDataString());

        clickMenu(screen, R.id.actionmenu_callback);
        Intent call = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:555-0100", call.getDataString());

        clickMenu(screen, R.id.actionmenu_mute);
        assertEquals(AudioManager.RINGER_MODE_SILENT, audio.getRingerMode());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void actionMenuShowsEachButtonsWordUnderIt() {
        Dialog menu = openMenu(ring("555-0100"));
        // Idling the main looper lets the layout pass run before positions and line counts are
        // read.
        ShadowLooper.idleMainLooper();
        int[] buttons = {R.id.actionmenu_speaker, R.id.actionmenu_sms, R.id.actionmenu_callback, R.id.actionmenu_mute};
        int[] words = {R.string.answer_with_speaker_on, R.string.sendtextmessage, R.string.callback, R.string.mute};
        for (int i = 0; i < buttons.length; i++) {
            View button = menu.findViewById(buttons[i]);
            ViewGroup column = (ViewGroup) button.getParent();
            TextView word = (TextView) column.getChildAt(column.indexOfChild(button) + 1);
            assertEquals(context.getString(words[i]), word.getText().toString());
            // Each label must sit below its button, wrap to at most two lines without being cut
            // off, and keep its column inside the row.
            assertTrue(word.isShown() && word.getTop() >= button.getBottom());
            assertTrue(word.getLineCount() <= 2 && word.getHeight() >= word.getLayout().getHeight());
            assertTrue(column.getRight() <= ((View) column.getParent()).getWidth());
        }
    }

    @Test
    public void storedLanguageIsAppliedWithTheThemesOwnStrings() {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString(MainPreference.listlanguagekey, "FRENCH").commit();

        CallerID screen = ring("555-9999");

        assertEquals("fr", Locale.getDefault().getLanguage());
        assertEquals("fr", screen.getResources().getConfiguration().locale.getLanguage());
        // The locale and configuration both switch to French, yet the name is expected in English.
        assertEquals("Unknown contact", text(screen, R.id.callerid_callername));
    }
}
