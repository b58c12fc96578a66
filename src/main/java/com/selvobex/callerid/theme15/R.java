package com.selvobex.callerid.theme15;

public final class R {

    public static final class array {
        public static final int incoming_call_widget_3way_direction_descriptions = 2131099650;
        public static final int incoming_call_widget_3way_target_descriptions = 2131099649;
        public static final int incoming_call_widget_3way_targets = 2131099648;
        public static final int incoming_call_widget_4way_direction_descriptions = 2131099653;
        public static final int incoming_call_widget_4way_target_descriptions = 2131099652;
        public static final int incoming_call_widget_4way_targets = 2131099651;
        public static final int incoming_call_widget_6way_direction_descriptions = 2131099656;
        public static final int incoming_call_widget_6way_target_descriptions = 2131099655;
        public static final int incoming_call_widget_6way_targets = 2131099654;
        public static final int lefthand_incoming_call_widget_3way_targets = 2131099657;
        public static final int lefthand_incoming_call_widget_4way_targets = 2131099658;
        public static final int lefthand_incoming_call_widget_6way_targets = 2131099659;
    }

    public static final class attr {
        public static final int bottomChevronDrawable = 2130771979;
        public static final int directionDescriptions = 2130771973;
        public static final int feedbackCount = 2130771985;
        public static final int handleDrawable = 2130771975;
        public static final int hitRadius = 2130771982;
        public static final int horizontalOffset = 2130771987;
        public static final int leftChevronDrawable = 2130771976;
        public static final int outerRadius = 2130771981;
        public static final int rightChevronDrawable = 2130771977;
        public static final int ringingDrawable = 2130771974;
        public static final int roundimg_is_circle = 2130771970;
        public static final int roundimg_round_radius = 2130771969;
        public static final int roundimg_stroke_color = 2130771968;
        public static final int snapMargin = 2130771984;
        public static final int targetDescriptions = 2130771972;
        public static final int targetDrawables = 2130771971;
        public static final int topChevronDrawable = 2130771978;
        public static final int verticalOffset = 2130771986;
        public static final int vibrationDuration = 2130771983;
        public static final int waveDrawable = 2130771980;
    }

    public static final class dimen {
        public static final int multiwaveview_hit_radius = 2131165186;
        public static final int multiwaveview_snap_margin = 2131165185;
        public static final int multiwaveview_target_placement_radius = 2131165184;
    }

    public static final class drawable {
        public static final int action_menu_normal = 2130837504;
        public static final int btn_default_disabled_holo_dark = 2130837505;
        public static final int btn_default_normal_holo_dark = 2130837506;
        public static final int btn_default_pressed_holo_dark = 2130837507;
        public static final int button_background_holo_pressedonly = 2130837508;
        public static final int caller_id_forward = 2130837509;
        public static final int caller_id_mute = 2130837510;
        public static final int caller_id_panel = 2130837511;
        public static final int caller_id_pressed_forward = 2130837512;
        public static final int caller_id_pressed_mute = 2130837513;
        public static final int caller_id_pressed_sms = 2130837514;
        public static final int caller_id_pressed_speaker = 2130837515;
        public static final int caller_id_sms = 2130837516;
        public static final int caller_id_speaker = 2130837517;
        public static final int callerdefault = 2130837518;
        public static final int callerid_callback_button = 2130837519;
        public static final int callerid_exit = 2130837520;
        public static final int callerid_mute_button = 2130837521;
        public static final int callerid_sms_button = 2130837522;
        public static final int callerid_speaker_button = 2130837523;
        public static final int ic_in_call_touch_handle = 2130837524;
        public static final int ic_in_call_touch_handle_normal = 2130837525;
        public static final int ic_lockscreen_answer = 2130837526;
        public static final int ic_lockscreen_answer_active = 2130837527;
        public static final int ic_lockscreen_answer_focused = 2130837528;
        public static final int ic_lockscreen_answer_normal = 2130837529;
        public static final int ic_lockscreen_callback = 2130837530;
        public static final int ic_lockscreen_decline = 2130837531;
        public static final int ic_lockscreen_decline_activated = 2130837532;
        public static final int ic_lockscreen_decline_focused = 2130837533;
        public static final int ic_lockscreen_decline_normal = 2130837534;
        public static final int ic_lockscreen_forward_active = 2130837535;
        public static final int ic_lockscreen_forward_focused = 2130837536;
        public static final int ic_lockscreen_forward_normal = 2130837537;
        public static final int ic_lockscreen_handle_pressed = 2130837538;
        public static final int ic_lockscreen_menu = 2130837539;
        public static final int ic_lockscreen_menu_active = 2130837540;
        public static final int ic_lockscreen_menu_focused = 2130837541;
        public static final int ic_lockscreen_menu_normal = 2130837542;
        public static final int ic_lockscreen_mute = 2130837543;
        public static final int ic_lockscreen_mute_active = 2130837544;
        public static final int ic_lockscreen_mute_focused = 2130837545;
        public static final int ic_lockscreen_mute_normal = 2130837546;
        public static final int ic_lockscreen_outerring = 2130837547;
        public static final int ic_lockscreen_send_sms = 2130837548;
        public static final int ic_lockscreen_speaker = 2130837549;
        public static final int ic_lockscreen_speaker_active = 2130837550;
        public static final int ic_lockscreen_speaker_focused = 2130837551;
        public static final int ic_lockscreen_speaker_normal = 2130837552;
        public static final int ic_lockscreen_text_activated = 2130837553;
        public static final int ic_lockscreen_text_focused = 2130837554;
        public static final int ic_lockscreen_text_normal = 2130837555;
        public static final int icon = 2130837556;
        public static final int theme_screenshot = 2130837557;
        public static final int transparent = 2130837558;
    }

    public static final class id {
        public static final int actionmenu_callback = 2131361795;
        public static final int actionmenu_mute = 2131361796;
        public static final int actionmenu_sms = 2131361794;
        public static final int actionmenu_speaker = 2131361793;
        public static final int caller_id_fs_picture_delete_img_button = 2131361806;
        public static final int caller_id_picture = 2131361798;
        public static final int caller_id_picture_small_frame = 2131361804;
        public static final int caller_mainframe = 2131361797;
        public static final int callerid_areacodelocation = 2131361800;
        public static final int callerid_buttonmenu_layout = 2131361792;
        public static final int callerid_callercompany = 2131361803;
        public static final int callerid_callername = 2131361801;
        public static final int callerid_callerphonenumber = 2131361802;
        public static final int callerid_contactinfo = 2131361799;
        public static final int incomingCallWidget = 2131361805;
    }

    public static final class layout {
        public static final int action_menu_layout = 2130903040;
        public static final int callerid_fullscreen_6buttons = 2130903041;
        public static final int main = 2130903042;
    }

    public static final class raw {
        public static final int cardtype = 2131034112;
        public static final int fixedphone_location = 2131034113;
        public static final int s130 = 2131034114;
        public static final int s131 = 2131034115;
        public static final int s132 = 2131034116;
        public static final int s133 = 2131034117;
        public static final int s134 = 2131034118;
        public static final int s135 = 2131034119;
        public static final int s136 = 2131034120;
        public static final int s137 = 2131034121;
        public static final int s138 = 2131034122;
        public static final int s139 = 2131034123;
        public static final int s150 = 2131034124;
        public static final int s151 = 2131034125;
        public static final int s152 = 2131034126;
        public static final int s153 = 2131034127;
        public static final int s155 = 2131034128;
        public static final int s156 = 2131034129;
        public static final int s157 = 2131034130;
        public static final int s158 = 2131034131;
        public static final int s159 = 2131034132;
        public static final int s186 = 2131034133;
        public static final int s188 = 2131034134;
        public static final int s189 = 2131034135;
    }

    public static final class string {
        public static final int answer_with_speaker_on = 2131230739;
        public static final int app_name = 2131230722;
        public static final int callback = 2131230738;
        public static final int description_direction_left = 2131230728;
        public static final int description_direction_right = 2131230726;
        public static final int description_direction_up = 2131230727;
        public static final int description_target_answer = 2131230723;
        public static final int description_target_decline = 2131230725;
        public static final int description_target_send_sms = 2131230724;
        public static final int dialogtitle_chooseaction = 2131230737;
        public static final int failed = 2131230730;
        public static final int hint_write_message_context = 2131230732;
        public static final int menu_settings = 2131230741;
        public static final int mute = 2131230740;
        public static final int predefinedsms1 = 2131230733;
        public static final int predefinedsms2 = 2131230734;
        public static final int predefinedsms3 = 2131230735;
        public static final int predefinedsms4 = 2131230736;
        public static final int reference_off_left_hand_friendly = 2131230744;
        public static final int reference_on_left_hand_friendly = 2131230743;
        public static final int sendtextmessage = 2131230729;
        public static final int success = 2131230731;
        public static final int summary_callerid_skin_preference = 2131230746;
        public static final int theme_displayname = 2131230721;
        public static final int theme_id = 2131230720;
        public static final int title_callerid_left_hand_friendly = 2131230742;
        public static final int title_callerid_skin_preference = 2131230745;
        public static final int unknowncontact = 2131230748;
        public static final int unknownsourcenumber = 2131230747;
    }

    public static final class style {
        public static final int Theme_blackthemestartscreen = 2131296256;
    }

    public static final class styleable {
        public static final int[] MultiWaveView = {R.attr.targetDrawables, R.attr.targetDescriptions, R.attr.directionDescriptions, R.attr.ringingDrawable, R.attr.handleDrawable, R.attr.leftChevronDrawable, R.attr.rightChevronDrawable, R.attr.topChevronDrawable, R.attr.bottomChevronDrawable, R.attr.waveDrawable, R.attr.outerRadius, R.attr.hitRadius, R.attr.vibrationDuration, R.attr.snapMargin, R.attr.feedbackCount, R.attr.verticalOffset, R.attr.horizontalOffset};
        public static final int MultiWaveView_bottomChevronDrawable = 8;
        public static final int MultiWaveView_directionDescriptions = 2;
        public static final int MultiWaveView_feedbackCount = 14;
        public static final int MultiWaveView_handleDrawable = 4;
        public static final int MultiWaveView_hitRadius = 11;
        public static final int MultiWaveView_horizontalOffset = 16;
        public static final int MultiWaveView_leftChevronDrawable = 5;
        public static final int MultiWaveView_outerRadius = 10;
        public static final int MultiWaveView_rightChevronDrawable = 6;
        public static final int MultiWaveView_ringingDrawable = 3;
        public static final int MultiWaveView_snapMargin = 13;
        public static final int MultiWaveView_targetDescriptions = 1;
        public static final int MultiWaveView_targetDrawables = 0;
        public static final int MultiWaveView_topChevronDrawable = 7;
        public static final int MultiWaveView_verticalOffset = 15;
        public static final int MultiWaveView_vibrationDuration = 12;
        public static final int MultiWaveView_waveDrawable = 9;
        public static final int[] RoundDrawableImage = {R.attr.roundimg_stroke_color, R.attr.roundimg_round_radius, R.attr.roundimg_is_circle};
        public static final int RoundDrawableImage_roundimg_is_circle = 2;
        public static final int RoundDrawableImage_roundimg_round_radius = 1;
        public static final int RoundDrawableImage_roundimg_stroke_color = 0;
    }

    public static final class xml {
        public static final int preferences = 2130968576;
    }
}
