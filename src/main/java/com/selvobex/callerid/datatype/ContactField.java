/*
 * Describes one contact entry, such as a phone number, email or organisation, or a list header
 * row. It carries display data, ids, search-matching and scoring state, and raw data values.
 * matched_type takes one of the TYPE_ITEM_ constants below.
 */
package com.selvobex.callerid.datatype;

import android.graphics.Bitmap;

public class ContactField {
    /**
     * TYPE_HEADER is 2^20, above every TYPE_ITEM_ value.
     */
    public static final int TYPE_HEADER=1048576;
    /**
     * The TYPE_ITEM_ values are distinct powers of two from 1 up to 32768, so several can share
     * one int through bitwise OR and be tested with AND. For example, a name match plus an email
     * match gives 1|4 = 5, and 5&4 is non-zero.
     */
    public static final int TYPE_ITEM_CONTACT_NAME_MATCHED=1;
    public static final int TYPE_ITEM_PHONENUMBER_MATCHED=2;
    public static final int TYPE_ITEM_EMAIL_MATCHED=4;
    public static final int TYPE_ITEM_ADDRESS_MATCHED=8;
    public static final int TYPE_ITEM_COMPANY_MATCHED=16;
    public static final int TYPE_ITEM_NICKNAME_MATCHED=32;
    public static final int TYPE_ITEM_NOTES_MATCHED=64;
    public static final int TYPE_ITEM_WEBSITE_MATCHED=128;
    public static final int TYPE_ITEM_IM_MATCHED=256;
    public static final int TYPE_ITEM_EVENT_MATCHED=512;
    public static final int TYPE_ITEM_GROUP_MATCHED=1024;
    public static final int TYPE_ITEM_RINGTONE_MATCHED=2048;
    public static final int TYPE_ITEM_HDPHOTO_MATCHED=4096;

    public static final int TYPE_ITEM_CALLHISTORY_NAME_MATCHED=8192;
    public static final int TYPE_ITEM_CALLHISTORY_PHONE_MATCHED=16384;
    public static final int TYPE_ITEM_VCARD_MATCHED=32768;
    public String headerName = null;
    public Bitmap imageBitmap=null;
    public boolean isHeader =false;
    public int contactid  ;
    public String displayname;
    public String lookupkey;
    public int photo_id;
    public boolean photochecked = false;
    /**
     * Starts at -1 until a raw contact id is assigned; itemid below starts at -1 the same way.
     */
    public int rawcontactid=-1;
    public String contactPY;
    public int itemid=-1;
    public String org_company_formated_name;
    public String formatedorginfo;
    public String formatedorginfo_norm; //formatedorginfo normalized name
    /**
     * Starts at 0.0, unlike Contact.score, which starts at 1.0.
     */
    public double score=0.0;
    public boolean selected=false;
    public String speeddialnumber=null;
    public long time_contacted;
    public double tempscore;
    /**
     * Defaults to a name match (1) unless code sets another TYPE_ITEM_ value.
     */
    public int matched_type = TYPE_ITEM_CONTACT_NAME_MATCHED;
    public String phonenumber_formated;
    public String phonenumber_forsearch;
    public String fieldnormalized_data;
    public String matchedindex;
    public String data1;
    public String data3;
    public String title;
    public String department;
    public int issuperprimary;
    public int isprimary;
    public int data2;
    public int content_type;
}
