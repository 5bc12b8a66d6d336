/*
 * Immutable holder for one string, fixed at construction.
 */
package app.diary.db;

public final class NameHolder {
    public final String value;

    public NameHolder(String value) {
        this.value = value;
    }
}
