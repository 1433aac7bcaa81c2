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
    public FontInfo findBestMatch(FontInfo[] fontInfoArr, int i) {
        int i2 = (i & 1) == 0 ? 400 : 700;
        boolean italic = (i & 2) != 0;
        int i4 = Integer.MAX_VALUE;
        FontInfo fontInfo = null;
        for (FontInfo fontInfo2 : fontInfoArr) {
            int i5 = Math.abs(fontInfo2.weight - i2) * 2 + (fontInfo2.italic == italic ? 0 : 1);
            if (fontInfo == null || i4 > i5) {
                fontInfo = fontInfo2;
                i4 = i5;
            }
        }
        return fontInfo;
    }

    public Typeface createFromStream(Context context, InputStream inputStream) {
        Typeface typeface;
        File createCacheFile = FontFileUtils.createCacheFile(context);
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
            createCacheFile.delete();
        }
    }

    public Typeface createFromResource(Context context, Resources resources, int i, String str, int i2) {
        Typeface typeface;
        File createCacheFile = FontFileUtils.createCacheFile(context);
        if (createCacheFile == null) {
            return null;
        }
        try {
            if (!FontFileUtils.writeResource(createCacheFile, resources, i)) {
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
