package model;

/**
 * Opens a database by name (WorkTask kind 0 asks for ":memory:").
 */
public interface ChainScope {
    Object create(String name);
}
