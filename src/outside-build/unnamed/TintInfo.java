/*
 * Mutable holder for a tint list and a tint mode, each with its own has-flag.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;

public class TintInfo {
    public ColorStateList tintList;
    public PorterDuff.Mode tintMode;
    public boolean hasTintList;
    public boolean hasTintMode;
}
