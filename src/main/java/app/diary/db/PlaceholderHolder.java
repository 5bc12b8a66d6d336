/*
 * Declares an empty final class with no members or behaviour.
 */
package app.diary.db;

public final class PlaceholderHolder {}
