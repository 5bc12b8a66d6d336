package hooks;

import com.mikepenz.fastadapter.listeners.EventHook;

/** The tree's name for FastAdapter's EventHook (thin alias). */
public interface AttachScope extends EventHook {
}
