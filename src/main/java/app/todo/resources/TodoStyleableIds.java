/*
 * Two styleable attribute arrays, each with its own index constants. The indexes count within
 * their own array, so both groups restart at 0. For example, index 1 of ComponentsTodoQuadrantView
 * is its quadrantTitle entry.
 */
package app.todo.resources;

public final class TodoStyleableIds {
    public static final int ComponentsTodoCustomSwipeLayout_components_todo_autoClose = 0;
    public static final int ComponentsTodoCustomSwipeLayout_components_todo_designer = 1;
    public static final int ComponentsTodoCustomSwipeLayout_components_todo_preview = 2;
    public static final int ComponentsTodoQuadrantView_components_todo_quadrantBackground = 0;
    public static final int ComponentsTodoQuadrantView_components_todo_quadrantTitle = 1;
    public static final int ComponentsTodoQuadrantView_components_todo_quadrantTitleColor = 2;
    /**
     * Entries are literal attribute ids. Their order must match the index constants above for
     * TypedArray reads to hit the intended attribute.
     */
    public static final int[] ComponentsTodoCustomSwipeLayout =
            new int[]{
                    2130968875,
                    2130968876,
                    2130968877,
            };
    public static final int[] ComponentsTodoQuadrantView =
            new int[]{
                    2130968878,
                    2130968879,
                    2130968880,
            };
}
