/*
 * Runs a preference screen that loads its entries from R.xml.preferences and relabels them with
 * text from an RD_Lan_Resource built for the stored language. onCreate first builds that resource,
 * then inflates the preferences. It then sets the left-hand checkbox's title and summaries,
 * registers itself as that checkbox's change listener, and finally titles the screen in doFill.
 * Exceptions during setup are logged, and the activity stays open.
 */
package com.selvobex.callerid.theme15;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;
import android.preference.PreferenceScreen;

import com.selvobex.callerid.utils.RD_Lan_Resource;

public class CallerIDPreference extends PreferenceActivity
implements Preference.OnPreferenceChangeListener {
    protected static final String TAG = "CallerID_Skin_Preference";
    public static final String parent_checkbox_left_hand_friendlykey="parent_checkbox_left_hand_friendly";
    private CallerIDPreference self;
    /**
     * Static, so it is shared across instances and replaced each time initApplicationLocale runs;
     * onCreate and doFill read it.
     */
    public static RD_Lan_Resource mResource;

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            self=this;
            // This must run before the getString calls below. If it fails before mResource is
            // assigned and no earlier instance set it, those calls throw NullPointerException,
            // which the catch below logs.
            initApplicationLocale();
            addPreferencesFromResource(R.xml.preferences);
            // findPreference returns null when the key is absent from the XML. The next call would
            // then throw, skipping the rest of setup, including doFill.
            parent_checkbox_left_hand_friendly=(CheckBoxPreference)findPreference(this.parent_checkbox_left_hand_friendlykey);
            parent_checkbox_left_hand_friendly.setTitle(mResource.getString(R.string.title_callerid_left_hand_friendly));
            parent_checkbox_left_hand_friendly.setSummaryOn(mResource.getString(R.string.reference_on_left_hand_friendly));
            parent_checkbox_left_hand_friendly.setSummaryOff(mResource.getString(R.string.reference_off_left_hand_friendly));
            // From here on, each change to this checkbox reaches onPreferenceChange.
            parent_checkbox_left_hand_friendly.setOnPreferenceChangeListener(self);

            doFill();
        }
        catch (Exception e) {

            LogPrint.LogException(TAG, e);
            LogPrint.LogOut(TAG, e.getMessage());

        }


    }

    private CheckBoxPreference parent_checkbox_left_hand_friendly;
    private void doFill() {
        // Needs a PreferenceScreen with the key "screen_callerid_preference" in R.xml.preferences.
        PreferenceScreen screen_callerid_preference=(PreferenceScreen) findPreference("screen_callerid_preference");
        screen_callerid_preference.setTitle(mResource.getString(R.string.title_callerid_skin_preference));
        screen_callerid_preference.setSummary(mResource.getString(R.string.summary_callerid_skin_preference));

    }


    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        LogPrint.LogOut(TAG, "bSettingchanged = true");
        if ( preference.getKey().equals(this.parent_checkbox_left_hand_friendlykey) ) {

        }
        // Returning true tells Android to accept the new value and persist it, so every change is
        // saved.
        return true;
    }



    /**
     * getApplicationInfo throws when the package is not installed. Any exception maps to false,
     * and a successful lookup maps to true.
     */
    private boolean checkpakgeinstallation(String packagename) {
        PackageManager packageManager = getPackageManager();
        boolean bInstalled;
        try {
            packageManager.getApplicationInfo(packagename, 0);
            bInstalled = true;

        } catch (Exception e) {
            bInstalled = false;
        }

        return bInstalled;
    }

    private Context mLanguageContext;
    private String mLocale;
    private void initApplicationLocale() {
        try {
            // Built from this activity's assets, display metrics and configuration.
            mResource=new RD_Lan_Resource(getResources().getAssets(),getResources().getDisplayMetrics(),getResources().getConfiguration());
            RD_Lan_Resource.setBaseResource(getResources());
            // The application context outlives this activity, so the locale setup gets a
            // longer-lived context alongside self.
            mLanguageContext=getApplicationContext();
            // The stored language setting, "SYSTEM" when none has been chosen.
            mLocale=PreferenceManager.getDefaultSharedPreferences(this).getString(MainPreference.listlanguagekey, "SYSTEM");
            Common.initApplicationLocale(self,mLocale, mLanguageContext, false);
        }
        catch (Exception e) {
            LogPrint.LogException(TAG, e);
            LogPrint.LogOut(TAG, e.getMessage());
        }
    }




}
