package item;

import com.mikepenz.fastadapter.IItem;

/** The tree's name for FastAdapter's IItem (thin alias). */
public interface ItemInfo extends IItem {
}
