/*
 * Starts the widget pin flow for one quadrant from its fragment. It takes the host activity and
 * passes WidgetPinSupport.check a PinWidgetAction for this priority as its callback.
 */
package app.todo.quadrant;

import kotlin.jvm.internal.Lambda;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.shortcut.guide.WidgetPinSupport;

import app.todo.data.Priority;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class WidgetPinAction extends Lambda<Unit> implements Function0<Unit> {
    public final ToDoQuadrantFragment fragment;
    public final Priority priority;

    public WidgetPinAction(ToDoQuadrantFragment fragment, Priority priority) {
        super(0);
        this.fragment = fragment;
        this.priority = priority;
    }

    @Override
    public final Unit invoke() {
        Fragment host = this.fragment;
        Priority target = this.priority;
        // requireActivity throws IllegalStateException if the fragment is not attached, so this
        // must run while it is attached.
        FragmentActivity activity = host.requireActivity();
        WidgetPinSupport.check(activity, new PinWidgetAction(activity, target));
        return Unit.INSTANCE;
    }
}
