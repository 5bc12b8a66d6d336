package storage;

/** The tree's name for the database factory type (thin type name, imports only; the database is AppDatabase.getInstance). */
public interface DatabaseFactory {
}
