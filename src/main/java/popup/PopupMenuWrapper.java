package popup;

/** The tree's name for a piece of appcompat's popup menu (thin type name, imports only; the popup is androidx PopupMenu). */
public final class PopupMenuWrapper {
    private PopupMenuWrapper() {
    }
}
