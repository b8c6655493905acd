package todo.presentation;

import app.todo.data.TodoItem;
import kotlin.jvm.internal.Intrinsics;

public interface TodoEvent {
    final class Reset implements TodoEvent {
        public static final TodoEvent.Reset INSTANCE = new TodoEvent.Reset();
    }

    final class AddedWidget implements TodoEvent {
        /**
         * Non-null, as the constructor enforces, so equals, hashCode and toString use it without
         * checks.
         */
        public final TodoItem todoLocal;
        public final int widgetId;

        @Override
        public final String toString() {
            StringBuilder sb = new StringBuilder("AddedWidget(todoLocal=");
            sb.append(this.todoLocal);
            sb.append(", widgetId=");
            sb.append(this.widgetId);
            sb.append(')');
            return sb.toString();
        }

        @Override
        public final int hashCode() {
            // Computes 31 times the item's hash plus the widget id, so an item hashing to 2 with
            // widget 5 gives 67; it uses the same two fields as equals.
            return Integer.hashCode(this.widgetId) + (this.todoLocal.hashCode() * 31);
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof TodoEvent.AddedWidget)) {
                return false;
            }
            TodoEvent.AddedWidget that = (TodoEvent.AddedWidget) other;
            // Items are compared with areEqual, which tolerates null and otherwise calls the
            // item's equals.
            if (!Intrinsics.areEqual(this.todoLocal, that.todoLocal)) {
                return false;
            }
            return this.widgetId == that.widgetId;
        }

        public AddedWidget(TodoItem todoItem, int widgetId) {
            Intrinsics.checkNotNullParameter(todoItem, "todoLocal");
            this.todoLocal = todoItem;
            this.widgetId = widgetId;
        }
    }

    final class ItemChanged implements TodoEvent {
        public final TodoItem todoLocal;

        @Override
        public final String toString() {
            return new StringBuilder("ItemChanged(todoLocal=").append(this.todoLocal).append(')').toString();
        }

        @Override
        public final int hashCode() {
            return this.todoLocal.hashCode();
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof TodoEvent.ItemChanged)) {
                return false;
            }
            return Intrinsics.areEqual(this.todoLocal, ((TodoEvent.ItemChanged) other).todoLocal);
        }

        public ItemChanged(TodoItem todoItem) {
            Intrinsics.checkNotNullParameter(todoItem, "todoLocal");
            this.todoLocal = todoItem;
        }
    }

    final class Refresh implements TodoEvent {
        public static final TodoEvent.Refresh INSTANCE = new TodoEvent.Refresh();
    }
}
