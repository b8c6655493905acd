package repository;

/**
 * Opens the database that holds a DAO's tables.
 */
public interface DatabaseFactory {
    /**
     * Returns the database named by the DAO's {@link app.annotation.DaoName}, opened with the
     * application that the http holder gives.
     */
    Object create(Class<?> daoClass, HttpHolder http);
}
