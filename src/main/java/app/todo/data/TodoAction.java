package app.todo.data;

/**
 * Reordering these constants changes their ordinal values and the order compareTo gives.
 */
public enum TodoAction {
    Pending,
    Done,
    Remove
}
