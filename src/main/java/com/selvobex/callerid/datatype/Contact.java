/*
 * Holds one contact's data as plain public fields that other code fills and reads directly: ids
 * and lookup key, name parts, per-kind lists of ContactField entries, groups, raw-contact accounts
 * and ringtone choice. It also carries flags for list headers, selection, photo checking and
 * search matching.
 */
package com.selvobex.callerid.datatype;

import android.net.Uri;

import java.util.ArrayList;

public class Contact {
    /**
     * The HD_ codes are only defined here, with the values 1, 2 and 5.
     */
    public static final int HD_PHOTO_SET = 1;
    public static final int HD_PHOTO_NOT_SET = 2;
    public static final int HD_STORAGE_NOT_AVALIABLE = 5;

    public int photo_id;
    public boolean photochecked = false;
    public CharSequence headerName;
    public boolean isHeader;
    public String contactPY;
    /**
     * Starts at -1 until code assigns a real contact id.
     */
    public int contactid  = -1;
    public String displayname = null;
    /**
     * Starts at 1.0, while ContactField.score starts at 0.0.
     */
    public double score=1.0;
    public int favorite_matching_type;
    /**
     * Only this list is created up front; every other list field starts null, so check it before
     * adding to it.
     */
    public ArrayList<ContactField> phonenumberlist = new ArrayList<ContactField>();
    public String name_matchedindex;
    public ArrayList<ContactField> emailinfolist;
    public ArrayList<ContactField> addressinfolist;
    public ArrayList<ContactField> companyinfolist;
    public ArrayList<ContactField> notesinfolist;
    public ArrayList<ContactField> IMinfolist;
    public ArrayList<ContactField> eventinfolist;
    public ArrayList<ContactField> nicknamelist;
    public ArrayList<ContactField> websiteinfolist;
    public ArrayList<GroupItem> groupItemlist;

    public int rawcontactId;
    public String givenname;
    public String familyname;
    public String middlename;


    public String favoritephonenumber;
    /**
     * Starts at -1 until a favourite phone type is set.
     */
    public int favoritephonetype=-1;
    public String lookupkey=null;
    public GroupItem search_groupitem;
    public String displayname_raw;
    public long time_contacted=0;

    public int matched_type;
    public boolean photo_check_started= false;
    public boolean selected;
    public boolean start_to_check=false;
    public ArrayList<RawContactInfo> rawcontact_info;
    /** for ringtone*/
    public String ringtonetitle;
    public Uri ringtoneUri;
}
