/*
 * Names three widget slots: pending indicator, done indicator and content.
 */
package app.todo.data;

public enum WidgetSlot {
    PENDING_INDICATOR,
    DONE_INDICATOR,
    CONTENT
}
