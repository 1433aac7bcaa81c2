/*
 * Draws one emoji glyph by switching the paint to the glyph repository's typeface, drawing the
 * glyph's two stored chars, then putting the original typeface back.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;

import java.util.Objects;

public final class EmojiTypefaceSpan extends MetadataSpan {
    public EmojiTypefaceSpan(GlyphMetadata meta) {
        super(meta);
    }

    @Override
    public void draw(
            Canvas canvas,
            @SuppressLint("UnknownNullness") CharSequence text,
            int start,
            int end,
            float x,
            int top,
            int y,
            int bottom,
            Paint paint) {
        androidx.emoji2.text.b config = androidx.emoji2.text.b.a();
        // Throws NullPointerException when b.a() returns null, before anything is drawn.
        Objects.requireNonNull(config);

        GlyphMetadata metadata = this.metadata;
        Typeface emojiFont = metadata.repo.typeface;
        Typeface originalTypeface = paint.getTypeface();
        paint.setTypeface(emojiFont);

        // Draws the two chars stored for this glyph.
        int charStart = metadata.index * 2;
        canvas.drawText(metadata.repo.chars, charStart, 2, x, y, paint);

        paint.setTypeface(originalTypeface);
    }
}
