/*
 * Holds int constants that name view ids, one per field, for code elsewhere to read; the class has
 * no methods and nothing changes after initialization. Most fields get their value at declaration
 * and are compile-time constants. Seventeen of them are blank finals filled in by the static
 * initializer when IdRes is first initialized: POSITION_KEY, button_container, the file_* ids,
 * header_container, open_button and select_button. Being blank finals limits how callers may use
 * them. Values rise in declaration order from POSITION_KEY to wrap_content and none repeats.
 */
package file.picker.newfile;

/**
 * View id resources.
 */
public final class IdRes {
    /**
     * Declared first, and its value 0x7f090018 is the lowest in the class. As a blank final it
     * cannot be a switch case label or annotation value. Readers fetch it at run time, which
     * triggers IdRes initialization if that has not yet happened.
     */
    public static final int POSITION_KEY;
    /**
     * Assigned at declaration, so javac inlines 0x7f090074 into every class that reads action0.
     * Those classes keep the old number until recompiled if it changes here.
     */
    public static final int action0=0x7f090074;
    public static final int action_bar=0x7f090075;
    public static final int action_bar_activity_content=0x7f090076;
    public static final int action_bar_container=0x7f090077;
    public static final int action_bar_root=0x7f090078;
    public static final int action_bar_spinner=0x7f090079;
    public static final int action_bar_subtitle=0x7f09007a;
    public static final int action_bar_title=0x7f09007b;
    public static final int action_context_bar=0x7f09007d;
    public static final int action_divider=0x7f09007e;
    public static final int action_menu_divider=0x7f090080;
    public static final int action_menu_presenter=0x7f090081;
    public static final int action_mode_bar=0x7f090082;
    public static final int action_mode_bar_stub=0x7f090083;
    public static final int action_mode_close_button=0x7f090084;
    public static final int activity_chooser_view_content=0x7f090088;
    /**
     * A separate constant, 0x7f09008d, not the same id as file_picker_add_button despite the
     * shared word; the two are not interchangeable.
     */
    public static final int add=0x7f09008d;
    public static final int alertTitle=0x7f090090;
    public static final int always=0x7f090093;
    public static final int beginning=0x7f0900a1;
    public static final int bottom=0x7f0900a3;
    public static final int buttonDefaultNegative=0x7f0900b1;
    public static final int buttonDefaultNeutral=0x7f0900b2;
    public static final int buttonDefaultPositive=0x7f0900b3;
    public static final int buttonPanel=0x7f0900b4;
    /**
     * Blank final, unlike its neighbours buttonPanel and cancel_action. A switch over view ids can
     * use case buttonPanel, but a case on button_container will not compile. Its value 0x7f0900b5
     * sits between theirs.
     */
    public static final int button_container;
    public static final int cancel_action=0x7f0900b6;
    public static final int center=0x7f0900b9;
    public static final int center_horizontal=0x7f0900bc;
    public static final int center_vertical=0x7f0900bd;
    public static final int checkbox=0x7f0900c1;
    public static final int chronometer=0x7f0900c8;
    public static final int circular=0x7f0900ca;
    public static final int clip_horizontal=0x7f0900ce;
    public static final int clip_vertical=0x7f0900cf;
    public static final int collapseActionView=0x7f0900d1;
    public static final int content=0x7f0900d5;
    public static final int contentListView=0x7f0900d6;
    public static final int contentListViewFrame=0x7f0900d7;
    public static final int contentPanel=0x7f0900d8;
    public static final int contentScrollView=0x7f0900d9;
    public static final int control=0x7f0900db;
    public static final int custom=0x7f0900e3;
    public static final int customPanel=0x7f0900e4;
    public static final int customViewFrame=0x7f0900e5;
    public static final int decor_content_parent=0x7f0900eb;
    public static final int default_activity_button=0x7f0900ec;
    public static final int design_menu_item_action_area=0x7f0900f3;
    public static final int design_menu_item_action_area_stub=0x7f0900f4;
    public static final int design_menu_item_text=0x7f0900f5;
    public static final int design_navigation_view=0x7f0900f6;
    public static final int disableHome=0x7f0900fa;
    public static final int edit_query=0x7f09010c;
    public static final int end=0x7f090113;
    public static final int end_padder=0x7f090115;
    public static final int enterAlways=0x7f090116;
    public static final int enterAlwaysCollapsed=0x7f090117;
    public static final int exitUntilCollapsed=0x7f09012a;
    public static final int expand_activities_button=0x7f09012b;
    public static final int expanded_menu=0x7f09012e;
    public static final int fab_expand_menu_button=0x7f090130;
    /**
     * From here to file_picker_recycler_view, twelve blank finals in a row take the consecutive
     * values 0x7f090132 to 0x7f09013d in the static block. That run ends just below fill at
     * 0x7f09013e.
     */
    public static final int file_directory_title;
    public static final int file_info_date_created;
    public static final int file_info_path;
    public static final int file_info_size;
    public static final int file_item_file_info;
    public static final int file_item_file_info_button;
    public static final int file_item_file_name;
    public static final int file_item_image_view;
    public static final int file_picker_add_button;
    public static final int file_picker_base_toolbar;
    public static final int file_picker_floating_action_button;
    public static final int file_picker_recycler_view;
    public static final int fill=0x7f09013e;
    public static final int fill_horizontal=0x7f09013f;
    public static final int fill_vertical=0x7f090140;
    public static final int fixed=0x7f090147;
    /**
     * Blank final at 0x7f090157, between fixed and home. Like the other static-block ids it is
     * read at run time, so changing it needs no recompile of its readers.
     */
    public static final int header_container;
    public static final int home=0x7f09015a;
    public static final int homeAsUp=0x7f09015b;
    public static final int horizontal=0x7f09015d;
    public static final int icon=0x7f09015e;
    public static final int ifRoom=0x7f090161;
    public static final int image=0x7f090173;
    public static final int info=0x7f0901e3;
    public static final int item_touch_helper_previous_elevation=0x7f0901e7;
    public static final int label=0x7f0901ee;
    public static final int left=0x7f0901f1;
    /**
     * No line2 is declared; line1 and line3 hold the adjacent values 0x7f0901fe and 0x7f0901ff.
     */
    public static final int line1=0x7f0901fe;
    public static final int line3=0x7f0901ff;
    public static final int listMode=0x7f090201;
    public static final int list_item=0x7f090204;
    public static final int material_library_app_bar_layout=0x7f090213;
    public static final int material_library_base_activity_content=0x7f090214;
    public static final int material_library_base_coordinator=0x7f090215;
    public static final int material_library_base_toolbar=0x7f090216;
    public static final int material_library_collapsing_toolbar=0x7f090217;
    public static final int material_library_floating_action_button=0x7f090218;
    public static final int material_library_recycler_view=0x7f090219;
    public static final int material_library_root_coordinator_layout=0x7f09021a;
    public static final int media_actions=0x7f090226;
    public static final int middle=0x7f090228;
    public static final int minMax=0x7f090229;
    public static final int mini=0x7f09022a;
    public static final int multiply=0x7f090249;
    public static final int navigation_header_container=0x7f09025a;
    public static final int never=0x7f09025b;
    public static final int none=0x7f09025d;
    public static final int normal=0x7f09025e;
    /**
     * Blank final set to 0x7f090264 in the static block. Like select_button below it cannot be a
     * case label, so code that branches on it needs if-else comparisons rather than a switch case.
     */
    public static final int open_button;
    public static final int parallax=0x7f090268;
    public static final int parentPanel=0x7f09026a;
    public static final int pin=0x7f090273;
    public static final int progress_circular=0x7f090282;
    public static final int progress_horizontal=0x7f090283;
    public static final int radio=0x7f090285;
    public static final int right=0x7f0902c7;
    public static final int root=0x7f0902cb;
    public static final int screen=0x7f0902d3;
    public static final int scroll=0x7f0902d4;
    public static final int scrollIndicatorDown=0x7f0902d6;
    public static final int scrollIndicatorUp=0x7f0902d7;
    public static final int scrollView=0x7f0902d8;
    public static final int scrollable=0x7f0902d9;
    public static final int search_badge=0x7f0902da;
    public static final int search_bar=0x7f0902db;
    public static final int search_button=0x7f0902dc;
    public static final int search_close_btn=0x7f0902dd;
    public static final int search_edit_frame=0x7f0902de;
    public static final int search_go_btn=0x7f0902df;
    public static final int search_mag_icon=0x7f0902e0;
    public static final int search_plate=0x7f0902e1;
    public static final int search_src_text=0x7f0902e2;
    public static final int search_voice_btn=0x7f0902e3;
    /**
     * Blank final at 0x7f0902e4, directly below select_dialog_listview at 0x7f0902e5. The two
     * names share a prefix but are separate ids.
     */
    public static final int select_button;
    public static final int select_dialog_listview=0x7f0902e5;
    public static final int shortcut=0x7f0902e8;
    public static final int showCustom=0x7f0902e9;
    public static final int showHome=0x7f0902ea;
    public static final int showTitle=0x7f0902eb;
    public static final int snackbar_action=0x7f0902ef;
    public static final int snackbar_text=0x7f0902f0;
    public static final int snap=0x7f0902f1;
    public static final int spacer=0x7f0902f3;
    public static final int split_action_bar=0x7f0902f6;
    public static final int src_atop=0x7f0902fa;
    public static final int src_in=0x7f0902fb;
    public static final int src_over=0x7f0902fc;
    public static final int start=0x7f0902fe;
    public static final int status_bar_latest_event_content=0x7f090304;
    public static final int submit_area=0x7f090308;
    public static final int tabMode=0x7f090309;
    public static final int text=0x7f09031c;
    public static final int text2=0x7f09031d;
    public static final int textSpacerNoButtons=0x7f090323;
    public static final int time=0x7f09038e;
    public static final int title=0x7f09038f;
    public static final int titleFrame=0x7f090391;
    public static final int title_template=0x7f090392;
    public static final int top=0x7f090396;
    public static final int topPanel=0x7f090397;
    public static final int up=0x7f0903f6;
    public static final int useLogo=0x7f0903f7;
    public static final int vertical=0x7f0903f8;
    public static final int view_offset_helper=0x7f0903f9;
    public static final int withText=0x7f0903fd;
    /**
     * Last field and highest value, 0x7f090400. An id added later needs a distinct number, and a
     * larger one keeps the order ascending.
     */
    public static final int wrap_content=0x7f090400;

    static {
        // Runs once when IdRes is initialized and must assign each of the seventeen blank finals
        // exactly once; omitting or duplicating an assignment is a compile error. Order within the
        // block does not matter, since no assignment reads another field.
        POSITION_KEY=0x7f090018;
        button_container=0x7f0900b5;
        file_directory_title=0x7f090132;
        file_info_date_created=0x7f090133;
        file_info_path=0x7f090134;
        file_info_size=0x7f090135;
        file_item_file_info=0x7f090136;
        file_item_file_info_button=0x7f090137;
        file_item_file_name=0x7f090138;
        file_item_image_view=0x7f090139;
        file_picker_add_button=0x7f09013a;
        file_picker_base_toolbar=0x7f09013b;
        file_picker_floating_action_button=0x7f09013c;
        file_picker_recycler_view=0x7f09013d;
        header_container=0x7f090157;
        open_button=0x7f090264;
        // Last blank final assigned. Adding a new blank final field to the class means adding its
        // assignment to this block as well.
        select_button=0x7f0902e4;
    }
}
