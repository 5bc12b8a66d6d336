package persistence;

/**
 * A prepared statement that WorkTask kind 5 runs and whose result it returns.
 */
public interface SharedStatement {
    Object execute();
}
