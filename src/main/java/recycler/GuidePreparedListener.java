package recycler;

import androidx.recyclerview.widget.ItemTouchHelper;

/** The tree's name for ItemTouchHelper.SimpleCallback with no default directions (thin base). */
public abstract class GuidePreparedListener extends ItemTouchHelper.SimpleCallback {
    public GuidePreparedListener() {
        super(0, 0);
    }
}
