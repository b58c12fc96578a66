package com.selvobex.callerid.theme15;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import com.selvobex.callerid.datatype.ContactField;
import com.selvobex.callerid.utils.RD_Lan_Resource;

/**
 * Caller-ID screen that the dialer app opens when a call comes in, with the incoming number in
 * the CONTACT_PHONENUMBER extra.
 */
public class CallerID extends Activity {
    protected static final String TAG = "CallerID";
    /**
     * Static, so ActionMenuDialog reads the strings of the last screen created.
     */
    public static RD_Lan_Resource mResource;
    /**
     * When true, ContactData reads the organization and photo rows through view_data.
     */
    public static boolean mSupportRestrictedContactDB = false;
    private CallerID self;
    private String mPhoneNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // self is set first because initApplicationLocale passes it on and the click listener
            // below opens the menu with it.
            self=this;
            // This runs before the layout is inflated and before doFill, which reads the static
            // mResource. If building it throws, the error is logged and mResource keeps whatever
            // value it had before.
            initApplicationLocale();
            setContentView(R.layout.callerid_fullscreen_6buttons);
            mPhoneNumber=getIntent().getStringExtra("CONTACT_PHONENUMBER");
            findViewById(R.id.incomingCallWidget).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new ActionMenuDialog(self).show();
                }
            });
            doFill();
        }
        catch (Exception e) {
            // Any failure while setting up is logged and the activity stays open, possibly only
            // partly filled.
            LogPrint.LogException(TAG, e);
            LogPrint.LogOut(TAG, e.getMessage());
        }
    }

    private void doFill() {
        TextView callername=(TextView) findViewById(R.id.callerid_callername);
        RoundCornerImageView picture=(RoundCornerImageView) findViewById(R.id.caller_id_picture);
        ((TextView) findViewById(R.id.callerid_callerphonenumber)).setText(mPhoneNumber);
        // The default picture goes in first, so it stays when the number is unknown or no photo
        // decodes.
        picture.setImageResource(R.drawable.callerdefault);
        // A missing extra gives null and an empty extra gives "". Both show the unknown-number
        // text and skip every contacts query.
        if (mPhoneNumber==null || mPhoneNumber.length()==0) {
            callername.setText(mResource.getString(R.string.unknownsourcenumber));
            return;
        }
        ContactField contact=ContactData.DB_getContactIDBasedOnPhoneNumber(this, mPhoneNumber, 2);
        if (contact==null) {
            callername.setText(mResource.getString(R.string.unknowncontact));
            return;
        }
        callername.setText(contact.displayname);
        ((TextView) findViewById(R.id.callerid_callercompany)).setText(ContactData.getOrganizationfromPhone(this, mPhoneNumber));
        // The high-resolution photo is tried first. The photo_id thumbnail is read only when that
        // gives no bitmap.
        Bitmap photo=ContactData.DB_decodeHDBitmaponJellyBean(this, contact.contactid);
        if (photo==null) {
            photo=ContactData.DB_decodeBitmaponPhotoid(this, contact.photo_id);
        }
        if (photo!=null) {
            picture.setImageBitmap(photo);
        }
    }

    /**
     * The call is answered before the speaker is switched on.
     */
    public void doAnswerWithSpeakerOn() {
        Common.invokeAnswerCall(this);
        ((AudioManager) getSystemService(Context.AUDIO_SERVICE)).setSpeakerphoneOn(true);
    }

    /**
     * The call is ended first, then the message goes to the same number.
     */
    public void dosmsback() {
        Common.invokeEndCall(this);
        Common.OP_sendSMSdirectly(this, mPhoneNumber);
    }

    public void doCallBack() {
        Common.invokeEndCall(this);
        Common.OP_dialnumberdirectly(this, mPhoneNumber);
    }

    public void doMute() {
        ((AudioManager) getSystemService(Context.AUDIO_SERVICE)).setRingerMode(AudioManager.RINGER_MODE_SILENT);
    }

    private void initApplicationLocale() {
        try {
            // mResource is static, so every new screen replaces it with strings built from this
            // activity's assets and configuration.
            mResource=new RD_Lan_Resource(getResources().getAssets(),getResources().getDisplayMetrics(),getResources().getConfiguration());
            RD_Lan_Resource.setBaseResource(getResources());
            // "SYSTEM" is used when no language has been stored.
            String locale=PreferenceManager.getDefaultSharedPreferences(this).getString(MainPreference.listlanguagekey, "SYSTEM");
            Common.initApplicationLocale(self, locale, getApplicationContext(), false);
        }
        catch (Exception e) {
            LogPrint.LogException(TAG, e);
            LogPrint.LogOut(TAG, e.getMessage());
        }
    }
}
