/*
 * Creates Typeface objects from font data. Stream and resource bytes are copied into a temporary
 * cache file, loaded with Typeface.createFromFile, and the file is then deleted; null comes back
 * when the file cannot be created or written or when loading throws a RuntimeException.
 * findBestMatch picks, from several font entries, the one closest to a requested bold and italic
 * style.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.CancellationSignal;

import java.io.File;
import java.io.InputStream;
import java.util.concurrent.ConcurrentHashMap;

public class TypefaceCreator {

    @SuppressLint({"BanConcurrentHashMap"})
    public ConcurrentHashMap<Long, FontResources.FamilyEntry> pendingRequests = new ConcurrentHashMap<>();

    public Typeface createFromFontFamilyFiles(Context context, CancellationSignal cancellationSignal, FontInfo[] fontInfoArr, int i) {
        throw null;
    }

    public Typeface createFromFontInfo(Context context, FontResources.FamilyEntry familyEntry, Resources resources, int i) {
        throw null;
    }

    /** Scores each font by twice its weight distance plus one for a style mismatch; the lowest score wins. */
    public FontInfo findBestMatch(FontInfo[] fontInfoArr, int style) {
        // Bit 1 of style asks for bold, giving a target weight of 700 instead of 400, and bit 2
        // asks for italic.
        int targetWeight = (style & 1) == 0 ? 400 : 700;
        boolean italic = (style & 2) != 0;
        int bestScore = Integer.MAX_VALUE;
        FontInfo best = null;
        for (FontInfo candidate : fontInfoArr) {
            // Example: style 3 targets weight 700 italic; a 400 upright font scores 300 * 2 + 1 =
            // 601 and a 600 italic font scores 100 * 2 + 0 = 200, so the 600 italic wins.
            int score = Math.abs(candidate.weight - targetWeight) * 2 + (candidate.italic == italic ? 0 : 1);
            // The strict comparison keeps the earlier font on a tie; an empty array leaves best
            // null.
            if (best == null || bestScore > score) {
                best = candidate;
                bestScore = score;
            }
        }
        return best;
    }

    public Typeface createFromStream(Context context, InputStream inputStream) {
        Typeface typeface;
        File createCacheFile = FontFileUtils.createCacheFile(context);
        // Without a cache file there is nothing to clean up, so null is returned before the try.
        if (createCacheFile == null) {
            return null;
        }
        try {
            if (!FontFileUtils.writeStream(createCacheFile, inputStream)) {
                return null;
            }
            typeface = Typeface.createFromFile(createCacheFile.getPath());
            return typeface;
        } catch (RuntimeException e) {
            return null;
        } finally {
            // Deletion is attempted on every exit from the try, including success, so the
            // temporary copy is not kept after the Typeface is made.
            createCacheFile.delete();
        }
    }

    public Typeface createFromResource(Context context, Resources resources, int resId, String path, int style) {
        Typeface typeface;
        File createCacheFile = FontFileUtils.createCacheFile(context);
        if (createCacheFile == null) {
            return null;
        }
        try {
            // Same flow as createFromStream, with the bytes taken from the resource id instead of
            // a stream.
            if (!FontFileUtils.writeResource(createCacheFile, resources, resId)) {
                return null;
            }
            typeface = Typeface.createFromFile(createCacheFile.getPath());
            return typeface;
        } catch (RuntimeException e) {
            return null;
        } finally {
            createCacheFile.delete();
        }
    }
}
