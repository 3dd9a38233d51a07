/*
 * Maps each drawable name to a fixed int id, so code can pass and compare drawables as plain ints
 * by name. Values rise strictly in declaration order, which makes every id in the class distinct,
 * but they skip many integers. As static final ints with constant initialisers they are
 * compile-time constants: javac inlines them into each reading class, so an edited value reaches
 * those classes only when they are recompiled. Any of them can be used as a case label in an int
 * switch.
 */
package app.res;

// Drawable resource ids

public final class DrawableResources
{

	/**
	 * Drawable ids share the int type with the animator ids, so the compiler cannot tell them
	 * apart. The two sets do not overlap, since the lowest value here, 2131165202, is above the
	 * highest animator value, 2130837529.
	 */
	public static final int abc_ab_share_pack_mtrl_alpha = 2131165202;
	public static final int abc_action_bar_item_background_material = 2131165203;
	public static final int abc_btn_borderless_material = 2131165204;
	public static final int abc_btn_check_material = 2131165205;
	public static final int abc_btn_check_material_anim = 2131165206;
	/**
	 * The numeric endings of this name and the next differ by 15 while their values, 2131165207
	 * and 2131165208, differ by 1, so an id cannot be built from the digits in a name.
	 */
	public static final int abc_btn_check_to_on_mtrl_000 = 2131165207;
	public static final int abc_btn_check_to_on_mtrl_015 = 2131165208;
	public static final int abc_btn_colored_material = 2131165209;
	public static final int abc_btn_default_mtrl_shape = 2131165210;
	public static final int abc_btn_radio_material = 2131165211;
	public static final int abc_btn_radio_material_anim = 2131165212;
	public static final int abc_btn_radio_to_on_mtrl_000 = 2131165213;
	public static final int abc_btn_radio_to_on_mtrl_015 = 2131165214;
	public static final int abc_btn_switch_to_on_mtrl_00001 = 2131165215;
	public static final int abc_btn_switch_to_on_mtrl_00012 = 2131165216;
	public static final int abc_cab_background_internal_bg = 2131165217;
	public static final int abc_cab_background_top_material = 2131165218;
	public static final int abc_cab_background_top_mtrl_alpha = 2131165219;
	public static final int abc_control_background_material = 2131165220;
	public static final int abc_dialog_material_background = 2131165221;
	public static final int abc_edit_text_material = 2131165222;
	public static final int abc_ic_ab_back_material = 2131165223;
	public static final int abc_ic_arrow_drop_right_black_24dp = 2131165224;
	public static final int abc_ic_clear_material = 2131165225;
	public static final int abc_ic_commit_search_api_mtrl_alpha = 2131165226;
	public static final int abc_ic_go_search_api_material = 2131165227;
	public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131165228;
	public static final int abc_ic_menu_cut_mtrl_alpha = 2131165229;
	public static final int abc_ic_menu_overflow_material = 2131165230;
	public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131165231;
	public static final int abc_ic_menu_selectall_mtrl_alpha = 2131165232;
	public static final int abc_ic_menu_share_mtrl_alpha = 2131165233;
	public static final int abc_ic_search_api_material = 2131165234;
	public static final int abc_ic_voice_search_api_material = 2131165235;
	public static final int abc_item_background_holo_dark = 2131165236;
	public static final int abc_item_background_holo_light = 2131165237;
	public static final int abc_list_divider_material = 2131165238;
	public static final int abc_list_divider_mtrl_alpha = 2131165239;
	public static final int abc_list_focused_holo = 2131165240;
	public static final int abc_list_longpressed_holo = 2131165241;
	public static final int abc_list_pressed_holo_dark = 2131165242;
	public static final int abc_list_pressed_holo_light = 2131165243;
	public static final int abc_list_selector_background_transition_holo_dark = 2131165244;
	public static final int abc_list_selector_background_transition_holo_light = 2131165245;
	public static final int abc_list_selector_disabled_holo_dark = 2131165246;
	public static final int abc_list_selector_disabled_holo_light = 2131165247;
	public static final int abc_list_selector_holo_dark = 2131165248;
	public static final int abc_list_selector_holo_light = 2131165249;
	public static final int abc_menu_hardkey_panel_mtrl_mult = 2131165250;
	public static final int abc_popup_background_mtrl_mult = 2131165251;
	public static final int abc_ratingbar_indicator_material = 2131165252;
	public static final int abc_ratingbar_material = 2131165253;
	public static final int abc_ratingbar_small_material = 2131165254;
	public static final int abc_scrubber_control_off_mtrl_alpha = 2131165255;
	public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131165256;
	public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131165257;
	public static final int abc_scrubber_primary_mtrl_alpha = 2131165258;
	public static final int abc_scrubber_track_mtrl_alpha = 2131165259;
	public static final int abc_seekbar_thumb_material = 2131165260;
	public static final int abc_seekbar_tick_mark_material = 2131165261;
	public static final int abc_seekbar_track_material = 2131165262;
	public static final int abc_spinner_mtrl_am_alpha = 2131165263;
	public static final int abc_spinner_textfield_background_material = 2131165264;
	/**
	 * From 2131165264 to 2131165267 the sequence skips two integers, the first of several gaps, so
	 * no id may be found by adding an offset to another.
	 */
	public static final int abc_switch_thumb_material = 2131165267;
	public static final int abc_switch_track_mtrl_alpha = 2131165268;
	public static final int abc_tab_indicator_material = 2131165269;
	public static final int abc_tab_indicator_mtrl_alpha = 2131165270;
	public static final int abc_text_cursor_material = 2131165271;
	/**
	 * Here 2131165271 is followed by 2131165275, skipping three values; lookups must go through
	 * the named constant, not through arithmetic on its neighbour.
	 */
	public static final int abc_textfield_activated_mtrl_alpha = 2131165275;
	public static final int abc_textfield_default_mtrl_alpha = 2131165276;
	public static final int abc_textfield_search_activated_mtrl_alpha = 2131165277;
	public static final int abc_textfield_search_default_mtrl_alpha = 2131165278;
	public static final int abc_textfield_search_material = 2131165279;
	public static final int abc_vector_test = 2131165280;
	/**
	 * The step from 2131165280 to 2131165285 skips four integers.
	 */
	public static final int avd_hide_password = 2131165285;
	public static final int avd_show_password = 2131165286;
	/**
	 * This is the widest step so far: 2131165286 to 2131165320, a difference of 34.
	 */
	public static final int btn_checkbox_checked_mtrl = 2131165320;
	public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131165321;
	public static final int btn_checkbox_unchecked_mtrl = 2131165322;
	public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131165323;
	/**
	 * The value steps from 2131165323 to 2131165325, so 2131165324 is not assigned in this class.
	 */
	public static final int btn_radio_off_mtrl = 2131165325;
	public static final int btn_radio_off_to_on_mtrl_animation = 2131165326;
	public static final int btn_radio_on_mtrl = 2131165327;
	public static final int btn_radio_on_to_off_mtrl_animation = 2131165328;
	/**
	 * After 2131165328 the next value is 2131165373, a step of 45; ordering by value still matches
	 * ordering in the file.
	 */
	public static final int design_fab_background = 2131165373;
	public static final int design_ic_visibility = 2131165374;
	public static final int design_ic_visibility_off = 2131165375;
	public static final int design_password_eye = 2131165376;
	public static final int design_snackbar_background = 2131165377;
	public static final int ic_clock_black_24dp = 2131165396;
	/**
	 * The values 2131165396 and 2131165413 sit 17 apart although they are declared on adjacent
	 * lines.
	 */
	public static final int ic_keyboard_black_24dp = 2131165413;
	/**
	 * A jump of 5 from 2131165413 leads into four consecutive values, 2131165418 to 2131165421.
	 */
	public static final int ic_mtrl_checked_circle = 2131165418;
	public static final int ic_mtrl_chip_checked_black = 2131165419;
	public static final int ic_mtrl_chip_checked_circle = 2131165420;
	public static final int ic_mtrl_chip_close_circle = 2131165421;
	/**
	 * The value jumps 45 from 2131165421; the block that follows then runs without gaps up to
	 * 2131165494.
	 */
	public static final int material_cursor_drawable = 2131165466;
	public static final int material_ic_calendar_black_24dp = 2131165467;
	public static final int material_ic_clear_black_24dp = 2131165468;
	public static final int material_ic_edit_black_24dp = 2131165469;
	public static final int material_ic_keyboard_arrow_left_black_24dp = 2131165470;
	public static final int material_ic_keyboard_arrow_next_black_24dp = 2131165471;
	public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131165472;
	public static final int material_ic_keyboard_arrow_right_black_24dp = 2131165473;
	public static final int material_ic_menu_arrow_down_black_24dp = 2131165474;
	public static final int material_ic_menu_arrow_up_black_24dp = 2131165475;
	/**
	 * This value continues directly from 2131165475 on the line above, with no gap.
	 */
	public static final int mtrl_dialog_background = 2131165476;
	public static final int mtrl_dropdown_arrow = 2131165477;
	public static final int mtrl_ic_arrow_drop_down = 2131165478;
	public static final int mtrl_ic_arrow_drop_up = 2131165479;
	public static final int mtrl_ic_cancel = 2131165480;
	public static final int mtrl_ic_error = 2131165481;
	public static final int mtrl_navigation_bar_item_background = 2131165482;
	public static final int mtrl_popupmenu_background = 2131165483;
	public static final int mtrl_popupmenu_background_dark = 2131165484;
	public static final int mtrl_tabs_default_indicator = 2131165485;
	public static final int navigation_empty_icon = 2131165486;
	public static final int notification_action_background = 2131165487;
	public static final int notification_bg = 2131165488;
	public static final int notification_bg_low = 2131165489;
	public static final int notification_bg_low_normal = 2131165490;
	public static final int notification_bg_low_pressed = 2131165491;
	public static final int notification_bg_normal = 2131165492;
	public static final int notification_bg_normal_pressed = 2131165493;
	public static final int notification_icon_background = 2131165494;
	/**
	 * Only a single integer, 2131165495, is skipped before this value.
	 */
	public static final int notification_template_icon_bg = 2131165496;
	public static final int notification_template_icon_low_bg = 2131165497;
	public static final int notification_tile_bg = 2131165498;
	public static final int notify_panel_notification_icon_bg = 2131165499;
	/**
	 * There is a gap of 21 from 2131165499, the last break before the final three ids.
	 */
	public static final int test_custom_background = 2131165520;
	public static final int tooltip_frame_dark = 2131165521;
	/**
	 * This is the highest value in the class, 2131165522. Because the ids are inlined where they
	 * are read, renaming or deleting a constant breaks compilation of its readers, while changing
	 * its value leaves the old copy in any class that is not rebuilt.
	 */
	public static final int tooltip_frame_light = 2131165522;

}
