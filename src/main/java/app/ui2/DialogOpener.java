package app.ui2;

/**
 * Companion object of the screens that open dialogs and pages through Navigator's static methods;
 * it holds nothing.
 */
public final class DialogOpener {
}
