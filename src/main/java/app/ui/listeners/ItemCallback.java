/*
 * Declares an empty interface with no methods.
 */
package app.ui.listeners;

public interface ItemCallback {
}
