/*
 * Holds a single Placeholder, created once when the class initializes.
 */
package app.tags;

public final class Tags {
    public static final Placeholder placeholder;

    static {
        placeholder = new Placeholder();
    }
}
