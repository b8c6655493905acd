package app.todo.resources;

/**
 * Ids 2131230849 to 2131230863 run without gaps in field order, split between inline values and
 * static-block assignments.
 */
public final class TodoDrawableIds {
    public static final int components_todo_checkbox;
    public static final int components_todo_checkbox_done;
    public static final int components_todo_indicator_arrow_down;
    public static final int components_todo_indicator_arrow_up;
    /**
     * Java copies an inline constant into every class that reads it, so changing one requires
     * recompiling those classes.
     */
    public static final int components_todo_indicator_delete = 2131230853;
    public static final int components_todo_item_delete = 2131230854;
    public static final int components_todo_item_done = 2131230855;
    public static final int components_todo_item_hole = 2131230856;
    public static final int components_todo_preview_item = 2131230857;
    public static final int components_todo_preview_matrix = 2131230858;
    public static final int components_todo_preview_quadrant = 2131230859;
    public static final int components_todo_type_list;
    public static final int components_todo_type_quadrant;
    public static final int components_todo_widget_background = 2131230862;
    public static final int components_todo_widget_title_background = 2131230863;

    static {
        // Static-block values are read at run time, unlike the inline constants above.
        components_todo_checkbox = 2131230849;
        components_todo_checkbox_done = 2131230850;
        components_todo_indicator_arrow_down = 2131230851;
        components_todo_indicator_arrow_up = 2131230852;
        components_todo_type_list = 2131230860;
        components_todo_type_quadrant = 2131230861;
    }
}
