package com.selvobex.callerid.theme15;

public class MainPreference {
    /**
     * These are preference key strings. Renaming a value orphans the setting that users have
     * already stored under the old key.
     */
    public static final String listlanguagekey = "list_language";
    /**
     * Unlike the other keys this one is not final, so it can be reassigned at runtime.
     */
    public static String checkbox_enable_hardware_accelerationkey = "checkbox_enable_hardware_acceleration";
    public static final String phonenumber_formatkey = "phonenumber_format";
	
	public final static String checkbox_small_frame_animationkey = "checkbox_small_frame_animation";
	public final static String checkbox_show_location_for_incomingkey = "checkbox_show_location_for_incoming";
	public final static String checkbox_htc_answercall_workaroundkey = "checkbox_htc_answercall_workaround";
	public final static String parent_checkbox_callerid_always_use_defaultkey = "parent_checkbox_callerid_always_use_default";
	public final static String editbox_callerid_sms1key = "editbox_callerid_sms1";
	public final static String editbox_callerid_sms2key = "editbox_callerid_sms2";
	public final static String editbox_callerid_sms3key = "editbox_callerid_sms3";
	public final static String editbox_callerid_sms4key = "editbox_callerid_sms4";
	
	public static final String listview_choosecallbackactionkey = "choose_callerid_callback";
	public final static String textsize_for_calleridnamefieldkey = "textsize_for_calleridnamefield";
	public final static String textsize_for_calleridphonenumberfieldkey = "textsize_for_calleridphonenumberfield";
	public final static String choose_callerid_apperance_if_hd_photo_not_presentkey = "choose_callerid_apperance_if_hd_photo_not_present";
	public final static String choose_callerid_stylekey = "choose_callerid_style";
	
}
