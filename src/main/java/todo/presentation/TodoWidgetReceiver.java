/*
 * Broadcast receiver tied to a view model: each broadcast, whatever its intent holds, starts
 * WidgetBroadcastTask in the view model's scope and returns at once.
 */
package todo.presentation;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.ViewModelKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import kotlin.jvm.internal.Intrinsics;

public final class TodoWidgetReceiver extends BroadcastReceiver {
    public final ToDoViewModel viewModel;

    @Override
    public final void onReceive(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "intent");
        // The coroutine is cancelled with the view model's scope when that model is cleared;
        // launch does not block onReceive.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new WidgetBroadcastTask(viewModel, null));
    }

    public TodoWidgetReceiver(ToDoViewModel viewModel) {
        Intrinsics.checkNotNullParameter(viewModel, "toDoViewModel");
        this.viewModel = viewModel;
    }
}
