/*
 * Holds a single int id, set in the static initializer.
 */
package app.todo.resources;

public final class TodoRaiseDrawableIds {
    public static final int components_todo_raise_list;

    static {
        components_todo_raise_list = 2130903040;
    }
}
