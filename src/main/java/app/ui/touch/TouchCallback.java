/*
 * Drag callback for the editor's image grid. getDragDirs reports the configured dragFlags, and no
 * swipe action is taken. Each onMove step moves an image in both the edit model's list and the
 * image adapter, so the saved order follows what the user sees. clearView runs when a drag ends:
 * it restores the item's saved elevation, resets its translation and fades it back to full
 * opacity. fromPosition and toPosition record where a drag began and where it currently is.
 */
package app.ui.touch;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.mad.android.minimaldaily.R;

import java.util.WeakHashMap;

import u1887.u10e1_2;
import u1887.u34ea_2;

import recycler.GuidePreparedListener;
import recycler.ItemViewHolder;

import u4360.u3a4d_2;

import app.ui2.EditDiaryFragment;

public final class TouchCallback extends GuidePreparedListener {
   public EditDiaryFragment delegate;
   public int fromPosition;
   public int toPosition;
   // Set by the editor when it attaches the helper: dragFlags are the drag directions.
   public int cachedMaxScrollSpeed;
   public int dragFlags;

   @Override
   public final int getDragDirs(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
      return this.dragFlags;
   }

   /**
    * A dragged image is moved in the grid and in the edit model's image list, so the new order is
    * what the entry saves.
    */
   @Override
   public final boolean onMove(androidx.recyclerview.widget.RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
      // Positions are negative while a holder is unbound or awaiting layout, and such moves are
      // refused.
      int from = viewHolder.getBindingAdapterPosition();
      int to = target.getBindingAdapterPosition();
      if (from < 0 || to < 0 || this.delegate == null) {
         return false;
      }
      // fromPosition is set only while it holds -1, so it keeps the drag's start across many
      // onMove calls, while toPosition is overwritten every time.
      if (this.fromPosition == -1) {
         this.fromPosition = from;
      }
      this.toPosition = to;
      java.util.List images = (java.util.List) this.delegate.getEditViewModel().images.getValue();
      if (images != null && from < images.size() && to < images.size()) {
         // Example: [a,b,c] moved from 0 to 2 removes a to give [b,c], then inserts it at 2 to
         // give [b,c,a].
         images.add(to, images.remove(from));
      }
      this.delegate.imageAdapter.move(from, to);
      return true;
   }

   @Override
   public final void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
   }

   @Override

   public final void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
      u3a4d_2.ᗧ(recyclerView, "recyclerView");
      u3a4d_2.ᗧ(viewHolder, "viewHolder");
      View itemView = viewHolder.itemView;

      // The tag holds the item's elevation saved when the drag began, and it is restored only when
      // a Float is present.
      Object originalElevation = itemView.getTag(R.id.item_touch_helper_previous_elevation);
      if (originalElevation instanceof Float) {
         float elevation = (Float)originalElevation;
         // reading the field initialises its class
         WeakHashMap map = u10e1_2.ᓴ;
         u34ea_2.㿥(itemView, elevation);
      }

      // Clearing the tag makes the next drag save a fresh elevation.
      itemView.setTag(R.id.item_touch_helper_previous_elevation, null);
      itemView.setTranslationX(0.0F);
      itemView.setTranslationY(0.0F);
      // Alpha returns to 1 over 120 ms.
      itemView.animate().alpha(1.0F).setDuration(120L).start();
   }
}
