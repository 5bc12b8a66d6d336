package adapter;

import com.mikepenz.fastadapter.listeners.LongClickEventHook;

/** The tree's name for FastAdapter's LongClickEventHook (thin abstract alias). */
public abstract class LongClickHandler extends LongClickEventHook {
}
