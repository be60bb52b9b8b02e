/*
 * Declares named int ids for color resources as static constants, with no methods or instance
 * state. Values rise strictly in declaration order, with gaps between some runs. Because no two
 * fields share a value and all are compile-time constants, any of them can serve together as case
 * labels in one switch without duplicate-label errors.
 */
package com.pritedex.ads;

/**
 * Color resource ids by name. Every field is a compile-time constant, so classes that read one
 * copy its value when compiled and must be rebuilt if it changes.
 */
public final class ColorResources {


    /**
     * Smallest value in the class. Each later field is larger than the one before, usually by
     * exactly one, but not always, so an id must be read from its own field and never computed by
     * adding an offset to another.
     */
    public static final int abc_input_method_navigation_guard = 2131558400;

    public static final int abc_search_url_text_normal = 2131558401;

    public static final int abc_search_url_text_pressed = 2131558402;

    public static final int abc_search_url_text_selected = 2131558403;

    public static final int accent_material_dark = 2131558404;

    public static final int accent_material_light = 2131558405;

    public static final int background_floating_material_dark = 2131558406;

    public static final int background_floating_material_light = 2131558407;

    public static final int background_material_dark = 2131558408;

    public static final int background_material_light = 2131558409;

    public static final int bright_foreground_disabled_material_dark = 2131558410;

    public static final int bright_foreground_disabled_material_light = 2131558411;

    public static final int bright_foreground_inverse_material_dark = 2131558412;

    public static final int bright_foreground_inverse_material_light = 2131558413;

    public static final int bright_foreground_material_dark = 2131558414;

    public static final int bright_foreground_material_light = 2131558415;

    public static final int button_material_dark = 2131558416;

    public static final int button_material_light = 2131558417;

    public static final int cast_expanded_controller_background_color = 2131558418;

    public static final int cast_expanded_controller_progress_text_color = 2131558419;

    public static final int cast_expanded_controller_text_color = 2131558420;

    public static final int cast_intro_overlay_background_color = 2131558421;

    public static final int cast_intro_overlay_button_background_color = 2131558422;

    public static final int cast_libraries_material_featurehighlight_outer_highlight_default_color = 2131558423;

    public static final int cast_libraries_material_featurehighlight_text_body_color = 2131558424;

    public static final int cast_libraries_material_featurehighlight_text_header_color = 2131558425;

    /**
     * Jumps from 2131558425 to 2131558428, so no field in this class holds 2131558426 or
     * 2131558427.
     */
    public static final int common_google_signin_btn_text_dark_default = 2131558428;

    public static final int common_google_signin_btn_text_dark_disabled = 2131558429;

    public static final int common_google_signin_btn_text_dark_focused = 2131558430;

    public static final int common_google_signin_btn_text_dark_pressed = 2131558431;

    public static final int common_google_signin_btn_text_light_default = 2131558432;

    public static final int common_google_signin_btn_text_light_disabled = 2131558433;

    public static final int common_google_signin_btn_text_light_focused = 2131558434;

    public static final int common_google_signin_btn_text_light_pressed = 2131558435;

    public static final int common_plus_signin_btn_text_dark_default = 2131558436;

    public static final int common_plus_signin_btn_text_dark_disabled = 2131558437;

    public static final int common_plus_signin_btn_text_dark_focused = 2131558438;

    public static final int common_plus_signin_btn_text_dark_pressed = 2131558439;

    public static final int common_plus_signin_btn_text_light_default = 2131558440;

    public static final int common_plus_signin_btn_text_light_disabled = 2131558441;

    public static final int common_plus_signin_btn_text_light_focused = 2131558442;

    public static final int common_plus_signin_btn_text_light_pressed = 2131558443;

    /**
     * Jumps from 2131558443 to 2131558453; none of the nine values in between has a field here.
     */
    public static final int dim_foreground_disabled_material_dark = 2131558453;

    public static final int dim_foreground_disabled_material_light = 2131558454;

    public static final int dim_foreground_material_dark = 2131558455;

    public static final int dim_foreground_material_light = 2131558456;

    public static final int foreground_material_dark = 2131558457;

    public static final int foreground_material_light = 2131558458;

    public static final int gray = 2131558459;

    public static final int green = 2131558460;

    public static final int highlighted_text_material_dark = 2131558461;

    public static final int highlighted_text_material_light = 2131558462;

    public static final int hint_foreground_material_dark = 2131558463;

    public static final int hint_foreground_material_light = 2131558464;

    public static final int material_blue_grey_800 = 2131558465;

    public static final int material_blue_grey_900 = 2131558466;

    public static final int material_blue_grey_950 = 2131558467;

    public static final int material_deep_teal_200 = 2131558468;

    public static final int material_deep_teal_500 = 2131558469;

    public static final int material_grey_100 = 2131558470;

    public static final int material_grey_300 = 2131558471;

    public static final int material_grey_50 = 2131558472;

    public static final int material_grey_600 = 2131558473;

    public static final int material_grey_800 = 2131558474;

    public static final int material_grey_850 = 2131558475;

    public static final int material_grey_900 = 2131558476;

    public static final int place_autocomplete_prediction_primary_text = 2131558477;

    public static final int place_autocomplete_prediction_primary_text_highlight = 2131558478;

    public static final int place_autocomplete_prediction_secondary_text = 2131558479;

    public static final int place_autocomplete_search_hint = 2131558480;

    public static final int place_autocomplete_search_text = 2131558481;

    public static final int place_autocomplete_separator = 2131558482;

    public static final int primary_dark_material_dark = 2131558483;

    public static final int primary_dark_material_light = 2131558484;

    public static final int primary_material_dark = 2131558485;

    public static final int primary_material_light = 2131558486;

    public static final int primary_text_default_material_dark = 2131558487;

    public static final int primary_text_default_material_light = 2131558488;

    public static final int primary_text_disabled_material_dark = 2131558489;

    public static final int primary_text_disabled_material_light = 2131558490;

    public static final int ripple_material_dark = 2131558491;

    public static final int ripple_material_light = 2131558492;

    public static final int secondary_text_default_material_dark = 2131558493;

    public static final int secondary_text_default_material_light = 2131558494;

    public static final int secondary_text_disabled_material_dark = 2131558495;

    public static final int secondary_text_disabled_material_light = 2131558496;

    public static final int switch_thumb_disabled_material_dark = 2131558497;

    public static final int switch_thumb_disabled_material_light = 2131558498;

    public static final int switch_thumb_normal_material_dark = 2131558499;

    public static final int switch_thumb_normal_material_light = 2131558500;

    /**
     * Jumps from 2131558500 to 2131558522, leaving 21 values without a field.
     */
    public static final int wallet_bright_foreground_disabled_holo_light = 2131558522;

    public static final int wallet_bright_foreground_holo_dark = 2131558523;

    public static final int wallet_bright_foreground_holo_light = 2131558524;

    public static final int wallet_dim_foreground_disabled_holo_dark = 2131558525;

    public static final int wallet_dim_foreground_holo_dark = 2131558526;

    public static final int wallet_dim_foreground_inverse_disabled_holo_dark = 2131558527;

    public static final int wallet_dim_foreground_inverse_holo_dark = 2131558528;

    public static final int wallet_highlighted_text_holo_dark = 2131558529;

    public static final int wallet_highlighted_text_holo_light = 2131558530;

    public static final int wallet_hint_foreground_holo_dark = 2131558531;

    public static final int wallet_hint_foreground_holo_light = 2131558532;

    public static final int wallet_holo_blue_light = 2131558533;

    public static final int wallet_link_text_light = 2131558534;

    /**
     * Continues directly from 2131558534 with no gap, even though the names start over with the
     * abc_ prefix, so ordering these fields by name does not match ordering them by value.
     */
    public static final int abc_background_cache_hint_selector_material_dark = 2131558535;

    public static final int abc_background_cache_hint_selector_material_light = 2131558536;

    public static final int abc_btn_colored_borderless_text_material = 2131558537;

    public static final int abc_color_highlight_material = 2131558538;

    public static final int abc_primary_text_disable_only_material_dark = 2131558539;

    public static final int abc_primary_text_disable_only_material_light = 2131558540;

    public static final int abc_primary_text_material_dark = 2131558541;

    public static final int abc_primary_text_material_light = 2131558542;

    public static final int abc_search_url_text = 2131558543;

    public static final int abc_secondary_text_material_dark = 2131558544;

    public static final int abc_secondary_text_material_light = 2131558545;

    public static final int abc_tint_btn_checkable = 2131558546;

    public static final int abc_tint_default = 2131558547;

    public static final int abc_tint_edittext = 2131558548;

    public static final int abc_tint_seek_thumb = 2131558549;

    public static final int abc_tint_spinner = 2131558550;

    public static final int abc_tint_switch_thumb = 2131558551;

    public static final int abc_tint_switch_track = 2131558552;

    public static final int common_google_signin_btn_text_dark = 2131558553;

    public static final int common_google_signin_btn_text_light = 2131558554;

    public static final int common_plus_signin_btn_text_dark = 2131558555;

    public static final int common_plus_signin_btn_text_light = 2131558556;

    public static final int switch_thumb_material_dark = 2131558557;

    public static final int switch_thumb_material_light = 2131558558;

    /**
     * Jumps from 2131558558 to 2131558562, leaving three values without a field.
     */
    public static final int wallet_primary_text_holo_light = 2131558562;

    /**
     * Largest value in the class, still below Integer.MAX_VALUE (2147483647), so every id fits in
     * a signed int.
     */
    public static final int wallet_secondary_text_holo_dark = 2131558563;

}
