/*
 * Attribute array passed to obtainStyledAttributes; the typed array's indices follow this order.
 */
package unnamed;

import com.lanlador.call.dialer.R;

/**
 * Attributes read by ItemImageAndTwoText, by index: 0 background, 1 bigText, 2 icon, 3 smallText.
 */
public final class ItemStyleables {
    public static final int[] ATTRIBUTES = {R.attr.background, R.attr.bigText, R.attr.icon, R.attr.smallText};
}
