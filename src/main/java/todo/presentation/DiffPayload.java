package todo.presentation;

/**
 * Marker payloads with one instance each and no equals override, so match them with instanceof or
 * ==.
 */
public abstract class DiffPayload {
    public static final class ColorChanged extends DiffPayload {
        public static final DiffPayload.ColorChanged INSTANCE = new DiffPayload.ColorChanged();
    }

    public static final class PriorityChanged extends DiffPayload {
        public static final DiffPayload.PriorityChanged INSTANCE = new DiffPayload.PriorityChanged();
    }

    public static final class DoneChanged extends DiffPayload {
        public static final DiffPayload.DoneChanged INSTANCE = new DiffPayload.DoneChanged();
    }

    public static final class StateChanged extends DiffPayload {
        public static final DiffPayload.StateChanged INSTANCE = new DiffPayload.StateChanged();
    }

    public static final class ContentChanged extends DiffPayload {
        public static final DiffPayload.ContentChanged INSTANCE = new DiffPayload.ContentChanged();
    }
}
