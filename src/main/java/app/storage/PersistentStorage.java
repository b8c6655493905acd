/*
 * Implementers return the fixed name that their store is opened under.
 */
package app.storage;

/**
 * A named store of settings kept on disk.
 */
public interface PersistentStorage {
    String getDataStoreName();
}
