/*
 * Acts as both the database holder and the factory that the holder hands out. It caches one Room
 * database for each name read from a DAO class's DaoName annotation.
 */
package datastore;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.annotation.DaoName;

import com.hm.components.todo.datasource.db.TodoDatabase;

import java.util.HashMap;
import java.util.Map;

import repository.DatabaseFactory;
import repository.DatabaseHolder;
import repository.HttpHolder;

/**
 * The local store: opens each database that a DAO names once and hands the same one back after.
 */
public final class LocalDataSource implements DatabaseHolder, DatabaseFactory {
    private final Map<String, RoomDatabase> databases = new HashMap<>();

    @Override
    public DatabaseFactory get() {
        return this;
    }

    @Override
    public synchronized Object create(Class<?> daoClass, HttpHolder http) {
        // For a DAO class without DaoName, getAnnotation returns null and this line throws
        // NullPointerException.
        String name = daoClass.getAnnotation(DaoName.class).name();
        RoomDatabase database = databases.get(name);
        if (database == null) {
            database = Room.databaseBuilder(http.getApplication(), TodoDatabase.class, name).build();
            databases.put(name, database);
        }
        return database;
    }
}
