package com.hm.components.todo.datasource.db

import app.todo.TodoDao
import app.todo.WidgetDao
import androidx.room.RoomDatabase

abstract class TodoDatabase : RoomDatabase() {
    abstract fun todoDao(): TodoDao

    abstract fun widgetDao(): WidgetDao
}
