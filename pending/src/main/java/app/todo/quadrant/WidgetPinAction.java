package app.todo.quadrant;

import a5.i_2;

import androidx.fragment.app.o_2;
import androidx.fragment.app.r_2;

import app.shortcut.guide.WidgetPinSupport;

import app.todo.data.Priority;

import p4.m_2;

import z4.a_2;

/**
 * Starts pinning the widget for one priority. The support check's result decides which branch of
 * PinWidgetAction runs.
 */
public final class WidgetPinAction extends i_2 implements a_2 {
    public final ToDoQuadrantFragment fragment;
    public final Priority priority;

    public WidgetPinAction(ToDoQuadrantFragment fragment, Priority priority) {
        super(0);
        this.fragment = fragment;
        this.priority = priority;
    }

    @Override
    public final Object m() {
        o_2 host = this.fragment;
        Priority target = this.priority;
        r_2 activity = host.K();
        WidgetPinSupport.check(activity, new PinWidgetAction(activity, target));
        return m_2.a;
    }
}
