/*
 * Reads a font-family XML resource into one of two results. One is a provider request built from
 * the family's provider attributes; the other is a list of locally declared font entries. parse
 * moves to the first start tag, and readFamilyBody reads the family attributes. When authority,
 * package and query are all set it takes the provider path; otherwise it collects each font child
 * through readFont. Certificate arrays referenced by the family are loaded and Base64-decoded into
 * byte arrays. skipElement is the shared helper that consumes an element's remaining subtree by
 * counting tag depth.
 */
package app.core;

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
     * Returns one list of decoded certificates per set. An id of 0, or an empty array, gives an
     * empty list. If the first entry is a reference, each entry names its own string array and
     * becomes its own set, and entries resolving to id 0 are skipped. Otherwise the resource
     * itself is a single string array forming one set. The TypedArray is recycled in finally on
     * every path, early returns included.
     */
    public static List<List<byte[]>> readCertificates(Resources resources, int certificatesId) {
        if (certificatesId == 0) {
            return Collections.emptyList();
        }

        TypedArray array = resources.obtainTypedArray(certificatesId);
        try {
            if (array.length() == 0) {
                return Collections.emptyList();
            }

            List<List<byte[]>> result = new ArrayList<>();
            // The type of the first entry alone decides the layout of the whole array.
            if (readType(array, 0) == TypedValue.TYPE_REFERENCE) {
                for (int i = 0; i < array.length(); i++) {
                    int arrayId = array.getResourceId(i, 0);
                    if (arrayId != 0) {
                        result.add(decodeCertificates(resources.getStringArray(arrayId)));
                    }
                }
            } else {
                result.add(decodeCertificates(resources.getStringArray(certificatesId)));
            }
            return result;
        } finally {
            array.recycle();
        }
    }

    /**
     * Skips events until the first start tag; reaching the end of the document first throws.
     */
    public static FontFamilyResult parse(XmlPullParser parser, Resources resources) throws XmlPullParserException, IOException {
        int next;
        do {
            next = parser.next();
        } while (next != XmlPullParser.START_TAG && next != XmlPullParser.END_DOCUMENT);

        if (next != XmlPullParser.START_TAG) {
            throw new XmlPullParserException("No start tag found");
        }

        return readFontFamily(parser, resources);
    }

    private static FontFamilyResult readFontFamily(XmlPullParser parser, Resources resources) throws XmlPullParserException, IOException {
        // require throws XmlPullParserException unless the parser sits on a font-family start tag.
        parser.require(XmlPullParser.START_TAG, null, "font-family");
        final String tag = parser.getName();
        if (tag.equals("font-family")) {

            return readFamilyBody(parser, resources);
        } else {
            skipElement(parser);

            return null;
        }
    }

    private static FontFamilyResult readFamilyBody(XmlPullParser parser, Resources resources) throws XmlPullParserException, IOException {
        // Every attribute is copied into a local before the array is recycled, so nothing reads
        // the array after recycle.
        TypedArray array = resources.obtainAttributes(Xml.asAttributeSet(parser), FontStyleable.FontFamily);
        String authority = array.getString(FontStyleable.FontFamily_fontProviderAuthority);
        String providerPackage = array.getString(FontStyleable.FontFamily_fontProviderPackage);
        String providerQuery = array.getString(FontStyleable.FontFamily_fontProviderQuery);
        String fallbackQuery = array.getString(FontStyleable.FontFamily_fontProviderFallbackQuery);
        int certificatesId = array.getResourceId(FontStyleable.FontFamily_fontProviderCerts, 0);
        // When the attributes are absent, the fetch strategy defaults to 1 and the timeout to 500.
        int fetchStrategy = array.getInteger(FontStyleable.FontFamily_fontProviderFetchStrategy, 1);
        int fetchTimeout = array.getInteger(FontStyleable.FontFamily_fontProviderFetchTimeout, 500);
        String systemFontFamilyName = array.getString(FontStyleable.FontFamily_fontProviderSystemFontFamily);

        array.recycle();

        // The provider path needs all three of authority, package and query. With any one missing,
        // parsing falls through to local fonts even if the other two are set.
        if (authority != null && providerPackage != null && providerQuery != null) {
            // When a provider is specified, there should be no children elements in the tag.
            while (parser.next() != XmlPullParser.END_TAG) {
                skipElement(parser);
            }

            List<List<byte[]>> certs = readCertificates(resources, certificatesId);
            // A fallback request is made only when a fallback query is given. It reuses the
            // authority, package and certificates of the main request.
            FontRequest fallbackProvider = fallbackQuery == null ? null :
                    new FontRequest(authority, providerPackage, fallbackQuery, certs);

            return new FontFamilyProviderResult(new FontRequest(
                    authority, providerPackage, providerQuery, certs),
                    fallbackProvider,
                    fetchStrategy,
                    fetchTimeout, systemFontFamilyName);
        }

        List<FontEntry> fonts = new ArrayList<>();
        while (parser.next() != XmlPullParser.END_TAG) {
            // Text and other non-start events between children are passed over.
            if (parser.getEventType() != XmlPullParser.START_TAG) continue;
            final String tag = parser.getName();
            if (tag.equals("font")) {
                fonts.add(readFont(parser, resources));
            } else {
                skipElement(parser);
            }
        }
        if (fonts.isEmpty()) {
            // There must be at least one font inside a font-family. Otherwise, it is malformed.
            return null;
        }
        return new FontFamilyListResult(fonts.toArray(new FontEntry[0]));
    }

    /**
     * Reads one font element. Each attribute prefers the app-namespace value and falls back to the
     * android: attribute when the first is absent. The defaults are weight 400, style 0, ttc index
     * 0 and resource id 0. The same font attribute is read twice, once as a resource id and once
     * as a string.
     */
    private static FontEntry readFont(XmlPullParser parser, Resources resources) throws XmlPullParserException, IOException {
        TypedArray array = resources.obtainAttributes(Xml.asAttributeSet(parser),
                FontStyleable.FontFamilyFont);
        int weight = array.getInt(!array.hasValue(FontStyleable.FontFamilyFont_fontWeight)
                ? FontStyleable.FontFamilyFont_android_fontWeight
                : FontStyleable.FontFamilyFont_fontWeight, 400);
        // Italic only when the style value is exactly 1; 0 or an absent style gives false.
        boolean isItalic = (1 == array.getInt(!array.hasValue(FontStyleable.FontFamilyFont_fontStyle)
                ? FontStyleable.FontFamilyFont_android_fontStyle
                : FontStyleable.FontFamilyFont_fontStyle, 0));
        int ttcIndexId = !array.hasValue(FontStyleable.FontFamilyFont_ttcIndex)
                ? FontStyleable.FontFamilyFont_android_ttcIndex
                : FontStyleable.FontFamilyFont_ttcIndex;
        String variationSettings = array.getString(
                !array.hasValue(FontStyleable.FontFamilyFont_fontVariationSettings)
                        ? FontStyleable.FontFamilyFont_android_fontVariationSettings
                        : FontStyleable.FontFamilyFont_fontVariationSettings);
        int ttcIndex = array.getInt(ttcIndexId, 0);
        int resourceId = array.getResourceId(!array.hasValue(FontStyleable.FontFamilyFont_font)
                ? FontStyleable.FontFamilyFont_android_font
                : FontStyleable.FontFamilyFont_font, 0);
        String filename = array.getString(!array.hasValue(FontStyleable.FontFamilyFont_font)
                ? FontStyleable.FontFamilyFont_android_font
                : FontStyleable.FontFamilyFont_font);
        array.recycle();

        // Consumes any children up to the font's end tag, so the parser stops there, ready for the
        // next sibling.
        while (parser.next() != XmlPullParser.END_TAG) {
            skipElement(parser);
        }

        return new FontEntry(filename, weight, isItalic, variationSettings, ttcIndex, resourceId);
    }

    /**
     * Each string is decoded with Base64.DEFAULT into its own byte array, keeping the input order;
     * invalid Base64 makes Base64.decode throw IllegalArgumentException.
     */
    private static List<byte[]> decodeCertificates(String[] array) {
        List<byte[]> result = new ArrayList<>();
        for (String s : array) {
            byte[] decoded = Base64.decode(s, Base64.DEFAULT);
            result.add(decoded);
        }
        return result;
    }

    private static int readType(TypedArray array, int index) {
        return TypedArrayCompat.getType(array, index);
    }

    /**
     * Called with the parser on a start tag; depth starts at 1 for that tag. For <a><b/></a>
     * starting at a: START b gives 2, END b gives 1, END a gives 0, and the loop stops on a's end
     * tag.
     */
    private static void skipElement(XmlPullParser parser) throws XmlPullParserException, IOException {
        int depth = 1;
        while (depth > 0) {
            switch (parser.next()) {
                case XmlPullParser.END_TAG:
                    depth--;
                    break;
                case XmlPullParser.START_TAG:
                    depth++;
                    break;
            }
        }
    }

    /**
     * Common type for the list and provider results below; it declares no methods.
     */
    public interface FontFamilyResult {}

    /**
     * Immutable values read from one font element.
     */
    public static final class FontEntry {
        private final String fileName;
        private final int weight;
        private final boolean italic;
        private final String variationSettings;
        private final int ttcIndex;
        private final int resourceId;

        public FontEntry(String fileName, int weight, boolean italic, String variationSettings, int ttcIndex, int resourceId) {
            this.fileName = fileName;
            this.weight = weight;
            this.italic = italic;
            this.variationSettings = variationSettings;
            this.ttcIndex = ttcIndex;
            this.resourceId = resourceId;
        }

        public String getFileName() {
            return fileName;
        }

        public int getResourceId() {
            return resourceId;
        }

        public int getTtcIndex() {
            return ttcIndex;
        }

        public String getVariationSettings() {
            return variationSettings;
        }

        public int getWeight() {
            return weight;
        }

        public boolean isItalic() {
            return italic;
        }
    }

    public static final class FontFamilyListResult implements FontResourceParser.FontFamilyResult {
        private final FontEntry[] entries;

        public FontFamilyListResult(FontEntry[] entries) {
            this.entries = entries;
        }

        public FontEntry[] getEntries() {
            return entries;
        }
    }

    /**
     * Holds the provider request, the fallback request (null when no fallback query was set), the
     * fetch strategy, the timeout and the system family name.
     */
    public static final class FontFamilyProviderResult implements FontResourceParser.FontFamilyResult {
        private final FontRequest request, fallbackRequest;
        private final int timeout, fetchStrategy;
        private final String systemFontFamilyName;

        public FontFamilyProviderResult(FontRequest request, FontRequest fallback, int fetchStrategy, int timeout, String systemFontFamilyName) {
            this.request = request;
            fallbackRequest = fallback;
            this.fetchStrategy = fetchStrategy;
            this.timeout = timeout;
            this.systemFontFamilyName = systemFontFamilyName;
        }

        public FontRequest getFallbackRequest() {
            return fallbackRequest;
        }

        public int getFetchStrategy() {
            return fetchStrategy;
        }

        public FontRequest getRequest() {
            return request;
        }

        public String getSystemFontFamilyName() {
            return systemFontFamilyName;
        }

        public int getTimeout() {
            return timeout;
        }
    }

    /**
     * Thin wrapper over TypedArray.getType that readType calls.
     */
    static class TypedArrayCompat {
        static int getType(TypedArray array, int index) {
            return array.getType(index);
        }
    }
}
