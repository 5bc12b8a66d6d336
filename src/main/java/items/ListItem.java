package items;

/** The tree's name for FastAdapter's IItem (thin, imports only). */
public interface ListItem extends com.mikepenz.fastadapter.IItem {
}
