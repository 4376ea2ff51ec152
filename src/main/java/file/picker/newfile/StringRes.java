/*
 * Holds int constants that name string resources, one per field, with no methods. The abc_*,
 * app_name, appbar_scrolling_view_behavior, character_counter_pattern and
 * status_bar_notification_info_overflow ids are compile-time constants set at declaration. All
 * seventeen file_picker_* ids are blank finals given their values by the static initializer when
 * StringRes is first initialized. Values rise in declaration order and none repeats.
 */
package file.picker.newfile;

/**
 * String resource ids.
 */
public final class StringRes {
    /**
     * Assigned at declaration, so javac inlines 0x7f110000 into each class that reads it; callers
     * pick up a changed value only after recompiling.
     */
    public static final int abc_action_bar_home_description=0x7f110000;
    public static final int abc_action_bar_up_description=0x7f110001;
    public static final int abc_action_menu_overflow_description=0x7f110002;
    public static final int abc_action_mode_done=0x7f110003;
    public static final int abc_activity_chooser_view_see_all=0x7f110004;
    public static final int abc_activitychooserview_choose_application=0x7f110005;
    public static final int abc_capital_off=0x7f110006;
    public static final int abc_capital_on=0x7f110007;
    public static final int abc_search_hint=0x7f110012;
    public static final int abc_searchview_description_clear=0x7f110013;
    public static final int abc_searchview_description_query=0x7f110014;
    public static final int abc_searchview_description_search=0x7f110015;
    public static final int abc_searchview_description_submit=0x7f110016;
    public static final int abc_searchview_description_voice=0x7f110017;
    public static final int abc_shareactionprovider_share_with=0x7f110018;
    public static final int abc_shareactionprovider_share_with_application=0x7f110019;
    public static final int abc_toolbar_collapse_description=0x7f11001a;
    public static final int app_name=0x7f11001f;
    public static final int appbar_scrolling_view_behavior=0x7f110020;
    public static final int character_counter_pattern=0x7f110025;
    /**
     * Start of seventeen blank finals running to file_picker_snackbar_select_file_ext_message.
     * They take the consecutive values 0x7f110046 to 0x7f110056, cannot serve as switch case
     * labels or annotation values, and are read at run time.
     */
    public static final int file_picker_adapter_file_path_string;
    public static final int file_picker_adapter_file_size_only_string;
    public static final int file_picker_adapter_last_modified_string;
    public static final int file_picker_adapter_size_string;
    public static final int file_picker_cancel;
    public static final int file_picker_default_directory_title;
    public static final int file_picker_directory_error;
    public static final int file_picker_file_info_dialog_file_path;
    public static final int file_picker_ok;
    public static final int file_picker_permission_rationale_dialog_content;
    public static final int file_picker_permission_rationale_dialog_title;
    public static final int file_picker_progress_dialog_loading;
    public static final int file_picker_recycler_adapter_view_holder_type_error;
    public static final int file_picker_snackbar_no_file_type_handler;
    public static final int file_picker_snackbar_no_read_type;
    public static final int file_picker_snackbar_select_directory_message;
    public static final int file_picker_snackbar_select_file_ext_message;
    /**
     * Only declared constant after the file_picker_* run, at 0x7f1100b4, the highest value in the
     * class.
     */
    public static final int status_bar_notification_info_overflow=0x7f1100b4;

    static {
        // Runs once at class initialization. Each blank final must be assigned exactly once here
        // or the class does not compile, and since no line reads another field their order is
        // free.
        file_picker_adapter_file_path_string=0x7f110046;
        file_picker_adapter_file_size_only_string=0x7f110047;
        file_picker_adapter_last_modified_string=0x7f110048;
        file_picker_adapter_size_string=0x7f110049;
        file_picker_cancel=0x7f11004a;
        file_picker_default_directory_title=0x7f11004b;
        file_picker_directory_error=0x7f11004c;
        file_picker_file_info_dialog_file_path=0x7f11004d;
        file_picker_ok=0x7f11004e;
        file_picker_permission_rationale_dialog_content=0x7f11004f;
        file_picker_permission_rationale_dialog_title=0x7f110050;
        file_picker_progress_dialog_loading=0x7f110051;
        file_picker_recycler_adapter_view_holder_type_error=0x7f110052;
        file_picker_snackbar_no_file_type_handler=0x7f110053;
        file_picker_snackbar_no_read_type=0x7f110054;
        file_picker_snackbar_select_directory_message=0x7f110055;
        file_picker_snackbar_select_file_ext_message=0x7f110056;
    }
}
