/*
 * Implements HttpHolder by reading the application from the component's scope on every call, so it
 * returns whatever the scope holds at that moment.
 */
package datasource

import android.app.Application
import app.todo.TodoComponent
import repository.HttpHolder

/**
 * The to-do part's way out, built on its component; it hands on the application the scope holds.
 */
class TodoHttpSource(private val component: TodoComponent) : HttpHolder {
    override fun getApplication(): Application = component.scope.application
}
