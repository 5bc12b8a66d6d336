package accessibility;

import android.view.View;

/**
 * Accessibility action run on a view (TaggedDelegate kinds 7 and the swipe-dismiss default).
 */
public interface ViewCommand {
    boolean onSwipeDismiss(View view);
}
