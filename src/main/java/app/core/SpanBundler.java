/*
 * Converts spans of four known classes to Bundles and back, so styled text can be kept in a
 * Bundle. toBundles records each span's start, end, flags, a type tag and the span's own bundle as
 * extras. applySpan reads one such bundle and sets the rebuilt span on a Spannable over the same
 * range. The type tag alone selects the class to rebuild, so the tag constants must match on both
 * sides.
 */
package app.core;

import android.os.Bundle;
import android.text.Spannable;
import android.text.Spanned;

import androidx.annotation.Nullable;

import java.util.ArrayList;

final class SpanBundler {

    /**
     * Keys come from BundleUtils.fieldKey with fixed indexes. Changing an index means bundles
     * written under the old key can no longer be read.
     */
    private static final String START_KEY = BundleUtils.fieldKey(0);
    private static final String END_KEY = BundleUtils.fieldKey(1);
    private static final String FLAGS_KEY = BundleUtils.fieldKey(2);
    private static final String TYPE_KEY = BundleUtils.fieldKey(3);
    private static final String EXTRAS_KEY = BundleUtils.fieldKey(4);

    /**
     * Type tags stored under TYPE_KEY. 0 is not assigned, and applySpan reads -1 when no tag is
     * present.
     */
    private static final int BUNDLED_STYLE_SPAN = 1;
    private static final int BUNDLED_LINK_SPAN = 2;
    private static final int SPAN_MARKER = 3;
    private static final int BUNDLED_STRING = 4;

    /**
     * Spans are gathered class by class in this fixed order rather than by position in the text.
     * Spans of any other class are not saved.
     */
    public static ArrayList<Bundle> toBundles(Spanned spanned) {
        ArrayList<Bundle> bundles = new ArrayList<>();
        for (BundledStyleSpan span :
                spanned.getSpans(0, spanned.length(), BundledStyleSpan.class)) {
            bundles.add(spanToBundle(spanned, span, BUNDLED_STYLE_SPAN, span.toBundle()));
        }
        for (BundledLinkSpan span :
                spanned.getSpans(0, spanned.length(), BundledLinkSpan.class)) {
            bundles.add(spanToBundle(spanned, span, BUNDLED_LINK_SPAN, span.toBundle()));
        }
        for (SpanMarker span :
                spanned.getSpans(0, spanned.length(), SpanMarker.class)) {
            // SpanMarker carries no state, so no extras are stored for it.
            bundles.add(spanToBundle(spanned, span, SPAN_MARKER, null));
        }
        for (BundledString span :
                spanned.getSpans(0, spanned.length(), BundledString.class)) {
            bundles.add(spanToBundle(spanned, span, BUNDLED_STRING, span.toBundle()));
        }
        return bundles;
    }

    private static Bundle spanToBundle(
            Spanned spanned, Object span, int type, @Nullable Bundle optionalExtras) {
        Bundle bundle = new Bundle();
        bundle.putInt(START_KEY, spanned.getSpanStart(span));
        bundle.putInt(END_KEY, spanned.getSpanEnd(span));
        bundle.putInt(FLAGS_KEY, spanned.getSpanFlags(span));
        bundle.putInt(TYPE_KEY, type);
        if (optionalExtras != null) {
            bundle.putBundle(EXTRAS_KEY, optionalExtras);
        }
        return bundle;
    }

    public static void applySpan(Bundle data, Spannable spannable) {
        int start = data.getInt(START_KEY);
        int end = data.getInt(END_KEY);
        int flags = data.getInt(FLAGS_KEY);

        // The -1 default sends a bundle without a type tag to the default branch, so nothing is
        // applied.
        int type = data.getInt(TYPE_KEY, /* defaultValue= */ -1);
        Bundle extras = data.getBundle(EXTRAS_KEY);

        switch (type) {
            case BUNDLED_STYLE_SPAN:
                spannable.setSpan(
                        BundledStyleSpan.fromBundle(Checks.checkNotNull(extras)),
                        start,
                        end,
                        flags);
                return;
            case BUNDLED_LINK_SPAN:
                spannable.setSpan(
                        BundledLinkSpan.fromBundle(Checks.checkNotNull(extras)),
                        start,
                        end,
                        flags);
                return;
            case SPAN_MARKER:
                // A new empty marker is created over the saved range, since no state was stored.
                spannable.setSpan(new SpanMarker(), start, end, flags);
                return;
            case BUNDLED_STRING:
                spannable.setSpan(
                        BundledString.fromBundle(Checks.checkNotNull(extras)),
                        start,
                        end,
                        flags);
                return;
            // Unknown tags are ignored and the Spannable is left unchanged.
            default:
                return;
        }
    }
}
