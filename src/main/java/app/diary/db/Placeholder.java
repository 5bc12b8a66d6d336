/*
 * Declares an empty final class with no fields or methods.
 */
package app.diary.db;

public final class Placeholder {
}
