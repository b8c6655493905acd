/*
 * A single accessor that returns the factory the repositories use to open DAO databases.
 */
package repository;

/**
 * Hands the repositories their database factory.
 */
public interface DatabaseHolder {
    DatabaseFactory get();
}
