/*
 * Memberless final class; Tags keeps its one shared instance.
 */
package app.tags;

public final class Placeholder {
}
