package com.hm.components.todo.datasource.db

import app.todo.TodoDao
import app.todo.TodoSummaryDao
import room.coroutines.o_2

abstract class TodoDatabase : o_2() {
    abstract fun todoDao(): TodoDao

    abstract fun listDao(): TodoSummaryDao
}
