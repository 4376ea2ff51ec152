/*
 * Holds int constants that name layout resources, one per field, with no methods and no state
 * beyond the values. Most are compile-time constants set at declaration. Five are blank finals
 * assigned in the static initializer when LayoutRes is first initialized: file_info_layout,
 * file_list_header_view, file_list_item, file_picker_activity_layout and
 * material_file_picker_activity_layout. Values rise in declaration order and none repeats.
 */
package file.picker.newfile;

/**
 * Layout resource ids.
 */
public final class LayoutRes {
    /**
     * Assigned at declaration, so javac inlines 0x7f0c0000 into classes that read it. A changed
     * value reaches them only after they are recompiled.
     */
    public static final int abc_action_bar_title_item=0x7f0c0000;
    public static final int abc_action_bar_up_container=0x7f0c0001;
    public static final int abc_action_menu_item_layout=0x7f0c0002;
    public static final int abc_action_menu_layout=0x7f0c0003;
    public static final int abc_action_mode_bar=0x7f0c0004;
    public static final int abc_action_mode_close_item_material=0x7f0c0005;
    public static final int abc_activity_chooser_view=0x7f0c0006;
    public static final int abc_activity_chooser_view_list_item=0x7f0c0007;
    public static final int abc_alert_dialog_button_bar_material=0x7f0c0008;
    public static final int abc_alert_dialog_material=0x7f0c0009;
    public static final int abc_dialog_title_material=0x7f0c000c;
    public static final int abc_expanded_menu_layout=0x7f0c000d;
    public static final int abc_list_menu_item_checkbox=0x7f0c000e;
    public static final int abc_list_menu_item_icon=0x7f0c000f;
    public static final int abc_list_menu_item_layout=0x7f0c0010;
    public static final int abc_list_menu_item_radio=0x7f0c0011;
    public static final int abc_popup_menu_item_layout=0x7f0c0013;
    public static final int abc_screen_content_include=0x7f0c0014;
    public static final int abc_screen_simple=0x7f0c0015;
    public static final int abc_screen_simple_overlay_action_mode=0x7f0c0016;
    public static final int abc_screen_toolbar=0x7f0c0017;
    public static final int abc_search_dropdown_item_icons_2line=0x7f0c0018;
    public static final int abc_search_view=0x7f0c0019;
    public static final int abc_select_dialog_material=0x7f0c001a;
    public static final int design_layout_snackbar=0x7f0c0034;
    public static final int design_layout_snackbar_include=0x7f0c0035;
    public static final int design_layout_tab_icon=0x7f0c0036;
    public static final int design_layout_tab_text=0x7f0c0037;
    public static final int design_menu_item_action_area=0x7f0c0038;
    public static final int design_navigation_item=0x7f0c0039;
    public static final int design_navigation_item_header=0x7f0c003a;
    public static final int design_navigation_item_separator=0x7f0c003b;
    public static final int design_navigation_item_subheader=0x7f0c003c;
    public static final int design_navigation_menu=0x7f0c003d;
    public static final int design_navigation_menu_item=0x7f0c003e;
    /**
     * First of four blank finals in a row, taking 0x7f0c0041 to 0x7f0c0044 from the static block.
     * They cannot be switch case labels or annotation values, and readers fetch them at run time.
     */
    public static final int file_info_layout;
    public static final int file_list_header_view;
    public static final int file_list_item;
    public static final int file_picker_activity_layout;
    /**
     * Declared with a value, 0x7f0c0045, one above file_picker_activity_layout. Unlike its file_*
     * neighbours, it is a constant expression usable in a case label.
     */
    public static final int file_picker_bottom_button_layout=0x7f0c0045;
    /**
     * Blank final at 0x7f0c0057, just below material_library_base_collapsing_toolbar_activity at
     * 0x7f0c0058, which keeps the ascending order across the static-block and declared values.
     */
    public static final int material_file_picker_activity_layout;
    public static final int material_library_base_collapsing_toolbar_activity=0x7f0c0058;
    public static final int material_library_base_collapsing_toolbar_layout_with_fab=0x7f0c0059;
    public static final int material_library_base_coordinator_layout=0x7f0c005a;
    public static final int material_library_base_quick_return_toolbar_recycler_activity=0x7f0c005b;
    public static final int material_library_base_toolbar_activity=0x7f0c005c;
    public static final int material_library_toolbar=0x7f0c005d;
    /**
     * The md_dialog_*, md_listitem* and md_stub_* entries are plain declared constants in one
     * contiguous run from 0x7f0c0065 to 0x7f0c0074.
     */
    public static final int md_dialog_basic=0x7f0c0065;
    public static final int md_dialog_custom=0x7f0c0066;
    public static final int md_dialog_input=0x7f0c0067;
    public static final int md_dialog_list=0x7f0c0068;
    public static final int md_dialog_progress=0x7f0c0069;
    public static final int md_dialog_progress_indeterminate=0x7f0c006a;
    public static final int md_dialog_progress_indeterminate_horizontal=0x7f0c006b;
    public static final int md_listitem=0x7f0c006c;
    public static final int md_listitem_multichoice=0x7f0c006d;
    public static final int md_listitem_singlechoice=0x7f0c006e;
    public static final int md_stub_actionbuttons=0x7f0c006f;
    public static final int md_stub_progress=0x7f0c0070;
    public static final int md_stub_progress_indeterminate=0x7f0c0071;
    public static final int md_stub_progress_indeterminate_horizontal=0x7f0c0072;
    public static final int md_stub_titleframe=0x7f0c0073;
    public static final int md_stub_titleframe_lesspadding=0x7f0c0074;
    public static final int notification_media_action=0x7f0c0097;
    public static final int notification_media_cancel_action=0x7f0c0098;
    public static final int notification_template_big_media=0x7f0c0099;
    public static final int notification_template_big_media_narrow=0x7f0c009b;
    public static final int notification_template_media=0x7f0c00a0;
    public static final int notification_template_part_chronometer=0x7f0c00a2;
    public static final int notification_template_part_time=0x7f0c00a3;
    public static final int select_dialog_item_material=0x7f0c00a5;
    public static final int select_dialog_multichoice_material=0x7f0c00a6;
    public static final int select_dialog_singlechoice_material=0x7f0c00a7;
    /**
     * Last and highest value; a new layout id needs a number distinct from all above.
     */
    public static final int support_simple_spinner_dropdown_item=0x7f0c00a8;

    static {
        // Runs once at class initialization and must assign each of the five blank finals exactly
        // once, or the class fails to compile. No assignment reads another field, so their order
        // here is free.
        file_info_layout=0x7f0c0041;
        file_list_header_view=0x7f0c0042;
        file_list_item=0x7f0c0043;
        file_picker_activity_layout=0x7f0c0044;
        material_file_picker_activity_layout=0x7f0c0057;
    }
}
