/*
 * Dispatches a content row's taps by kind. Kind 0 forwards the adapter position to the click
 * callback, and every other kind starts an item-widget pin. Pinning first asks AppWidgetManager
 * whether the launcher supports pin requests; without that support, the pin guide opens instead
 * and no request is made.
 */
package todo.list.item;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.shortcut.guide.CoroutineUtils;

import com.hm.components.todo.presentation.remote.list.TodoItemWidgetProvider;

import model.TodoListItem;

/**
 * A content row's taps. Kind 0 is the blank area (next priority); kind 1 the add-widget menu,
 * which asks the launcher to pin an item widget for this item.
 */
public final class ContentRowClickListener implements View.OnClickListener {
    public final int kind;
    public final TodoItemContentViewHolder owner;

    public ContentRowClickListener(int kind, TodoItemContentViewHolder owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                this.owner.viewModel.clickCallback.handle(this.owner.getAdapterPosition());
                return;
            default:
                Context context = view.getContext();
                AppWidgetManager manager = AppWidgetManager.getInstance(context);
                if (!manager.isRequestPinAppWidgetSupported()) {
                    // The view's context is cast to FragmentActivity because the guide is shown on
                    // it.
                    CoroutineUtils.showPinGuide((FragmentActivity) context, false);
                    return;
                }
                Intent pinned = new Intent(context, TodoItemWidgetProvider.class)
                        .setAction("com.hm.components.todo.item.pinned")
                        .putExtra("pinned_item", new TodoListItem(this.owner.getItemData().getData()));
                // Every row uses request code 0, so FLAG_UPDATE_CURRENT makes an earlier matching
                // pending broadcast carry this row's extra instead.
                PendingIntent callback = PendingIntent.getBroadcast(context, 0, pinned,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                // The callback is broadcast only if the launcher actually pins the widget; the
                // null argument passes no extras with the request.
                manager.requestPinAppWidget(new ComponentName(context, TodoItemWidgetProvider.class), null, callback);
        }
    }
}
