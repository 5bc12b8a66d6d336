/*
 * Memberless marker type used as the key for extras lookups.
 */
package app.creation;

public interface ExtrasKey {
}
