/*
 * Parses a font-family XML resource into a font description. parse moves to the root element and
 * passes it to readFamilies. If all three provider attributes are present, readFamilies builds a
 * provider request with certificates from loadCertificates; otherwise it collects each child font
 * element through readFont. skip consumes whole subtrees so parsing resumes after an element's end
 * tag. Both result kinds share the FontResult interface, and parse can also return null.
 */
package unnamed;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.Base64;
import android.util.TypedValue;
import android.util.Xml;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class FontResourceParser {

  /**
   * An italic attribute value equal to this marks a font italic, and any other value leaves it
   * upright.
   */
  private static final int ITALIC = 1;
  /**
   * Weight used when a font element gives none.
   */
  private static final int NORMAL_WEIGHT = 400 ;

  public interface FontResult {
  }

  public static final class ProviderFontResult implements FontResult {
    public final FontRequest request;
    public final int style;
    public final int weight;
    public final String systemFamily;

    public ProviderFontResult(FontRequest request, int style, int weight, String systemFamily) {
      this.request = request;
      this.style = style;
      this.weight = weight;
      this.systemFamily = systemFamily;
    }
  }

  public static final class FontFilesResult implements FontResult {
    public final FontFile[] fonts;

    public FontFilesResult(FontFile[] fonts) {
      this.fonts = fonts;
    }
  }

  public static final class FontFile {
    public final String fileName;
    public int weight;
    public boolean italic;
    public String variationSettings;
    public int ttcIndex;
    public int resourceId;

    public FontFile(
            String fileName, int weight, boolean italic, String variationSettings, int ttcIndex,
            int resourceId) {
      this.fileName = fileName;
      this.weight = weight;
      this.italic = italic;
      this.variationSettings = variationSettings;
      this.ttcIndex = ttcIndex;
      this.resourceId = resourceId;
    }

  }

  /**
   * The parser must sit before the root element. Non-start events are skipped, and reaching the
   * end of the document first throws. require then throws if the root element is not font-family.
   */
  public static FontResult parse(XmlPullParser parser, Resources resources) throws IOException,
          XmlPullParserException {
    int type;
    do {
      type = parser.next();
    } while (type != XmlPullParser.START_TAG && type != XmlPullParser.END_DOCUMENT);
    if (type != XmlPullParser.START_TAG) {
      throw new XmlPullParserException("No start tag found");
    }
    parser.require(XmlPullParser.START_TAG, null, "font-family");
    if (parser.getName().equals("font-family")) {
      return readFamilies(parser, resources);
    } else {
      skip(parser);
      return null;
    }
  }

  private static FontResult readFamilies(XmlPullParser parser, Resources resources)
          throws XmlPullParserException, IOException {
    // Indices into FontStyleables.family: 0 authority, 4 package, 5 query, 1 certificate array, 2
    // style (default 1), 3 weight (default 500), 6 system family. The array is recycled before any
    // further parsing.
    TypedArray arrayLoad = resources.obtainAttributes(Xml.asAttributeSet(parser), FontStyleables.family);
    String authority = arrayLoad.getString(0);
    String providerPackage = arrayLoad.getString(4);
    String query = arrayLoad.getString(5);
    int certsId = arrayLoad.getResourceId(1, 0);
    int style = arrayLoad.getInteger(2, 1);
    int weight = arrayLoad.getInteger(3, 500);
    String systemFamilyName = arrayLoad.getString(6);
    arrayLoad.recycle();
    // All three of authority, package and query are needed for a provider request. If any is
    // missing, the family is read as a list of font files.
    if (authority != null && providerPackage != null && query != null) {
      while (parser.next() != XmlPullParser.END_TAG) {
        skip(parser);
      }
      final List<List<byte[]>> certs = loadCertificates(resources, certsId);
      FontRequest request =
              new FontRequest(authority, providerPackage, query, certs);
      return new ProviderFontResult(request, style, weight, systemFamilyName);
    } else {
      List<FontFile> fonts = new ArrayList<>();
      while (parser.next() != XmlPullParser.END_TAG) {
        if (parser.getEventType() != XmlPullParser.START_TAG) {
          continue;
        }
        if (parser.getName().equals("font")) {
          fonts.add(readFont(parser, resources));
        } else {
          skip(parser);
        }
      }
      // A family with no font children yields null rather than an empty result.
      if (fonts.isEmpty()) {
        return null;
      }
      return new FontFilesResult(fonts.toArray(new FontFile[fonts.size()]));
    }
  }

  /**
   * A certificate id of 0, or an empty array, gives an empty list. If the first item is a
   * reference, each non-zero reference names a string array that becomes one inner list. Otherwise
   * the resource itself is one string array and becomes a single inner list. For example, an array
   * of two references gives two inner lists. The finally block recycles the typed array on every
   * path, including the early return.
   */
  public static List<List<byte[]>> loadCertificates(Resources resources, int certificates) {
    if (certificates == 0) {
      return Collections.emptyList();
    }
    TypedArray typedArray = resources.obtainTypedArray(certificates);
    List<List<byte[]>> result;
    try {
      if (typedArray.length() == 0) {
        return Collections.emptyList();
      }
      result = new ArrayList<>();
      int firstType = typedArray.getType(0);
      if (firstType == TypedValue.TYPE_REFERENCE) {
        for (int typeId = 0; typeId < typedArray.length(); ++typeId) {
          int typeArrayId = typedArray.getResourceId(typeId, 0);
          if (typeArrayId != 0) {
            result.add(decodeBase64Array(resources.getStringArray(typeArrayId)));
          }
        }
      } else {
        result.add(decodeBase64Array(resources.getStringArray(certificates)));
      }
    } finally {
      typedArray.recycle();
    }
    return result;
  }

  /**
   * Each string is decoded with Base64.DEFAULT in order, one byte array per entry. Malformed input
   * makes Base64.decode throw IllegalArgumentException.
   */
  public static List<byte[]> decodeBase64Array(String[] array) {
    List<byte[]> result = new ArrayList<>();
    for (int i = 0; i < array.length; ++i) {
      byte[] decodedBytes = Base64.decode(array[i], Base64.DEFAULT);
      result.add(decodedBytes);
    }
    return result;
  }

  private static FontFile readFont(XmlPullParser parser, Resources resources)
          throws XmlPullParserException, IOException {
    // Each attribute is read from one index if present, and otherwise from a fallback index:
    // weight 8 or 1, italic 6 or 2, ttc index 9 or 3, variation 7 or 4, font 5 or 0. For example,
    // a font giving only index 1 as 700 gets weight 700, and one giving neither gets 400.
    TypedArray arrayLoad = resources.obtainAttributes(Xml.asAttributeSet(parser), FontStyleables.familyFont);
    int weightId = 8;
    if (!arrayLoad.hasValue(weightId)) {
      weightId = 1;
    }
    int weight = arrayLoad.getInt(weightId, NORMAL_WEIGHT);
    int italicId = 6;
    if (!arrayLoad.hasValue(italicId)) {
      italicId = 2;
    }
    int isItalic = arrayLoad.getInt(italicId, 0);
    // Only a value of exactly 1 counts as italic, so 0 or 2 give false.
    boolean italic = ITALIC == isItalic;
    int ttcId = 9;
    int varId = 7;
    if (!arrayLoad.hasValue(ttcId)) {
      ttcId = 3;
    }
    if (!arrayLoad.hasValue(varId)) {
      varId = 4;
    }
    String variationSettings = arrayLoad.getString(varId);
    int ttcIndex = arrayLoad.getInt(ttcId, 0);
    int resourceId = 5;
    if (!arrayLoad.hasValue(resourceId)) {
      resourceId = 0;
    }
    // The resource id and the file name both come from the same font attribute index.
    int resId = arrayLoad.getResourceId(resourceId, 0);
    String filename = arrayLoad.getString(resourceId);
    arrayLoad.recycle();
    // The rest of the font element is consumed, so the caller's loop continues after this
    // element's end tag.
    while (parser.next() != XmlPullParser.END_TAG) {
      skip(parser);
    }
    return new FontFile(
            filename, weight, italic, variationSettings, ttcIndex, resId);
  }

  /**
   * Must be called on a START_TAG, and returns after its matching END_TAG. For <a><b/></a>
   * starting at a, depth goes 2 at b's start, 1 at b's end and 0 at a's end.
   */
  public static void skip(XmlPullParser parser) throws IOException, XmlPullParserException {
    int depth = 1;
    while (depth > 0) {
      int next = parser.next();
      if (next == XmlPullParser.START_TAG) {
        depth++;
      } else if (next == XmlPullParser.END_TAG) {
        depth--;
      }
    }
  }

}
