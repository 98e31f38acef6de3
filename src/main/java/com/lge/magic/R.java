package com.lge.magic;

/** Automatically generated file. DO NOT MODIFY */
public final class R {
    public static final class array {
        public static final int select_dialog_items=0x7f060000;
    }
    public static final class attr {
        public static final int allowSingleTap=0x7f010005;
        /** =========================================================================
			MultiSlidingDraw Animate On Click
	    ========================================================================= */
        public static final int animateOnClick=0x7f010006;
        /**  bottom offset on the containing view 
         */
        public static final int bottomOffset=0x7f010003;
        /** =========================================================================
			MultiSlidingDraw Content
	    ========================================================================= */
        public static final int content=0x7f010002;
        /**  Sliding direction 
         */
        public static final int direction=0x7f010000;
        /**  Drawer handle 
         */
        public static final int handle=0x7f010001;
        /**  top offset on the containing view 
         */
        public static final int topOffset=0x7f010004;
    }
    public static final class drawable {
        public static final int bar_top=0x7f020000;
        public static final int bg_bin_b_l=0x7f020001;
        public static final int bg_bin_b_m=0x7f020002;
        public static final int bg_bin_b_r=0x7f020003;
        public static final int bg_bottom=0x7f020004;
        public static final int bg_center=0x7f020005;
        public static final int bg_center_s=0x7f020006;
        public static final int bg_content=0x7f020007;
        public static final int bg_content_list_b=0x7f020008;
        public static final int bg_controller_ch=0x7f020009;
        public static final int bg_controller_vol=0x7f02000a;
        public static final int bg_device_tab=0x7f02000b;
        public static final int bg_disc_title=0x7f02000c;
        public static final int bg_discinfo=0x7f02000d;
        public static final int bg_frame=0x7f02000e;
        public static final int bg_game_arrow_d_n=0x7f02000f;
        public static final int bg_game_arrow_d_p=0x7f020010;
        public static final int bg_game_arrow_l_n=0x7f020011;
        public static final int bg_game_arrow_l_p=0x7f020012;
        public static final int bg_game_arrow_r_n=0x7f020013;
        public static final int bg_game_arrow_r_p=0x7f020014;
        public static final int bg_game_arrow_u_n=0x7f020015;
        public static final int bg_game_arrow_u_p=0x7f020016;
        public static final int bg_game_controller=0x7f020017;
        public static final int bg_game_jog_n=0x7f020018;
        public static final int bg_game_jog_p=0x7f020019;
        public static final int bg_header=0x7f02001a;
        public static final int bg_main=0x7f02001b;
        public static final int bg_main_game=0x7f02001c;
        public static final int bg_manual=0x7f02001d;
        public static final int bg_movie_frame=0x7f02001e;
        public static final int bg_movie_frame_shadow=0x7f02001f;
        public static final int bg_music_album=0x7f020020;
        public static final int bg_music_album_bottom=0x7f020021;
        public static final int bg_music_album_shadow=0x7f020022;
        public static final int bg_n_frame=0x7f020023;
        public static final int bg_pad=0x7f020024;
        public static final int bg_playbin_bottom=0x7f020025;
        public static final int bg_playbin_bottom_l=0x7f020026;
        public static final int bg_playbin_bottom_r=0x7f020027;
        public static final int bg_playbin_middle=0x7f020028;
        public static final int bg_playbin_middle_repeat=0x7f020029;
        public static final int bg_playbin_top=0x7f02002a;
        public static final int bg_scroll=0x7f02002b;
        public static final int bg_shadow_line=0x7f02002c;
        public static final int bg_sns=0x7f02002d;
        public static final int bg_text_search=0x7f02002e;
        public static final int bg_title=0x7f02002f;
        public static final int bg_touch_pad=0x7f020030;
        public static final int bg_touchpad=0x7f020031;
        public static final int bg_tv=0x7f020032;
        public static final int btn_arrow_d_n=0x7f020033;
        public static final int btn_arrow_d_p=0x7f020034;
        public static final int btn_arrow_d_s_n=0x7f020035;
        public static final int btn_arrow_d_s_p=0x7f020036;
        public static final int btn_arrow_l_n=0x7f020037;
        public static final int btn_arrow_l_p=0x7f020038;
        public static final int btn_arrow_l_s_n=0x7f020039;
        public static final int btn_arrow_l_s_p=0x7f02003a;
        public static final int btn_arrow_n=0x7f02003b;
        public static final int btn_arrow_p=0x7f02003c;
        public static final int btn_arrow_r_n=0x7f02003d;
        public static final int btn_arrow_r_p=0x7f02003e;
        public static final int btn_arrow_r_s_n=0x7f02003f;
        public static final int btn_arrow_r_s_p=0x7f020040;
        public static final int btn_arrow_u_n=0x7f020041;
        public static final int btn_arrow_u_p=0x7f020042;
        public static final int btn_arrow_u_s_n=0x7f020043;
        public static final int btn_arrow_u_s_p=0x7f020044;
        public static final int btn_back_n=0x7f020045;
        public static final int btn_back_p=0x7f020046;
        public static final int btn_blue_n=0x7f020047;
        public static final int btn_blue_p=0x7f020048;
        public static final int btn_bottom_n=0x7f020049;
        public static final int btn_bottom_p=0x7f02004a;
        public static final int btn_circle=0x7f02004b;
        public static final int btn_control_l_n=0x7f02004c;
        public static final int btn_control_l_p=0x7f02004d;
        public static final int btn_control_n=0x7f02004e;
        public static final int btn_control_p=0x7f02004f;
        public static final int btn_control_s_n=0x7f020050;
        public static final int btn_control_s_p=0x7f020051;
        public static final int btn_delete=0x7f020052;
        public static final int btn_disc_info_d=0x7f020053;
        public static final int btn_disc_info_n=0x7f020054;
        public static final int btn_disc_info_p=0x7f020055;
        public static final int btn_disc_n=0x7f020056;
        public static final int btn_disc_p=0x7f020057;
        public static final int btn_down_n=0x7f020058;
        public static final int btn_down_p=0x7f020059;
        public static final int btn_enter_n=0x7f02005a;
        public static final int btn_enter_p=0x7f02005b;
        public static final int btn_enter_s_n=0x7f02005c;
        public static final int btn_enter_s_p=0x7f02005d;
        public static final int btn_f_n=0x7f02005e;
        public static final int btn_f_p=0x7f02005f;
        public static final int btn_ff_n=0x7f020060;
        public static final int btn_ff_p=0x7f020061;
        public static final int btn_fr_n=0x7f020062;
        public static final int btn_fr_p=0x7f020063;
        public static final int btn_function_n=0x7f020064;
        public static final int btn_function_p=0x7f020065;
        public static final int btn_game_n=0x7f020066;
        public static final int btn_game_p=0x7f020067;
        public static final int btn_gamepad_n=0x7f020068;
        public static final int btn_gamepad_p=0x7f020069;
        public static final int btn_green_n=0x7f02006a;
        public static final int btn_green_p=0x7f02006b;
        public static final int btn_home_n=0x7f02006c;
        public static final int btn_home_p=0x7f02006d;
        public static final int btn_info_n=0x7f02006e;
        public static final int btn_info_p=0x7f02006f;
        public static final int btn_key_d_n=0x7f020070;
        public static final int btn_key_d_p=0x7f020071;
        public static final int btn_key_l_n=0x7f020072;
        public static final int btn_key_l_p=0x7f020073;
        public static final int btn_key_r_n=0x7f020074;
        public static final int btn_key_r_p=0x7f020075;
        public static final int btn_key_s_n=0x7f020076;
        public static final int btn_key_s_p=0x7f020077;
        public static final int btn_key_u_n=0x7f020078;
        public static final int btn_key_u_p=0x7f020079;
        public static final int btn_keypad_n=0x7f02007a;
        public static final int btn_keypad_p=0x7f02007b;
        public static final int btn_minus_n=0x7f02007c;
        public static final int btn_minus_p=0x7f02007d;
        public static final int btn_model_info_n=0x7f02007e;
        public static final int btn_model_info_p=0x7f02007f;
        public static final int btn_mute_n=0x7f020080;
        public static final int btn_mute_p=0x7f020081;
        public static final int btn_num_dim=0x7f020082;
        public static final int btn_number_info_n=0x7f020083;
        public static final int btn_number_info_p=0x7f020084;
        public static final int btn_number_n=0x7f020085;
        public static final int btn_number_p=0x7f020086;
        public static final int btn_pause_n=0x7f020087;
        public static final int btn_pause_p=0x7f020088;
        public static final int btn_play_n=0x7f020089;
        public static final int btn_play_now_d=0x7f02008a;
        public static final int btn_play_now_n=0x7f02008b;
        public static final int btn_play_now_p=0x7f02008c;
        public static final int btn_play_p=0x7f02008d;
        public static final int btn_playback_n=0x7f02008e;
        public static final int btn_playback_p=0x7f02008f;
        public static final int btn_plus_n=0x7f020090;
        public static final int btn_plus_p=0x7f020091;
        public static final int btn_popup_n=0x7f020092;
        public static final int btn_popup_p=0x7f020093;
        public static final int btn_power_n=0x7f020094;
        public static final int btn_power_p=0x7f020095;
        public static final int btn_r_n=0x7f020096;
        public static final int btn_r_p=0x7f020097;
        public static final int btn_red_n=0x7f020098;
        public static final int btn_red_p=0x7f020099;
        public static final int btn_refresh_n=0x7f02009a;
        public static final int btn_refresh_p=0x7f02009b;
        public static final int btn_remote_playwithpause_n=0x7f02009c;
        public static final int btn_remote_playwithpause_p=0x7f02009d;
        public static final int btn_remote_rec_n=0x7f02009e;
        public static final int btn_remote_rec_p=0x7f02009f;
        public static final int btn_remote_scanwithskip_ff_n=0x7f0200a0;
        public static final int btn_remote_scanwithskip_ff_p=0x7f0200a1;
        public static final int btn_remote_scanwithskip_rew_n=0x7f0200a2;
        public static final int btn_remote_scanwithskip_rew_p=0x7f0200a3;
        public static final int btn_scroll_p_l=0x7f0200a4;
        public static final int btn_scroll_p_m=0x7f0200a5;
        public static final int btn_search_n=0x7f0200a6;
        public static final int btn_search_p=0x7f0200a7;
        public static final int btn_select_n=0x7f0200a8;
        public static final int btn_select_p=0x7f0200a9;
        public static final int btn_setting_bottom=0x7f0200aa;
        public static final int btn_share_n=0x7f0200ab;
        public static final int btn_share_p=0x7f0200ac;
        public static final int btn_sound_n=0x7f0200ad;
        public static final int btn_sound_p=0x7f0200ae;
        public static final int btn_stop_n=0x7f0200af;
        public static final int btn_stop_p=0x7f0200b0;
        public static final int btn_touch_back_n=0x7f0200b1;
        public static final int btn_touch_back_p=0x7f0200b2;
        public static final int btn_touch_drag_n=0x7f0200b3;
        public static final int btn_touch_drag_p=0x7f0200b4;
        public static final int btn_touchpad_n=0x7f0200b5;
        public static final int btn_touchpad_p=0x7f0200b6;
        public static final int btn_tvremote_n=0x7f0200b7;
        public static final int btn_tvremote_p=0x7f0200b8;
        public static final int btn_up_n=0x7f0200b9;
        public static final int btn_up_p=0x7f0200ba;
        public static final int btn_white_key_info_n=0x7f0200bb;
        public static final int btn_white_key_info_p=0x7f0200bc;
        public static final int btn_white_key_n=0x7f0200bd;
        public static final int btn_white_key_p=0x7f0200be;
        public static final int btn_white_n=0x7f0200bf;
        public static final int btn_white_p=0x7f0200c0;
        public static final int btn_yellow_n=0x7f0200c1;
        public static final int btn_yellow_p=0x7f0200c2;
        public static final int frame_info=0x7f0200c3;
        public static final int head_no_circle=0x7f0200c4;
        public static final int ic_launcher=0x7f0200c5;
        public static final int icom_tv=0x7f0200c6;
        public static final int icon_contents_dowm=0x7f0200c7;
        public static final int icon_contents_up=0x7f0200c8;
        public static final int icon_controller_setting_n=0x7f0200c9;
        public static final int icon_controller_setting_p=0x7f0200ca;
        public static final int icon_cursor=0x7f0200cb;
        public static final int icon_disc=0x7f0200cc;
        public static final int icon_disc_title=0x7f0200cd;
        public static final int icon_hand=0x7f0200ce;
        public static final int icon_hr=0x7f0200cf;
        public static final int icon_info=0x7f0200d0;
        public static final int icon_info_share=0x7f0200d1;
        public static final int icon_no_disc=0x7f0200d2;
        public static final int icon_popup_arrow_down=0x7f0200d3;
        public static final int icon_popup_arrow_up=0x7f0200d4;
        public static final int icon_rec=0x7f0200d5;
        public static final int icon_smartbox=0x7f0200d6;
        public static final int icon_speaker=0x7f0200d7;
        public static final int line_list=0x7f0200d8;
        public static final int line_sensitivity=0x7f0200d9;
        public static final int popup_bottom=0x7f0200da;
        public static final int popup_middle=0x7f0200db;
        public static final int popup_middle_repeat=0x7f0200dc;
        public static final int popup_top=0x7f0200dd;
        public static final int remote_app_icon=0x7f0200de;
        public static final int scroll_mask=0x7f0200df;
        public static final int scroll_wheel=0x7f0200e0;
        public static final int scroll_wheel_line=0x7f0200e1;
        public static final int shadow_bg=0x7f0200e2;
        public static final int tab_popup_b=0x7f0200e3;
        public static final int tab_popup_checkbox_n=0x7f0200e4;
        public static final int tab_popup_checkbox_s=0x7f0200e5;
        public static final int tab_popup_f=0x7f0200e6;
        public static final int tab_popup_m=0x7f0200e7;
        public static final int tab_popup_m_repeat=0x7f0200e8;
        public static final int tab_popup_t=0x7f0200e9;
        public static final int thumb_connect_01=0x7f0200ea;
        public static final int thumb_media_01=0x7f0200eb;
        public static final int thumb_media_02=0x7f0200ec;
        public static final int thumb_media_03=0x7f0200ed;
        public static final int thumb_media_04=0x7f0200ee;
        public static final int thumb_media_05=0x7f0200ef;
        public static final int wheel_bg=0x7f0200f0;
        public static final int wheel_val=0x7f0200f1;
    }
    public static final class id {
        public static final int about=0x7f070006;
        public static final int bottomToTop=0x7f070001;
        public static final int btn_3d_sound=0x7f07007e;
        public static final int btn_arrow_down=0x7f070090;
        public static final int btn_arrow_enter=0x7f07008e;
        public static final int btn_arrow_left=0x7f07008d;
        public static final int btn_arrow_right=0x7f07008f;
        public static final int btn_arrow_up=0x7f07008c;
        public static final int btn_blue=0x7f070094;
        public static final int btn_ch_list=0x7f070076;
        public static final int btn_delete=0x7f0700be;
        public static final int btn_demo_mode=0x7f070026;
        public static final int btn_disc_info=0x7f070039;
        public static final int btn_disc_menu=0x7f070016;
        public static final int btn_exit=0x7f070079;
        public static final int btn_ff=0x7f0700a2;
        public static final int btn_game_blue=0x7f070067;
        public static final int btn_game_down=0x7f070064;
        public static final int btn_game_green=0x7f070069;
        public static final int btn_game_left=0x7f070065;
        public static final int btn_game_pad=0x7f07001c;
        public static final int btn_game_red=0x7f070066;
        public static final int btn_game_right=0x7f070063;
        public static final int btn_game_up=0x7f070062;
        public static final int btn_game_yellow=0x7f070068;
        public static final int btn_green=0x7f070092;
        public static final int btn_guide=0x7f070075;
        public static final int btn_info=0x7f070015;
        public static final int btn_info_item_search=0x7f07005e;
        public static final int btn_info_search=0x7f07003d;
        public static final int btn_info_share=0x7f07003c;
        public static final int btn_key_num_pad=0x7f070014;
        public static final int btn_key_sound_control=0x7f070082;
        public static final int btn_key_trick_play=0x7f070019;
        public static final int btn_key_tv_control=0x7f07007c;
        public static final int btn_main_back=0x7f07000a;
        public static final int btn_main_ch_down=0x7f070074;
        public static final int btn_main_ch_up=0x7f070073;
        public static final int btn_main_disc_menu=0x7f07000e;
        public static final int btn_main_function=0x7f07008a;
        public static final int btn_main_home=0x7f070008;
        public static final int btn_main_info=0x7f07000c;
        public static final int btn_main_minus=0x7f070071;
        public static final int btn_main_mute=0x7f070088;
        public static final int btn_main_plus=0x7f070070;
        public static final int btn_mid_fail=0x7f0700b5;
        public static final int btn_music_id=0x7f070018;
        public static final int btn_next=0x7f0700a3;
        public static final int btn_num_clear=0x7f07009f;
        public static final int btn_num_eight=0x7f07009c;
        public static final int btn_num_five=0x7f070099;
        public static final int btn_num_four=0x7f070098;
        public static final int btn_num_nine=0x7f07009d;
        public static final int btn_num_one=0x7f070095;
        public static final int btn_num_pad=0x7f070011;
        public static final int btn_num_seven=0x7f07009b;
        public static final int btn_num_six=0x7f07009a;
        public static final int btn_num_three=0x7f070097;
        public static final int btn_num_two=0x7f070096;
        public static final int btn_num_zero=0x7f07009e;
        public static final int btn_optical=0x7f070081;
        public static final int btn_pause=0x7f0700a6;
        public static final int btn_play=0x7f0700a5;
        public static final int btn_play_now=0x7f070038;
        public static final int btn_playwithpause=0x7f0700af;
        public static final int btn_popup_one=0x7f0700b8;
        public static final int btn_popup_title=0x7f070017;
        public static final int btn_popup_two=0x7f0700b9;
        public static final int btn_power=0x7f07002b;
        public static final int btn_prev=0x7f0700a0;
        public static final int btn_rec=0x7f070077;
        public static final int btn_red=0x7f070091;
        public static final int btn_refresh=0x7f07001e;
        public static final int btn_repeat=0x7f0700a7;
        public static final int btn_rew=0x7f0700a1;
        public static final int btn_scanwithskip_ff=0x7f0700ab;
        public static final int btn_scanwithskip_rew=0x7f0700aa;
        public static final int btn_sound_control=0x7f070084;
        public static final int btn_sound_effect=0x7f07007f;
        public static final int btn_sound_zoom=0x7f07008b;
        public static final int btn_speaker_level=0x7f070080;
        public static final int btn_stop=0x7f0700a4;
        public static final int btn_stop_united=0x7f0700ae;
        public static final int btn_subtitle=0x7f07007a;
        public static final int btn_support_model=0x7f070022;
        public static final int btn_text=0x7f07007b;
        public static final int btn_timer_rec=0x7f070078;
        public static final int btn_to_gamepad=0x7f0700c0;
        public static final int btn_to_touchpad=0x7f070060;
        public static final int btn_touch_back=0x7f0700c3;
        public static final int btn_touch_drag=0x7f0700c4;
        public static final int btn_touch_pad=0x7f07001b;
        public static final int btn_trick_play=0x7f070010;
        public static final int btn_tv_control=0x7f07006b;
        public static final int btn_yellow=0x7f070093;
        public static final int content_disc_info=0x7f070056;
        public static final int drawer_disc_info=0x7f070055;
        public static final int handle_disc_info=0x7f070057;
        public static final int help=0x7f0700b0;
        public static final int image_control_title=0x7f07002f;
        public static final int image_device=0x7f070034;
        public static final int image_device_list_top=0x7f07002d;
        public static final int image_focus=0x7f070033;
        public static final int img_bg_touchpad=0x7f0700c1;
        public static final int img_cursor=0x7f0700c7;
        public static final int img_disc=0x7f070037;
        public static final int img_disc_info_arrow=0x7f07005a;
        public static final int img_disc_info_title_icon=0x7f070058;
        public static final int img_game_jog=0x7f070061;
        public static final int img_hts_vol_bg=0x7f070086;
        public static final int img_image=0x7f07005c;
        public static final int img_thumb_media=0x7f0700b1;
        public static final int img_title_image=0x7f07003e;
        public static final int img_top_bg=0x7f070005;
        public static final int layout_bdp_key_numbers=0x7f070013;
        public static final int layout_bdp_key_trick_play=0x7f070012;
        public static final int layout_bdp_root=0x7f07000f;
        public static final int layout_bottom=0x7f07001f;
        public static final int layout_bottom_pads=0x7f07001a;
        public static final int layout_btn_back=0x7f070009;
        public static final int layout_btn_channel=0x7f070072;
        public static final int layout_btn_disc_menu=0x7f07000d;
        public static final int layout_btn_function=0x7f070089;
        public static final int layout_btn_home=0x7f070007;
        public static final int layout_btn_info=0x7f07000b;
        public static final int layout_btn_mute=0x7f070087;
        public static final int layout_btn_volume=0x7f07006f;
        public static final int layout_choose_device_root=0x7f07001d;
        public static final int layout_content=0x7f070020;
        public static final int layout_control_expand=0x7f070030;
        public static final int layout_control_root=0x7f070028;
        public static final int layout_control_top=0x7f07002c;
        public static final int layout_control_waiting=0x7f070031;
        public static final int layout_devices=0x7f070023;
        public static final int layout_dimmed_bg=0x7f070029;
        public static final int layout_disc_info=0x7f070036;
        public static final int layout_gamepad=0x7f07005f;
        public static final int layout_hr_key_trick_play=0x7f07006d;
        public static final int layout_hr_root=0x7f07006a;
        public static final int layout_hr_tv_control=0x7f07006c;
        public static final int layout_hts_key_numbers=0x7f07006e;
        public static final int layout_hts_key_trick_play=0x7f070085;
        public static final int layout_hts_root=0x7f070083;
        public static final int layout_hts_sound_control=0x7f07007d;
        public static final int layout_info_cast=0x7f070043;
        public static final int layout_info_cast_list=0x7f070044;
        public static final int layout_info_director=0x7f070049;
        public static final int layout_info_director_list=0x7f07004a;
        public static final int layout_info_producer=0x7f070046;
        public static final int layout_info_producer_list=0x7f070047;
        public static final int layout_info_synopsis=0x7f07004f;
        public static final int layout_info_track=0x7f070052;
        public static final int layout_info_track_list=0x7f070053;
        public static final int layout_info_writer=0x7f07004c;
        public static final int layout_info_writer_list=0x7f07004d;
        public static final int layout_mid_fail=0x7f0700b3;
        public static final int layout_mid_progress_waiting=0x7f0700b2;
        public static final int layout_popup_parent=0x7f070027;
        public static final int layout_popup_root=0x7f0700b6;
        public static final int layout_root=0x7f0700ba;
        public static final int layout_stu_key_trick_play=0x7f0700bb;
        public static final int layout_support_top=0x7f0700bc;
        public static final int layout_top=0x7f070004;
        public static final int layout_top_background=0x7f07002a;
        public static final int layout_touch_zone=0x7f0700c2;
        public static final int layout_touchpad=0x7f0700bf;
        public static final int leftToRight=0x7f070002;
        public static final int list_control_devices=0x7f070032;
        public static final int list_devices=0x7f070024;
        public static final int listview_casts=0x7f070045;
        public static final int listview_directors=0x7f07004b;
        public static final int listview_producers=0x7f070048;
        public static final int listview_tracks=0x7f070054;
        public static final int listview_writers=0x7f07004e;
        public static final int menu_group_setting=0x7f0700ca;
        public static final int menu_setting=0x7f0700cb;
        public static final int progress_waiting=0x7f070025;
        public static final int rightToLeft=0x7f070000;
        public static final int scrollview_main=0x7f07003a;
        public static final int seekbar_acc=0x7f0700c8;
        public static final int seekbar_speed=0x7f0700c9;
        public static final int stu_keyset_down_divided=0x7f0700ac;
        public static final int stu_keyset_down_united=0x7f0700ad;
        public static final int stu_keyset_up_divided=0x7f0700a8;
        public static final int stu_keyset_up_united=0x7f0700a9;
        public static final int text_control_title=0x7f07002e;
        public static final int text_device=0x7f070035;
        public static final int text_disc_info_title=0x7f070059;
        public static final int text_fail=0x7f0700b4;
        public static final int text_field=0x7f0700bd;
        public static final int text_guide=0x7f0700c5;
        public static final int text_info_arist=0x7f070051;
        public static final int text_info_duration=0x7f070040;
        public static final int text_info_genre=0x7f07003f;
        public static final int text_info_item=0x7f07005d;
        public static final int text_info_rating=0x7f070041;
        public static final int text_info_release_date=0x7f070042;
        public static final int text_info_synopsis=0x7f070050;
        public static final int text_info_title=0x7f07003b;
        public static final int text_no_device=0x7f070021;
        public static final int text_popup_content=0x7f0700b7;
        public static final int text_top_title=0x7f07005b;
        public static final int topToBottom=0x7f070003;
        public static final int wheel=0x7f0700c6;
    }
    public static final class layout {
        public static final int about=0x7f030000;
        public static final int bdp_key_arrow=0x7f030001;
        public static final int bdp_key_control=0x7f030002;
        public static final int bdp_key_numbers=0x7f030003;
        public static final int bdp_key_trick_play=0x7f030004;
        public static final int bottom_pads=0x7f030005;
        public static final int choose_device=0x7f030006;
        public static final int control_main=0x7f030007;
        public static final int device_drop_item=0x7f030008;
        public static final int device_item=0x7f030009;
        public static final int disc_info=0x7f03000a;
        public static final int disc_info_bd=0x7f03000b;
        public static final int disc_info_cd=0x7f03000c;
        public static final int disc_info_drawer=0x7f03000d;
        public static final int disc_info_image=0x7f03000e;
        public static final int disc_info_item=0x7f03000f;
        public static final int gamepad=0x7f030010;
        public static final int hr_key_arrow=0x7f030011;
        public static final int hr_key_control=0x7f030012;
        public static final int hr_key_trick_play=0x7f030013;
        public static final int hr_key_volume=0x7f030014;
        public static final int hr_tv_control=0x7f030015;
        public static final int hts_3d_sound=0x7f030016;
        public static final int hts_key_arrow=0x7f030017;
        public static final int hts_key_control=0x7f030018;
        public static final int hts_key_numbers=0x7f030019;
        public static final int hts_key_trick_play=0x7f03001a;
        public static final int hts_key_volume=0x7f03001b;
        public static final int hts_no_sound=0x7f03001c;
        public static final int hts_sound_zooming=0x7f03001d;
        public static final int key_arrow=0x7f03001e;
        public static final int key_arrow_small=0x7f03001f;
        public static final int key_color=0x7f030020;
        public static final int key_numbers=0x7f030021;
        public static final int key_numbers_clear=0x7f030022;
        public static final int key_trick_play=0x7f030023;
        public static final int key_trick_play_stu=0x7f030024;
        public static final int main=0x7f030025;
        public static final int manual=0x7f030026;
        public static final int music_id=0x7f030027;
        public static final int popup=0x7f030028;
        public static final int stu_key_arrow=0x7f030029;
        public static final int stu_key_control=0x7f03002a;
        public static final int stu_key_trick_play=0x7f03002b;
        public static final int support_device_info=0x7f03002c;
        public static final int textinput=0x7f03002d;
        public static final int touchpad=0x7f03002e;
        public static final int touchpad_sensitivity=0x7f03002f;
    }
    public static final class menu {
        public static final int options_menu=0x7f0a0000;
    }
    public static final class raw {
        public static final int back=0x7f050000;
        public static final int confirm=0x7f050001;
        public static final int default_disc_info_data=0x7f050002;
        public static final int default_disc_info_thumb=0x7f050003;
        public static final int popup=0x7f050004;
        public static final int tap=0x7f050005;
    }
    public static final class string {
        public static final int IamListening=0x7f08006d;
        public static final int IamWatching=0x7f08006c;
        public static final int about=0x7f080031;
        public static final int album_title=0x7f080069;
        public static final int app_name=0x7f080001;
        public static final int cancel=0x7f080017;
        public static final int category_effect=0x7f080029;
        public static final int category_manual=0x7f08002f;
        public static final int category_touchpad_sensitivity=0x7f08002c;
        public static final int choose_device=0x7f08001a;
        public static final int compatible_products=0x7f080086;
        public static final int copyright=0x7f080036;
        public static final int demo_mode=0x7f08001b;
        public static final int demo_start=0x7f08001c;
        public static final int device_connect_fail=0x7f080022;
        public static final int device_connected=0x7f080021;
        public static final int device_connection=0x7f08007c;
        public static final int device_connection_contents=0x7f08007d;
        public static final int disc_info=0x7f080052;
        public static final int disc_info_top=0x7f080054;
        public static final int disc_title=0x7f080053;
        public static final int error_unknown_device=0x7f080027;
        public static final int exit=0x7f080019;
        public static final int fifth_q=0x7f080085;
        public static final int first_a=0x7f080082;
        public static final int first_q=0x7f080081;
        public static final int game_pad=0x7f080075;
        public static final int general_operation=0x7f08007e;
        public static final int general_operation_contents=0x7f08007f;
        public static final int hello=0x7f080000;
        public static final int help=0x7f080030;
        public static final int info_artist=0x7f080062;
        public static final int info_cast=0x7f08005d;
        public static final int info_director=0x7f08005f;
        public static final int info_duration=0x7f08005a;
        public static final int info_genre=0x7f080059;
        public static final int info_producer=0x7f08005e;
        public static final int info_rating=0x7f08005b;
        public static final int info_release_date=0x7f08005c;
        public static final int info_synopsis=0x7f080061;
        public static final int info_title=0x7f080058;
        public static final int info_track=0x7f080063;
        public static final int info_writer=0x7f080060;
        public static final int key_3d_sound=0x7f080044;
        public static final int key_channel_list=0x7f080049;
        public static final int key_clear=0x7f080040;
        public static final int key_disc_menu=0x7f08003c;
        public static final int key_disc_menu_rec_list=0x7f08004f;
        public static final int key_exit=0x7f08004c;
        public static final int key_function=0x7f080042;
        public static final int key_guide=0x7f080048;
        public static final int key_info_menu=0x7f08003e;
        public static final int key_main_back=0x7f080037;
        public static final int key_main_disc_menu=0x7f08003a;
        public static final int key_main_home=0x7f080039;
        public static final int key_main_info=0x7f080038;
        public static final int key_music_id=0x7f08003f;
        public static final int key_music_id_guide=0x7f080050;
        public static final int key_mute=0x7f080041;
        public static final int key_optical=0x7f080047;
        public static final int key_popup_title=0x7f08003d;
        public static final int key_rec=0x7f08004a;
        public static final int key_repeat=0x7f08003b;
        public static final int key_sound_effect=0x7f080045;
        public static final int key_sound_zoom=0x7f080043;
        public static final int key_speaker_level=0x7f080046;
        public static final int key_subtitle=0x7f08004d;
        public static final int key_text=0x7f08004e;
        public static final int key_timer_rec=0x7f08004b;
        public static final int lg_bluray_home_theater=0x7f080024;
        public static final int lg_bluray_player=0x7f080023;
        public static final int lg_bluray_recorder=0x7f080025;
        public static final int lg_model_applicable=0x7f080079;
        public static final int lg_smart_tv_upgrader=0x7f080026;
        public static final int max=0x7f080032;
        public static final int min=0x7f080033;
        public static final int music_id=0x7f080064;
        public static final int music_id_fail=0x7f080066;
        public static final int music_id_invalid=0x7f080067;
        public static final int music_id_searching=0x7f080065;
        public static final int no_available_device=0x7f08001e;
        public static final int no_disc=0x7f080056;
        public static final int no_title_info=0x7f080055;
        public static final int ok=0x7f080016;
        public static final int onLGBDP=0x7f08006e;
        public static final int onLGHR=0x7f080070;
        public static final int onLGHTS=0x7f08006f;
        public static final int onLGSTU=0x7f080071;
        public static final int play_now=0x7f080051;
        public static final int play_now_error=0x7f080057;
        public static final int pointer_acceleration=0x7f08002d;
        public static final int pointer_speed=0x7f08002e;
        public static final int power_off=0x7f080018;
        public static final int preparation=0x7f08007a;
        public static final int preparation_contents=0x7f08007b;
        public static final int searchfor=0x7f08006a;
        public static final int second_a=0x7f080084;
        public static final int second_q=0x7f080083;
        public static final int sensitivity_test=0x7f080034;
        public static final int sensitivity_test_contents=0x7f080035;
        public static final int settings=0x7f080028;
        public static final int shareto=0x7f08006b;
        public static final int song_title=0x7f080068;
        public static final int sound_effects=0x7f08002b;
        public static final int support_model_detail=0x7f080020;
        public static final int support_model_info=0x7f08001f;
        public static final int text_input=0x7f080076;
        public static final int touch_guide_drag=0x7f080074;
        public static final int touch_guide_pointer=0x7f080073;
        public static final int touch_pad=0x7f080072;
        public static final int troubleshooting=0x7f080080;
        public static final int type_text=0x7f080077;
        public static final int user_guide=0x7f080078;
        public static final int ver_0_2_1_001=0x7f080002;
        public static final int ver_0_2_2_001=0x7f080003;
        public static final int ver_0_2_2_002=0x7f080004;
        public static final int ver_0_2_4_001=0x7f080005;
        public static final int ver_0_2_4_002=0x7f080006;
        public static final int ver_0_2_4_003=0x7f080007;
        public static final int ver_1_0_0=0x7f080008;
        public static final int ver_1_0_1=0x7f080009;
        public static final int ver_1_0_2=0x7f08000a;
        public static final int ver_1_0_3=0x7f08000b;
        public static final int ver_1_0_4=0x7f08000c;
        public static final int ver_1_0_5=0x7f08000d;
        public static final int ver_1_0_6=0x7f08000e;
        public static final int ver_1_0_7=0x7f08000f;
        public static final int ver_1_0_8=0x7f080010;
        public static final int ver_1_0_9=0x7f080011;
        public static final int ver_1_1_0=0x7f080012;
        public static final int ver_1_1_1=0x7f080013;
        public static final int ver_1_1_2=0x7f080014;
        public static final int ver_1_1_3=0x7f080015;
        public static final int vibration_effects=0x7f08002a;
        public static final int wifi_off=0x7f08001d;
    }
    public static final class style {
        public static final int style_14_200=0x7f09000f;
        public static final int style_16_200=0x7f09000e;
        public static final int style_16_72=0x7f090015;
        public static final int style_18_47=0x7f090010;
        public static final int style_19_61=0x7f090013;
        public static final int style_20_103=0x7f09000a;
        public static final int style_22_61=0x7f090014;
        public static final int style_26_200=0x7f09000c;
        public static final int style_26_48=0x7f090012;
        public static final int style_26_61=0x7f090011;
        public static final int style_26_white=0x7f090008;
        public static final int style_32_103=0x7f090009;
        public static final int style_36_200=0x7f09000b;
        public static final int style_40_200=0x7f09000d;
        public static final int style_40_white=0x7f090016;
        public static final int style_60_white=0x7f090017;
        public static final int style_app_theme=0x7f09001a;
        public static final int style_button_n=0x7f090003;
        public static final int style_button_p=0x7f090004;
        public static final int style_drop_down_list=0x7f090001;
        public static final int style_game_pad_title=0x7f090002;
        public static final int style_guide_contents=0x7f090019;
        public static final int style_guide_title=0x7f090018;
        public static final int style_header=0x7f090000;
        public static final int style_popup_content=0x7f090006;
        public static final int style_popup_title=0x7f090005;
        public static final int style_supported_model_content=0x7f090007;
    }
    public static final class styleable {
        /** Attributes that can be used with a MultiDirectionSlidingDrawer.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #MultiDirectionSlidingDrawer_allowSingleTap com.lge.magic:allowSingleTap}</code></td><td></td></tr>
           <tr><td><code>{@link #MultiDirectionSlidingDrawer_animateOnClick com.lge.magic:animateOnClick}</code></td><td> =========================================================================
                                   MultiSlidingDraw Animate On Click
                               ========================================================================= </td></tr>
           <tr><td><code>{@link #MultiDirectionSlidingDrawer_bottomOffset com.lge.magic:bottomOffset}</code></td><td> bottom offset on the containing view </td></tr>
           <tr><td><code>{@link #MultiDirectionSlidingDrawer_content com.lge.magic:content}</code></td><td> =========================================================================
                                   MultiSlidingDraw Content
                               ========================================================================= </td></tr>
           <tr><td><code>{@link #MultiDirectionSlidingDrawer_direction com.lge.magic:direction}</code></td><td> Sliding direction </td></tr>
           <tr><td><code>{@link #MultiDirectionSlidingDrawer_handle com.lge.magic:handle}</code></td><td> Drawer handle </td></tr>
           <tr><td><code>{@link #MultiDirectionSlidingDrawer_topOffset com.lge.magic:topOffset}</code></td><td> top offset on the containing view </td></tr>
           </table>
           @see #MultiDirectionSlidingDrawer_allowSingleTap
           @see #MultiDirectionSlidingDrawer_animateOnClick
           @see #MultiDirectionSlidingDrawer_bottomOffset
           @see #MultiDirectionSlidingDrawer_content
           @see #MultiDirectionSlidingDrawer_direction
           @see #MultiDirectionSlidingDrawer_handle
           @see #MultiDirectionSlidingDrawer_topOffset
         */
        public static final int[] MultiDirectionSlidingDrawer={
            0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003, 
            0x7f010004, 0x7f010005, 0x7f010006
        };
        /**
          <p>This symbol is the offset where the {@link com.lge.magic.R.attr#allowSingleTap}
          attribute's value can be found in the {@link #MultiDirectionSlidingDrawer} array.

          @attr name com.lge.magic:allowSingleTap
        */
        public static final int MultiDirectionSlidingDrawer_allowSingleTap=5;
        /**
          <p>This symbol is the offset where the {@link com.lge.magic.R.attr#animateOnClick}
          attribute's value can be found in the {@link #MultiDirectionSlidingDrawer} array.

          @attr name com.lge.magic:animateOnClick
        */
        public static final int MultiDirectionSlidingDrawer_animateOnClick=6;
        /**
          <p>This symbol is the offset where the {@link com.lge.magic.R.attr#bottomOffset}
          attribute's value can be found in the {@link #MultiDirectionSlidingDrawer} array.

          @attr name com.lge.magic:bottomOffset
        */
        public static final int MultiDirectionSlidingDrawer_bottomOffset=3;
        /**
          <p>This symbol is the offset where the {@link com.lge.magic.R.attr#content}
          attribute's value can be found in the {@link #MultiDirectionSlidingDrawer} array.

          @attr name com.lge.magic:content
        */
        public static final int MultiDirectionSlidingDrawer_content=2;
        /**
          <p>This symbol is the offset where the {@link com.lge.magic.R.attr#direction}
          attribute's value can be found in the {@link #MultiDirectionSlidingDrawer} array.

          @attr name com.lge.magic:direction
        */
        public static final int MultiDirectionSlidingDrawer_direction=0;
        /**
          <p>This symbol is the offset where the {@link com.lge.magic.R.attr#handle}
          attribute's value can be found in the {@link #MultiDirectionSlidingDrawer} array.

          @attr name com.lge.magic:handle
        */
        public static final int MultiDirectionSlidingDrawer_handle=1;
        /**
          <p>This symbol is the offset where the {@link com.lge.magic.R.attr#topOffset}
          attribute's value can be found in the {@link #MultiDirectionSlidingDrawer} array.

          @attr name com.lge.magic:topOffset
        */
        public static final int MultiDirectionSlidingDrawer_topOffset=4;
    };
    public static final class xml {
        public static final int btn_back=0x7f040000;
        public static final int btn_blank_key=0x7f040001;
        public static final int btn_blank_key_info=0x7f040002;
        public static final int btn_blank_key_long=0x7f040003;
        public static final int btn_blue=0x7f040004;
        public static final int btn_ch_down=0x7f040005;
        public static final int btn_ch_up=0x7f040006;
        public static final int btn_disc_info=0x7f040007;
        public static final int btn_disc_info_long=0x7f040008;
        public static final int btn_disc_menu=0x7f040009;
        public static final int btn_down=0x7f04000a;
        public static final int btn_down_s=0x7f04000b;
        public static final int btn_drag=0x7f04000c;
        public static final int btn_enter=0x7f04000d;
        public static final int btn_enter_s=0x7f04000e;
        public static final int btn_ff=0x7f04000f;
        public static final int btn_function=0x7f040010;
        public static final int btn_game_blue=0x7f040011;
        public static final int btn_game_down=0x7f040012;
        public static final int btn_game_green=0x7f040013;
        public static final int btn_game_left=0x7f040014;
        public static final int btn_game_pad=0x7f040015;
        public static final int btn_game_red=0x7f040016;
        public static final int btn_game_right=0x7f040017;
        public static final int btn_game_up=0x7f040018;
        public static final int btn_game_yellow=0x7f040019;
        public static final int btn_green=0x7f04001a;
        public static final int btn_home=0x7f04001b;
        public static final int btn_info=0x7f04001c;
        public static final int btn_left=0x7f04001d;
        public static final int btn_left_s=0x7f04001e;
        public static final int btn_minus=0x7f04001f;
        public static final int btn_mute=0x7f040020;
        public static final int btn_next=0x7f040021;
        public static final int btn_num=0x7f040022;
        public static final int btn_num_info=0x7f040023;
        public static final int btn_num_pad=0x7f040024;
        public static final int btn_num_pad_small=0x7f040025;
        public static final int btn_pause=0x7f040026;
        public static final int btn_play=0x7f040027;
        public static final int btn_play_long=0x7f040028;
        public static final int btn_play_now=0x7f040029;
        public static final int btn_play_now_long=0x7f04002a;
        public static final int btn_playwithpause=0x7f04002b;
        public static final int btn_plus=0x7f04002c;
        public static final int btn_popup=0x7f04002d;
        public static final int btn_power=0x7f04002e;
        public static final int btn_prev=0x7f04002f;
        public static final int btn_rec=0x7f040030;
        public static final int btn_red=0x7f040031;
        public static final int btn_refresh=0x7f040032;
        public static final int btn_rew=0x7f040033;
        public static final int btn_right=0x7f040034;
        public static final int btn_right_s=0x7f040035;
        public static final int btn_scanwithskip_ff=0x7f040036;
        public static final int btn_scanwithskip_rew=0x7f040037;
        public static final int btn_search=0x7f040038;
        public static final int btn_share=0x7f040039;
        public static final int btn_show_demo=0x7f04003a;
        public static final int btn_sound_pad=0x7f04003b;
        public static final int btn_stop=0x7f04003c;
        public static final int btn_support_model=0x7f04003d;
        public static final int btn_to_gamepad=0x7f04003e;
        public static final int btn_to_touchpad=0x7f04003f;
        public static final int btn_touch_back=0x7f040040;
        public static final int btn_touchpad=0x7f040041;
        public static final int btn_trick_play=0x7f040042;
        public static final int btn_trick_play_long=0x7f040043;
        public static final int btn_trick_play_small=0x7f040044;
        public static final int btn_tv_pad=0x7f040045;
        public static final int btn_up=0x7f040046;
        public static final int btn_up_s=0x7f040047;
        public static final int btn_yellow=0x7f040048;
        public static final int icon_settings=0x7f040049;
        public static final int seekbar=0x7f04004a;
    }
}
