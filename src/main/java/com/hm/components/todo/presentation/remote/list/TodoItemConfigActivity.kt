package com.hm.components.todo.presentation.remote.list

import android.appwidget.AppWidgetManager
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import app.todo.domain.AppModule
import app.todo.resources.TodoStringIds

/**
 * Activity for configuring a widget for a todo item.
 * This activity is launched when a user selects a widget to place on their home screen.
 *
 */
internal class TodoItemConfigActivity : AppCompatActivity() {

    /**
     * Called when the activity is first created.
     *
     * This method is invoked to initialize the activity and perform the initial setup required for the widget.
     * It retrieves the widget ID from the intent and handles any errors that may occur, such as missing extras or invalid IDs.
     *
     * @param savedInstanceState A Bundle containing the activity's previously saved state, if available.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Retrieve the extras from the intent
        val extras = intent?.extras
        // Without extras there is no widget ID, so the host is told the configuration was
        // cancelled.
        if (extras == null) {
            // Show an error message if no extras are provided
            Toast.makeText(
                this, TodoStringIds.components_todo_widget_item_error,
                Toast.LENGTH_LONG
            ).show()
            setResult(RESULT_CANCELED)
            finish()
            return
        }

        // Retrieve the widget ID from the extras
        val widgetId = extras.getInt(
            AppWidgetManager.EXTRA_APPWIDGET_ID,
            AppWidgetManager.INVALID_APPWIDGET_ID
        )
        // INVALID_APPWIDGET_ID is both the fallback for a missing key and a rejected value, so an
        // absent ID and an explicit invalid ID end the same way.
        if (widgetId == AppWidgetManager.INVALID_APPWIDGET_ID) {
            // Show an error message if the widget ID is invalid
            Toast.makeText(
                this, TodoStringIds.components_todo_widget_item_error_id,
                Toast.LENGTH_LONG
            ).show()
            setResult(RESULT_CANCELED)
            finish()
            return
        }

        // Trigger an intent to configure the widget for the selected item
        val intent = Intent(this, AppModule.activityClass)
        // The widget ID reaches the detail screen only through the data URI built by newWidgetUri.
        intent.data = TodoItemWidgetProvider.newWidgetUri(widgetId)
        // CLEAR_TASK only takes effect together with NEW_TASK; the pair starts the detail screen
        // in a cleared task.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)

        // Set the result to indicate that the configuration was successful
        setResult(RESULT_OK)
        finish()
    }
}
