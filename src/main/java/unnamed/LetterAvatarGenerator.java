/*
 * Draws a round avatar bitmap: its size comes from screen density, its background color from the
 * name's hash, and the name's first letter is drawn centered in white.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.Locale;

/** A round placeholder photo showing the name's first letter on a colour picked by the name. */
public final class LetterAvatarGenerator {
    private static final int[] COLORS = {0xFFE57373, 0xFF64B5F6, 0xFF81C784, 0xFFFFB74D, 0xFFBA68C8, 0xFF4DB6AC, 0xFFA1887F, 0xFF90A4AE};
    public final Context context;

    public LetterAvatarGenerator(Context context) {
        this.context = context;
    }

    public Bitmap createBitmap(String name) {
        // 48 dp in pixels: density 2.0 gives a 96 px square.
        int size = (int) (context.getResources().getDisplayMetrics().density * 48);
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint circle = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The index comes from the name's hash modulo the number of colors, so the same name
        // always gets the same color.
        circle.setColor(COLORS[Math.abs(name.hashCode()) % COLORS.length]);
        canvas.drawCircle(size / 2f, size / 2f, size / 2f, circle);
        // An empty name draws no letter, only the circle.
        String letter = name.isEmpty() ? "" : name.substring(0, 1).toUpperCase(Locale.getDefault());
        Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
        text.setColor(Color.WHITE);
        text.setTextSize(size / 2f);
        text.setTextAlign(Paint.Align.CENTER);
        // ascent is negative, so subtracting half of descent plus ascent moves the baseline down
        // until the glyphs sit centered on the circle's middle.
        canvas.drawText(letter, size / 2f, size / 2f - (text.descent() + text.ascent()) / 2, text);
        return bitmap;
    }
}
