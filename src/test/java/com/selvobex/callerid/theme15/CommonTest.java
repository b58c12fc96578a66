package com.selvobex.callerid.theme15;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.media.AudioManager;
import android.net.Uri;
import android.telephony.SmsManager;
import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;

import java.util.List;

/** Call control, messages and dialling. */
@RunWith(RobolectricTestRunner.class)
public class CommonTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private static int keyAction(Intent intent) {
        return ((KeyEvent) intent.getParcelableExtra(Intent.EXTRA_KEY_EVENT)).getAction();
    }

    @Test
    public void answeringFallsBackToHeadsetButtonBroadcasts() {
        // The test has no telephony call control, so answering falls back to four broadcasts: plug
        // in, button down, button up, plug out.
        Common.invokeAnswerCall(app);
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        assertEquals(4, sent.size());
        assertEquals(Intent.ACTION_HEADSET_PLUG, sent.get(0).getAction());
        // A state of 1 means plugged and 0 means unplugged; the key press comes between the two.
        assertEquals(1, sent.get(0).getIntExtra("state", -1));
        assertEquals(KeyEvent.ACTION_DOWN, keyAction(sent.get(1)));
        assertEquals(KeyEvent.ACTION_UP, keyAction(sent.get(2)));
        assertEquals(Intent.ACTION_HEADSET_PLUG, sent.get(3).getAction());
        assertEquals(0, sent.get(3).getIntExtra("state", -1));
    }

    @Test
    public void headsetButtonWithoutThePlugPairWhenAHeadsetIsOn() {
        // When a wired headset is already reported, only the button down/up pair is sent, with no
        // plug broadcasts.
        app.getSystemService(AudioManager.class).setWiredHeadsetOn(true);
        Common.answerPhoneHeadsethook(app);
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        assertEquals(2, sent.size());
        assertEquals(Intent.ACTION_MEDIA_BUTTON, sent.get(0).getAction());
        assertEquals(KeyEvent.KEYCODE_HEADSETHOOK,
                ((KeyEvent) sent.get(0).getParcelableExtra(Intent.EXTRA_KEY_EVENT)).getKeyCode());
        assertEquals(KeyEvent.ACTION_UP, keyAction(sent.get(1)));
    }

    @Test
    public void notInCallWhenTheTelephonyServiceCannotTell() {
        // A telephony service that gives no answer counts as not in a call.
        assertFalse(Common.CheckIsInCall(app));
    }

    @Test
    public void longTextIsSentInPartsEachRecordedAsSent() {
        StringBuilder text = new StringBuilder();
        // Eight copies of the 28-character phrase give 224 characters. That is over one
        // 160-character message, so it goes out as two parts.
        while (text.length() < 200) {
            text.append("Running late, see you soon. ");
        }
        Common.OP_sendQuickSMSdirectly(app, "555-0100", text.toString());

        List<ShadowContentResolver.InsertStatement> rows = shadowOf(app.getContentResolver()).getInsertStatements();
        assertEquals(2, rows.size());
        StringBuilder joined = new StringBuilder();
        for (ShadowContentResolver.InsertStatement row : rows) {
            ContentValues values = row.getContentValues();
            assertEquals(Uri.parse("content://sms"), row.getUri());
            assertEquals("555-0100", values.getAsString("address"));
            // Type 2 is the sent box in the SMS provider's type column.
            assertEquals(2, (int) values.getAsInteger("type"));
            joined.append(values.getAsString("body"));
        }
        // Joined back together, the parts must equal the original text, with nothing lost or
        // repeated.
        assertEquals(text.toString(), joined.toString());
        // The last message handed to SmsManager is the second part.
        assertEquals(rows.get(1).getContentValues().getAsString("body"),
                shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams().getText());
    }

    @Test
    public void plainNumberIsCalledAndStoredAsLastCalled() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Common.OP_dialnumberdirectly(activity, "*21#");
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // '#' is encoded as %23 in the tel URI, and the stored last-called number keeps that
        // encoded form.
        assertEquals("tel:*21%23", call.getDataString());
        assertEquals("*21%23", app.getSharedPreferences("PREFS_NAME_PRIVATE", 0)
                .getString(Common.STORAGE_LAST_CALLED_NUMBER, null));
    }

    @Test
    public void emergencyNumberGoesToAStockDialer() {
        Intent dial = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:112"));
        // Two dialers resolve ACTION_DIAL, and the stock one must be chosen over the first one
        // listed.
        for (String pkg : new String[] {"org.other.dialer", "com.android.dialer"}) {
            ResolveInfo info = new ResolveInfo();
            info.activityInfo = new ActivityInfo();
            info.activityInfo.packageName = pkg;
            info.activityInfo.name = pkg + ".Dial";
            shadowOf(app.getPackageManager()).addResolveInfoForIntent(dial, info);
        }
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Common.OP_dialnumberdirectly(activity, "112");
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, started.getAction());
        assertEquals(new ComponentName("com.android.dialer", "com.android.dialer.Dial"), started.getComponent());
        // Only that one activity is started.
        assertTrue(shadowOf(activity).getNextStartedActivity() == null);
    }

    @Test
    public void dialerAppIsAskedToDialWithoutConfirm() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Common.OP_dialnumberdirectly_without_callconfirm(activity, "dialer.app", "555-0100");
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals("dialer.app", started.getComponent().getPackageName());
        // The no-confirm flag and the number travel as extras to the named package.
        assertTrue(started.getBooleanExtra("COMMAND_DIAL_NUMBER_NO_CALL_CONFIRM", false));
        assertEquals("555-0100", started.getStringExtra("CONTACT_PHONENUMBER"));
    }
}
