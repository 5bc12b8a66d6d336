/*
 * Fades the bound view out when the media player reports that video frames have started to render.
 * Any other info code is left to the player's default handling.
 */
package app.ui2;

import android.media.MediaPlayer;

import app.ui.binding.VideoBinding;

import j$.util.Objects;

public final class FadeOnRenderListener implements MediaPlayer.OnInfoListener {
   public final GuideItemDelegate owner;
   public final VideoBinding binding;

   public FadeOnRenderListener(GuideItemDelegate owner, VideoBinding binding) {
      this.owner = owner;
      this.binding = binding;
   }

   @Override
   public final boolean onInfo(MediaPlayer player, int what, int extra) {
      Objects.toString(owner);
      boolean handled;
      // 3: the first video frame has been rendered
      if (what == 3) {
         // Fades to fully transparent over 100 ms. Returning true reports the event as handled;
         // other codes return false.
         binding.view.animate().alpha(0.0F).setDuration(100L).start();
         handled = true;
      } else {
         handled = false;
      }
      return handled;
   }
}
