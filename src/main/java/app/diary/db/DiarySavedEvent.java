/*
 * Carries the creation time of an entry that was just saved.
 */
package app.diary.db;

public final class DiarySavedEvent {
    public final long createdAt;

    public DiarySavedEvent(long createdAt) {
        this.createdAt = createdAt;
    }
}
