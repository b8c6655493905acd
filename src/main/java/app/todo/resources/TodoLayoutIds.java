package app.todo.resources;

/**
 * Layout ids 2131492892 to 2131492905, one per field in declaration order, each one more than the
 * last.
 */
public final class TodoLayoutIds {
    public static final int components_todo_fragment_list;
    public static final int components_todo_fragment_parent;
    public static final int components_todo_fragment_quadrant;
    public static final int components_todo_item;
    public static final int components_todo_item_done_indicator;
    public static final int components_todo_item_pending_indicator;
    public static final int components_todo_list_view;
    public static final int components_todo_quadrant_item;
    public static final int components_todo_quadrant_view;
    public static final int components_todo_widget_item;
    public static final int components_todo_widget_matrix;
    public static final int components_todo_widget_quadrant;
    public static final int components_todo_widget_quadrant_item;
    public static final int components_todo_widget_quadrant_progress;

    static {
        // All are assigned here rather than inline, so none are compile-time constants and callers
        // read the current values at run time.
        components_todo_fragment_list = 2131492892;
        components_todo_fragment_parent = 2131492893;
        components_todo_fragment_quadrant = 2131492894;
        components_todo_item = 2131492895;
        components_todo_item_done_indicator = 2131492896;
        components_todo_item_pending_indicator = 2131492897;
        components_todo_list_view = 2131492898;
        components_todo_quadrant_item = 2131492899;
        components_todo_quadrant_view = 2131492900;
        components_todo_widget_item = 2131492901;
        components_todo_widget_matrix = 2131492902;
        components_todo_widget_quadrant = 2131492903;
        components_todo_widget_quadrant_item = 2131492904;
        components_todo_widget_quadrant_progress = 2131492905;
    }
}
