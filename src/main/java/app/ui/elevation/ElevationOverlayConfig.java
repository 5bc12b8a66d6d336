/*
 * Reads the elevation overlay settings from the context's theme once, at construction: an enabled
 * flag, overlay, accent and surface colours, and the display density. All of them are kept as
 * final fields, so a theme change needs a new instance.
 */
package app.ui.elevation;

import android.content.Context;

import com.mad.android.minimaldaily.R;

import theme.BrowserUtils;

import color.ColorResolver;

public final class ElevationOverlayConfig {
   /**
    * Math.round of 5.1000000000000005 yields 5.
    */
   public static final int DEFAULT_ELEVATION = (int)Math.round(5.1000000000000005);
   public final boolean enabled;
   public final int overlayColor;
   public final int accentColor;
   public final int surfaceColor;
   public final float density;

   public ElevationOverlayConfig(Context context) {
      super();
      boolean enabled = BrowserUtils.resolveBoolean(context, R.attr.elevationOverlayEnabled, false);
      int overlayColor = ColorResolver.resolveColor(context, R.attr.elevationOverlayColor, 0);
      int accentColor = ColorResolver.resolveColor(context, R.attr.elevationOverlayAccentColor, 0);
      int surfaceColor = ColorResolver.resolveColor(context, R.attr.colorSurface, 0);
      // Density is pixels per dp, for example 2.0 on an xhdpi screen, so multiplying a dp
      // elevation by it gives pixels.
      float density = context.getResources().getDisplayMetrics().density;
      this.enabled = enabled;
      this.overlayColor = overlayColor;
      this.accentColor = accentColor;
      this.surfaceColor = surfaceColor;
      this.density = density;
   }
}
