package app.ui2;

/**
 * Companion object of ProFragment; it holds nothing.
 */
public final class ProFragmentCompanion {
}
