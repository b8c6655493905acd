/*
 * Implements the to-do Room database by hand, in the shape Room generates. The open helper creates
 * the four tables and the master table that holds the identity hash, drops the tables by name, and
 * starts invalidation tracking on each open. Dropping, clearing and the invalidation tracker all
 * iterate NAMES, so NAMES must list the same tables as TABLES. The two DAOs are created lazily,
 * once per database instance, on first request.
 */
package com.hm.components.todo.datasource.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomMasterTable;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.todo.TodoDao;
import app.todo.TodoDaoImpl;
import app.todo.WidgetDao;
import app.todo.WidgetDaoImpl;

import java.util.HashMap;
import java.util.Set;

/**
 * The Room implementation of {@link TodoDatabase}, written as Room generates it: the four tables
 * whose columns the DAO implementations name, and the two DAOs.
 */
public final class TodoDatabase_Impl extends TodoDatabase {
    private static final String[] TABLES = {
            "CREATE TABLE IF NOT EXISTS `todo` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `content` TEXT, `priority` TEXT, `createTime` INTEGER NOT NULL, `statusUpdatedTime` INTEGER NOT NULL, `status` TEXT, `position` INTEGER NOT NULL, `type` TEXT)",
            "CREATE TABLE IF NOT EXISTS `widget` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `todoId` INTEGER NOT NULL)",
            "CREATE TABLE IF NOT EXISTS `quadrantWidget` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `priority` TEXT)",
            "CREATE TABLE IF NOT EXISTS `matrixWidget` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)"};
    private static final String[] NAMES = {"todo", "widget", "quadrantWidget", "matrixWidget"};
    /**
     * Written to the master table and given to RoomOpenHelper as both the current and the legacy
     * identity hash, so both comparisons check the file against this one value.
     */
    private static final String IDENTITY = "7d1f0c2a4b3e5a6d8c9b0a1f2e3d4c5b";

    /**
     * volatile makes a DAO assigned inside the lock visible to threads that read the field in the
     * unlocked first check.
     */
    private volatile TodoDao todoDao;
    private volatile WidgetDao widgetDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // Version 1 goes to the delegate, and RoomOpenHelper weighs it against the version stored
        // in the file when the file is opened.
        SupportSQLiteOpenHelper.Callback callback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                for (String sql : TABLES) {
                    db.execSQL(sql);
                }
                // The master table and its hash row are written in the same pass as the data
                // tables, so a newly created file already carries this identity.
                db.execSQL(RoomMasterTable.CREATE_QUERY);
                db.execSQL(RoomMasterTable.createInsertQuery(IDENTITY));
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                for (String name : NAMES) {
                    // Backticks quote each table name, and IF EXISTS lets the drop run on a file
                    // that lacks some of the tables.
                    db.execSQL("DROP TABLE IF EXISTS `" + name + "`");
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // Runs on every open so that observers of these tables are told about changes.
                internalInitInvalidationTracker(db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, IDENTITY, IDENTITY);
        return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name).callback(callback).build());
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // No shadow tables or view tables are mapped, so only the four tables in NAMES are
        // tracked.
        return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), NAMES);
    }

    @Override
    public void clearAllTables() {
        // Clearing blocks on disk I/O, so a call from the main thread is refused before the
        // database is even opened.
        assertNotMainThread();
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        // All four deletes share one transaction: if any of them throws, setTransactionSuccessful
        // is skipped and endTransaction rolls back every delete.
        try {
            beginTransaction();
            for (String name : NAMES) {
                db.execSQL("DELETE FROM `" + name + "`");
            }
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }

    @Override
    public TodoDao todoDao() {
        // Double-checked locking: the unlocked check skips the lock once a DAO exists, and the
        // locked check stops two threads that both saw null from each creating one.
        if (todoDao == null) {
            synchronized (this) {
                if (todoDao == null) {
                    todoDao = new TodoDaoImpl(this);
                }
            }
        }
        return todoDao;
    }

    @Override
    public WidgetDao widgetDao() {
        if (widgetDao == null) {
            synchronized (this) {
                if (widgetDao == null) {
                    widgetDao = new WidgetDaoImpl(this);
                }
            }
        }
        return widgetDao;
    }
}
