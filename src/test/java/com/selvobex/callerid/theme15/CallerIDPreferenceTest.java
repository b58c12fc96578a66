package com.selvobex.callerid.theme15;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The settings screen as the launcher starts it. */
@RunWith(RobolectricTestRunner.class)
public class CallerIDPreferenceTest {
    @Test
    public void showsStringsAndStoresTheCheckbox() {
        // setup() runs create, start and resume, so the preferences are inflated before they are
        // looked up.
        CallerIDPreference activity = Robolectric.buildActivity(CallerIDPreference.class).setup().get();
        Preference screen = activity.findPreference("screen_callerid_preference");
        assertEquals(activity.getString(R.string.title_callerid_skin_preference), screen.getTitle());
        assertEquals(activity.getString(R.string.summary_callerid_skin_preference), screen.getSummary());
        CheckBoxPreference checkbox = (CheckBoxPreference) activity.findPreference(CallerIDPreference.parent_checkbox_left_hand_friendlykey);
        // The checkbox title is checked as fixed text, while its two summaries are checked against
        // string resources.
        assertEquals("Left-hand friendly", checkbox.getTitle());
        assertEquals(activity.getString(R.string.reference_on_left_hand_friendly), checkbox.getSummaryOn());
        assertEquals(activity.getString(R.string.reference_off_left_hand_friendly), checkbox.getSummaryOff());

        // One click turns the unchecked box on. The default of false below means the test only
        // passes if true was stored.
        checkbox.performClick(activity.getPreferenceScreen());

        assertTrue(PreferenceManager.getDefaultSharedPreferences(activity)
                .getBoolean(CallerIDPreference.parent_checkbox_left_hand_friendlykey, false));
    }
}
