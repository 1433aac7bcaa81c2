/*
 * Creates Typeface objects through the platform Font and FontFamily builders. The two methods that
 * take loose font data throw at once. The other three load fonts, group them into one FontFamily
 * and wrap it in a CustomFallbackBuilder with a style. They return null when no font loads or when
 * any other exception escapes.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.fonts.Font;
import android.graphics.fonts.FontFamily;
import android.graphics.fonts.FontStyle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;

import java.io.IOException;
import java.io.InputStream;

public class TypefaceBuilder extends TypefaceCreator {
    @Override
    public FontInfo findBestMatch(FontInfo[] fonts, int style) {
        throw new RuntimeException("Do not use this function in API 29 or later.");
    }

    @Override
    public Typeface createFromStream(Context context, InputStream is) {
        throw new RuntimeException("Do not use this function in API 29 or later.");
    }

    @Override
    public Typeface createFromFontInfo(Context context, FontResources.FamilyEntry family, Resources resources, int style) {
        Typeface typeface = null;

        try {
            FontFamily.Builder builder = null;
            FontResourceParser.FontFile[] files;
            int count = (files = family.fonts).length;

            for(int index = 0; index < count; ++index) {
                FontResourceParser.FontFile fontFile = files[index];

                try {
                    Font font = (new android.graphics.fonts.Font.Builder(resources, fontFile.resourceId)).setWeight(fontFile.weight).setSlant(fontFile.italic ? 1 : 0).setTtcIndex(fontFile.ttcIndex).setFontVariationSettings(fontFile.variationSettings).build();
                    // The first font that loads creates the family builder and the rest are added
                    // to it.
                    if (builder == null) {
                        builder = new FontFamily.Builder(font);
                    } else {
                        builder.addFont(font);
                    }
                } catch (IOException e) {
                    // skip fonts that cannot be loaded
                }
            }

            // A null builder means no font loaded, including when the family lists no fonts.
            if (builder == null) {
                return null;
            } else {
                // bit 0 selects bold, bit 1 selects italic
                FontStyle fontStyle = new FontStyle(((style & 1) != 0) ? 700 : 400, ((style & 2) != 0) ? 1 : 0);
                typeface = (new Typeface.CustomFallbackBuilder(builder.build())).setStyle(fontStyle).build();
                return typeface;
            }
        } catch (Exception e) {
            // Any exception other than a per-font IOException ends up here, and typeface is still
            // null.
            return typeface;
        }
    }

    @Override
    public Typeface createFromFontFamilyFiles(Context context, CancellationSignal cancellationSignal, FontInfo[] fonts, int style) {
        Typeface typeface = null;
        ContentResolver resolver = context.getContentResolver();

        try {
            FontFamily.Builder builder = null;
            FontInfo[] entries = fonts;
            int count = fonts.length;
            int index = 0;

            while(true) {
                if (index >= count) {
                    if (builder == null) {
                        return null;
                    }

                    // Example: style 3 gives weight 700 with italic slant, style 2 gives weight
                    // 400 italic, and style 0 gives 400 upright.
                    FontStyle fontStyle = new FontStyle(((style & 1) != 0) ? 700 : 400, ((style & 2) != 0) ? 1 : 0);
                    return (new Typeface.CustomFallbackBuilder(builder.build())).setStyle(fontStyle).build();
                }

                FontInfo fontEntry = entries[index];

                try {
                    // Each file is opened read-only with the cancellation signal; a cancelled
                    // signal makes this throw OperationCanceledException, which reaches the outer
                    // catch and yields null.
                    ParcelFileDescriptor pfd = resolver.openFileDescriptor(fontEntry.fileName, "r", cancellationSignal);
                    // A null descriptor means that font is skipped.
                    if (pfd == null) {
                        if (pfd != null) {
                            pfd.close();
                        }
                    } else {
                        try {
                            Font font = (new android.graphics.fonts.Font.Builder(pfd)).setWeight(fontEntry.weight).setSlant(fontEntry.italic ? 1 : 0).setTtcIndex(fontEntry.ttcIndex).build();
                            if (builder == null) {
                                builder = new FontFamily.Builder(font);
                            } else {
                                builder.addFont(font);
                            }
                        } catch (Throwable e) {
                            // Closes the descriptor before rethrowing, keeping any close failure
                            // as a suppressed exception so the build error is the one reported.
                            try {
                                pfd.close();
                            } catch (Throwable closeError) {
                                e.addSuppressed(closeError);
                            }

                            throw e;
                        }

                        // The descriptor is closed once the font is built.
                        pfd.close();
                    }
                } catch (IOException e) {
                    // skip fonts that cannot be opened
                }

                ++index;
            }
        } catch (Exception e) {
            return typeface;
        }
    }

    @Override
    public Typeface createFromResource(Context context, Resources resources, int id, String path, int style) {
        Typeface typeface = null;

        try {
            Font font = (new android.graphics.fonts.Font.Builder(resources, id)).build();
            FontFamily family = (new FontFamily.Builder(font)).build();
            // The style comes from font.getStyle(), the style the loaded font reports.
            return (new Typeface.CustomFallbackBuilder(family)).setStyle(font.getStyle()).build();
        } catch (Exception e) {
            // Any failure, such as a resource that cannot be loaded, returns null.
            return typeface;
        }
    }
}
