/*
 * Tints the theme surface color toward the elevation overlay color, more strongly the higher the
 * elevation, using theme attributes and screen density read once at construction. Any other color,
 * or every color when the overlay is disabled, comes back unchanged.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;

import com.lanlador.call.dialer.R;

public class ElevationOverlayProvider {

  public final boolean elevationOverlayEnabled;
  public final int elevationOverlayColor;
  public final int colorSurface;
  public final float displayDensity;

  public ElevationOverlayProvider(Context context) {
    this.elevationOverlayEnabled =
        AttrResolver.resolveBoolean(context, R.attr.elevationOverlayEnabled, false);
    this.elevationOverlayColor = ViewFinder.resolveColor(context, R.attr.elevationOverlayColor, 0);
    this.colorSurface = ViewFinder.resolveColor(context, R.attr.colorSurface, 0);
    this.displayDensity = context.getResources().getDisplayMetrics().density;
  }

  public int compositeElevationOverlay(int originalColor, float elevation) {
    // The overlay only applies to the theme surface color (ignoring the alpha).
    if (!elevationOverlayEnabled || ColorHelper.withAlpha(originalColor, 255) != colorSurface) {
      return originalColor;
    }
    float elevationOverlayAlphaValue;
    // Zero or negative elevation or density gives no tint.
    if (displayDensity <= 0 || elevation <= 0) {
      elevationOverlayAlphaValue = 0f;
    } else {
      final float minAlphaValue = 4.5f;
      // For example, elevation 8 at density 2: log1p(4) is about 1.609, times 4.5 is about 7.24,
      // plus 2 is about 9.24, so alpha is about 0.092.
      final float overlayAlphaValue = (((float) Math.log1p(elevation / displayDensity) * minAlphaValue) + 2);
      elevationOverlayAlphaValue = Math.min(overlayAlphaValue / 100, 1.0f);
    }
    // Blending works on the opaque color, and the input's own alpha is put back afterwards.
    int colorAlpha = Color.alpha(originalColor);
    int compositeColor =
        ViewFinder.blendColors(ColorHelper.withAlpha(originalColor, 255)
            , elevationOverlayColor
            , elevationOverlayAlphaValue);
    return ColorHelper.withAlpha(compositeColor, colorAlpha);
  }
}
