package menus;

/** The tree's name for a piece of appcompat's popup menu (thin type name, imports only; the popup is androidx PopupMenu). */
public final class MenuModel {
    private MenuModel() {
    }
}
