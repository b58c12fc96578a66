package com.selvobex.callerid.datatype;

import android.graphics.Color;

import java.util.ArrayList;

/**
 * A contact group entry for display; groupId stays -1 until it is bound to a stored group.
 */
public class GroupItem {
    public String accountName=null;
    public String accountType=null;
    public String grouptitle_matchedindex;

    public long groupId=-1;
    public String groupTitle=null;       //title shown to user
    public String groupTitle_normalized;
    public String group_title_orig;
    public int iconresourceid=-1;
    public boolean ispressed=false;       //set this when this item is pressed
    /**
     * Null until it is filled, so callers must check it before iterating.
     */
    public ArrayList<Contact> userlistInGroup=null; // List for all user data
    public int backgroundcolor=Color.parseColor("#344128");
    /**
     * 999 is the default priority when none is assigned.
     */
    public int priority = 999;
    public int type;
    public int group_contact_counts;
}
