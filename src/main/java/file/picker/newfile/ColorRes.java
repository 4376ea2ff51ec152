/*
 * Holds int constants that name color resources, one per field, with no methods and no mutable
 * state. Every field except card_detailing gets its value at declaration, so those fields are
 * compile-time constants. card_detailing is a blank final that receives its value in the static
 * initializer when the class is first initialized. The only rule the class keeps is that each name
 * holds its own value, distinct from every other field.
 */
package file.picker.newfile;

/**
 * Color resource ids.
 */
public final class ColorRes {
    /**
     * Values rise in declaration order, from 0x7f060001 here up to 0x7f060276 on transparent, and
     * none repeats. Placing a new entry at its sorted spot makes a duplicate easy to see.
     */
    public static final int abc_background_cache_hint_selector_material_dark=0x7f060001;
    public static final int abc_background_cache_hint_selector_material_light=0x7f060002;
    public static final int abc_color_highlight_material=0x7f060005;
    public static final int abc_primary_text_disable_only_material_dark=0x7f06000a;
    public static final int abc_primary_text_disable_only_material_light=0x7f06000b;
    public static final int abc_primary_text_material_dark=0x7f06000c;
    public static final int abc_primary_text_material_light=0x7f06000d;
    public static final int abc_search_url_text=0x7f06000e;
    public static final int abc_search_url_text_normal=0x7f06000f;
    public static final int abc_search_url_text_pressed=0x7f060010;
    public static final int abc_search_url_text_selected=0x7f060011;
    public static final int abc_secondary_text_material_dark=0x7f060012;
    public static final int abc_secondary_text_material_light=0x7f060013;
    public static final int accent_material_dark=0x7f06001a;
    public static final int accent_material_light=0x7f06001b;
    public static final int background_floating_material_dark=0x7f06001e;
    public static final int background_floating_material_light=0x7f06001f;
    public static final int background_material_dark=0x7f060020;
    public static final int background_material_light=0x7f060021;
    /**
     * Assigned at declaration, so javac copies 0x7f060023 into every class that reads blue. A
     * changed number here reaches those classes only once they are recompiled.
     */
    public static final int blue=0x7f060023;
    public static final int bright_foreground_disabled_material_dark=0x7f060024;
    public static final int bright_foreground_disabled_material_light=0x7f060025;
    public static final int bright_foreground_inverse_material_dark=0x7f060026;
    public static final int bright_foreground_inverse_material_light=0x7f060027;
    public static final int bright_foreground_material_dark=0x7f060028;
    public static final int bright_foreground_material_light=0x7f060029;
    public static final int button_material_dark=0x7f06002a;
    public static final int button_material_light=0x7f06002b;
    public static final int card_background=0x7f06002c;
    /**
     * Blank final, so not a constant expression: readers fetch it at run time after ColorRes is
     * initialized. Unlike card_background, it cannot be a switch case label or an annotation
     * value. Its value 0x7f06002d falls between card_background and card_shadow_1, so the
     * ascending order holds.
     */
    public static final int card_detailing;
    public static final int card_shadow_1=0x7f06002e;
    public static final int card_shadow_2=0x7f06002f;
    public static final int circular_text_view_second_color=0x7f060035;
    public static final int default_white=0x7f060044;
    public static final int design_fab_shadow_end_color=0x7f060062;
    public static final int design_fab_shadow_mid_color=0x7f060063;
    public static final int design_fab_shadow_start_color=0x7f060064;
    public static final int design_fab_stroke_end_inner_color=0x7f060065;
    public static final int design_fab_stroke_end_outer_color=0x7f060066;
    public static final int design_fab_stroke_top_inner_color=0x7f060067;
    public static final int design_fab_stroke_top_outer_color=0x7f060068;
    public static final int design_snackbar_background_color=0x7f06006a;
    public static final int dim_foreground_disabled_material_dark=0x7f06006b;
    public static final int dim_foreground_disabled_material_light=0x7f06006c;
    public static final int dim_foreground_material_dark=0x7f06006d;
    public static final int dim_foreground_material_light=0x7f06006e;
    public static final int foreground_material_dark=0x7f060071;
    public static final int foreground_material_light=0x7f060072;
    public static final int highlighted_text_material_dark=0x7f060074;
    public static final int highlighted_text_material_light=0x7f060075;
    /**
     * The jump from 0x7f060075 to 0x7f0601b6 here breaks nothing. Nothing in the class counts,
     * indexes or iterates the fields, so values need only be distinct.
     */
    public static final int material_blue_grey_800=0x7f0601b6;
    public static final int material_blue_grey_900=0x7f0601b7;
    public static final int material_blue_grey_950=0x7f0601b8;
    public static final int material_deep_teal_200=0x7f0601ba;
    public static final int material_deep_teal_500=0x7f0601bb;
    public static final int material_grey_100=0x7f0601fe;
    public static final int material_grey_300=0x7f0601ff;
    public static final int material_grey_50=0x7f060200;
    public static final int material_grey_600=0x7f060201;
    public static final int material_grey_800=0x7f060202;
    public static final int material_grey_850=0x7f060203;
    public static final int material_grey_900=0x7f060204;
    /**
     * Pairs such as md_btn_selected and md_btn_selected_dark are separate entries with their own
     * values, and nothing here links one to the other.
     */
    public static final int md_btn_selected=0x7f06021e;
    public static final int md_btn_selected_dark=0x7f06021f;
    public static final int md_divider_black=0x7f060220;
    public static final int md_divider_white=0x7f060221;
    public static final int md_edittext_error=0x7f060222;
    public static final int md_material_blue_600=0x7f060223;
    public static final int md_material_blue_800=0x7f060224;
    public static final int paper_button_shadow_color=0x7f06025b;
    public static final int primary_dark_material_dark=0x7f06025c;
    public static final int primary_dark_material_light=0x7f06025d;
    public static final int primary_material_dark=0x7f06025e;
    public static final int primary_material_light=0x7f06025f;
    public static final int primary_text_default_material_dark=0x7f060260;
    public static final int primary_text_default_material_light=0x7f060261;
    public static final int primary_text_disabled_material_dark=0x7f060262;
    public static final int primary_text_disabled_material_light=0x7f060263;
    public static final int ripple_material_dark=0x7f060265;
    public static final int ripple_material_light=0x7f060266;
    public static final int secondary_text_default_material_dark=0x7f060267;
    public static final int secondary_text_default_material_light=0x7f060268;
    public static final int secondary_text_disabled_material_dark=0x7f060269;
    public static final int secondary_text_disabled_material_light=0x7f06026a;
    public static final int switch_thumb_disabled_material_dark=0x7f06026b;
    public static final int switch_thumb_disabled_material_light=0x7f06026c;
    public static final int switch_thumb_material_dark=0x7f06026d;
    public static final int switch_thumb_material_light=0x7f06026e;
    public static final int switch_thumb_normal_material_dark=0x7f06026f;
    public static final int switch_thumb_normal_material_light=0x7f060270;
    /**
     * Highest value in the class; a field appended after it needs a larger number to keep the
     * order ascending.
     */
    public static final int transparent=0x7f060276;

    static {
        // Runs once at class initialization. Java requires each blank static final to be assigned
        // exactly once here, so removing or repeating this line fails to compile.
        card_detailing=0x7f06002d;
    }
}
