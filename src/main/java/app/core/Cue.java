/*
 * Holds one immutable piece of cue content, either text (plain or spanned) or a bitmap, together
 * with alignment, line, size, position, shear and color attributes. Instances come from the nested
 * Builder, whose constructor seeds sentinel values, or from fromBundle, which reverses toBundle
 * key by key. toBundle writes every attribute under a g6e-derived key and adds the bitmap as PNG
 * bytes, and fromBundle reads spans back through sd2 and accepts either a parcelled bitmap or
 * those bytes. Several setters and keys write to fields with other names, and toBundleBase and
 * fromBundle pair them the same way, so a change on one side needs the matching change on the
 * other.
 */
package app.core;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Objects;

/**
 * Text or bitmap content with its layout attributes, which can be written to and restored from
 * a {@link Bundle}.
 */
public final class Cue {

    /**
     * An empty cue.
     *
     * @deprecated Use {@code new Cue.Builder().setText("").build()}.
     */
    @Deprecated
    public static final Cue EMPTY = new Builder().setText("").build();

    /**
     * Each key comes from g6e.x0 with its own index from 0 to 19, each index used once;
     * toBundleBase and fromBundle must use the same constant for a field or its value will not
     * survive a round trip.
     */
    private static final String FIELD_TEXT = g6e.x0(0);
    private static final String FIELD_SPANS = g6e.x0(17);
    private static final String FIELD_ALIGNMENT = g6e.x0(1);
    private static final String FIELD_SECONDARY_ALIGNMENT = g6e.x0(2);
    private static final String FIELD_BITMAP = g6e.x0(3);
    private static final String FIELD_BITMAP_BYTES = g6e.x0(18);
    private static final String FIELD_LINE_HEIGHT = g6e.x0(4);
    private static final String FIELD_LINE_HEIGHT_TYPE = g6e.x0(5);
    private static final String FIELD_TEXT_SIZE_TYPE = g6e.x0(6);
    private static final String FIELD_TEXT_SIZE = g6e.x0(7);
    private static final String FIELD_LINE_ANCHOR_TYPE = g6e.x0(8);
    private static final String FIELD_WINDOW_COLOR = g6e.x0(9);
    private static final String FIELD_POSITION = g6e.x0(10);
    private static final String FIELD_POSITION_FRACTION = g6e.x0(11);
    private static final String FIELD_SHEAR = g6e.x0(12);
    private static final String FIELD_POSITION_ANCHOR = g6e.x0(13);
    private static final String FIELD_WINDOW_COLOR_SET = g6e.x0(14);
    private static final String FIELD_VERTICAL_TYPE = g6e.x0(15);
    private static final String FIELD_VERTICAL_FRACTION = g6e.x0(16);
    private static final String FIELD_SIZE_COUNT = g6e.x0(19);

    /**
     * The builder holds at most one of text and bitmap, because setText and setBitmap each clear
     * the other; the constructor stores this as a String, a SpannedString or null.
     */
    @Nullable
    public final CharSequence text;

    @Nullable
    public final Layout.Alignment alignment;

    @Nullable
    public final Layout.Alignment secondaryAlignment;

    @Nullable
    public final Bitmap bitmap;

    /**
     * The builder starts this at -Float.MAX_VALUE; it is set only together with lineType through
     * setLine and is stored under FIELD_LINE_HEIGHT.
     */
    public final float line;

    public final int lineType;

    public final int textSizeType;

    public final float textSize;

    /**
     * Written by setLineType and stored under FIELD_LINE_ANCHOR_TYPE.
     */
    public final int lineAnchor;

    /**
     * Written by setPosition and stored under FIELD_POSITION_FRACTION.
     */
    public final float positionFraction;

    public final float shear;

    /**
     * Written by setPositionAnchor and stored under FIELD_VERTICAL_TYPE.
     */
    public final int positionAnchor;

    public final boolean windowColorSet;

    /**
     * Written by setWindowColor, which also sets windowColorSet, and stored under
     * FIELD_POSITION_ANCHOR; a new builder starts it at Color.BLACK.
     */
    public final int verticalType;

    /**
     * Set only together with verticalFraction through setPositionWithAnchor and stored under
     * FIELD_WINDOW_COLOR; a new builder starts it at Integer.MIN_VALUE.
     */
    public final int windowColor;

    /**
     * Written by the first argument of setPositionWithAnchor and stored under FIELD_POSITION.
     */
    public final float verticalFraction;

    /**
     * Written by setVerticalType and stored under FIELD_SIZE_COUNT; a new builder leaves it at 0.
     */
    public final int sizeCount;

    /**
     * Written by setPositionFraction and stored under FIELD_VERTICAL_FRACTION; a new builder
     * leaves it at 0.
     */
    public final float sizeFraction;

    /** Restores a cue from a bundle written by {@link #toBundle()}. */
    public static Cue fromBundle(Bundle bundle) {
        // Starts from the builder's sentinel values, so any key missing from the bundle leaves
        // that default in place.
        Builder builder = new Builder();
        @Nullable CharSequence text = bundle.getCharSequence(FIELD_TEXT);
        if (text != null) {
            builder.setText(text);
            // Spans are looked for only when text exists; each span bundle is handed to sd2.c
            // together with a SpannableString built from the plain text.
            @Nullable ArrayList<Bundle> spans = bundle.getParcelableArrayList(FIELD_SPANS);
            if (spans != null) {
                SpannableString spannableText = SpannableString.valueOf(text);

                for (Bundle span : spans) {
                    sd2.c(span, spannableText);
                }

                // Replaces the plain text set above with the spanned version; setText also clears
                // the bitmap, which is still null at this point.
                builder.setText(spannableText);
            }
        }

        @Nullable
        Layout.Alignment alignment = (Layout.Alignment) bundle.getSerializable(FIELD_ALIGNMENT);
        if (alignment != null) {
            builder.setAlignment(alignment);
        }
        @Nullable
        Layout.Alignment secondaryAlignment = (Layout.Alignment) bundle.getSerializable(FIELD_SECONDARY_ALIGNMENT);
        if (secondaryAlignment != null) {
            builder.setSecondaryAlignment(secondaryAlignment);
        }
        // A parcelled bitmap under FIELD_BITMAP wins; otherwise the PNG bytes that toBundle writes
        // are decoded, and decodeByteArray yields null for bytes it cannot decode. setBitmap
        // clears text, so a bundle carrying both text and a bitmap gives a bitmap cue.
        @Nullable Bitmap bitmap = bundle.getParcelable(FIELD_BITMAP);
        if (bitmap != null) {
            builder.setBitmap(bitmap);
        } else {
            @Nullable byte[] bitmapBytes = bundle.getByteArray(FIELD_BITMAP_BYTES);
            if (bitmapBytes != null) {
                builder.setBitmap(BitmapFactory.decodeByteArray(bitmapBytes, /* offset= */ 0, bitmapBytes.length));
            }
        }
        // Line and its type are restored only when both keys are present, because setLine takes
        // them as a pair.
        if (bundle.containsKey(FIELD_LINE_HEIGHT) && bundle.containsKey(FIELD_LINE_HEIGHT_TYPE)) {
            builder.setLine(bundle.getFloat(FIELD_LINE_HEIGHT), bundle.getInt(FIELD_LINE_HEIGHT_TYPE));
        }
        if (bundle.containsKey(FIELD_TEXT_SIZE_TYPE)) {
            builder.setTextSizeType(bundle.getInt(FIELD_TEXT_SIZE_TYPE));
        }
        if (bundle.containsKey(FIELD_TEXT_SIZE)) {
            builder.setTextSize(bundle.getFloat(FIELD_TEXT_SIZE));
        }
        if (bundle.containsKey(FIELD_LINE_ANCHOR_TYPE)) {
            builder.setLineType(bundle.getInt(FIELD_LINE_ANCHOR_TYPE));
        }
        // FIELD_POSITION carries verticalFraction and FIELD_WINDOW_COLOR carries windowColor, and
        // both must be present.
        if (bundle.containsKey(FIELD_POSITION) && bundle.containsKey(FIELD_WINDOW_COLOR)) {
            builder.setPositionWithAnchor(bundle.getFloat(FIELD_POSITION), bundle.getInt(FIELD_WINDOW_COLOR));
        }
        if (bundle.containsKey(FIELD_POSITION_FRACTION)) {
            builder.setPosition(bundle.getFloat(FIELD_POSITION_FRACTION));
        }
        if (bundle.containsKey(FIELD_SHEAR)) {
            builder.setShear(bundle.getFloat(FIELD_SHEAR));
        }
        // FIELD_POSITION_ANCHOR carries verticalType; setWindowColor also turns windowColorSet on.
        if (bundle.containsKey(FIELD_POSITION_ANCHOR)) {
            builder.setWindowColor(bundle.getInt(FIELD_POSITION_ANCHOR));
        }
        // This must run after setWindowColor: when the stored flag is false or missing it resets
        // windowColorSet, undoing the true that setWindowColor forced. For example, a stored
        // verticalType with the flag false gives a cue that keeps verticalType but has
        // windowColorSet false.
        if (!bundle.getBoolean(FIELD_WINDOW_COLOR_SET, /* defaultValue= */ false)) {
            builder.clearWindowColorSet();
        }
        // FIELD_VERTICAL_TYPE carries positionAnchor.
        if (bundle.containsKey(FIELD_VERTICAL_TYPE)) {
            builder.setPositionAnchor(bundle.getInt(FIELD_VERTICAL_TYPE));
        }
        // FIELD_VERTICAL_FRACTION carries sizeFraction, which setPositionFraction writes.
        if (bundle.containsKey(FIELD_VERTICAL_FRACTION)) {
            builder.setPositionFraction(bundle.getFloat(FIELD_VERTICAL_FRACTION));
        }
        // FIELD_SIZE_COUNT carries sizeCount, which setVerticalType writes.
        if (bundle.containsKey(FIELD_SIZE_COUNT)) {
            builder.setVerticalType(bundle.getInt(FIELD_SIZE_COUNT));
        }
        return builder.build();
    }

    /** Object that can build {@link Cue} instances. */
    public static final class Builder {

        private @Nullable CharSequence text;
        private @Nullable Bitmap bitmap;
        private @Nullable Layout.Alignment alignment;
        private @Nullable Layout.Alignment secondaryAlignment;
        private float line;
        private int lineType;
        private int textSizeType;
        private float textSize;
        private int lineAnchor;
        private float positionFraction;
        private float shear;
        private int positionAnchor;
        private boolean windowColorSet;
        private int verticalType;
        private int windowColor;
        private float verticalFraction;
        private float sizeFraction;
        private int sizeCount;

        /**
         * Seeds float fields with -Float.MAX_VALUE and most int fields with Integer.MIN_VALUE,
         * sets verticalType to Color.BLACK and windowColorSet to false. sizeFraction and sizeCount
         * are not assigned and keep Java's default 0.
         */
        public Builder() {
            text = null;
            bitmap = null;
            alignment = null;
            secondaryAlignment = null;
            line = -Float.MAX_VALUE;
            lineType = Integer.MIN_VALUE;
            textSizeType = Integer.MIN_VALUE;
            textSize = -Float.MAX_VALUE;
            lineAnchor = Integer.MIN_VALUE;
            positionFraction = -Float.MAX_VALUE;
            shear = -Float.MAX_VALUE;
            positionAnchor = Integer.MIN_VALUE;
            windowColorSet = false;
            verticalType = Color.BLACK;
            windowColor = Integer.MIN_VALUE;
            verticalFraction = -Float.MAX_VALUE;
        }

        /**
         * Copies every field of the cue, text and bitmap included, so a cue rebuilt from this
         * builder carries the same values.
         */
        private Builder(Cue cue) {
            this.text = cue.text;
            this.bitmap = cue.bitmap;
            this.alignment = cue.alignment;
            this.secondaryAlignment = cue.secondaryAlignment;
            this.line = cue.line;
            this.lineType = cue.lineType;
            this.textSizeType = cue.textSizeType;
            this.textSize = cue.textSize;
            this.lineAnchor = cue.lineAnchor;
            this.positionFraction = cue.positionFraction;
            this.shear = cue.shear;
            this.windowColorSet = cue.windowColorSet;
            this.verticalType = cue.verticalType;
            this.windowColor = cue.windowColor;
            this.verticalFraction = cue.verticalFraction;
            this.positionAnchor = cue.positionAnchor;
            this.sizeFraction = cue.sizeFraction;
            this.sizeCount = cue.sizeCount;
        }

        /** Sets the text and clears any bitmap. */
        public Cue.Builder setText(CharSequence text) {
            this.text = text;
            this.bitmap = null;
            return this;
        }

        /** Sets the bitmap and clears any text. */
        public Cue.Builder setBitmap(Bitmap bitmap) {
            this.bitmap = bitmap;
            this.text = null;
            return this;
        }

        public Cue.Builder setAlignment(@Nullable Layout.Alignment textAlignment) {
            this.alignment = textAlignment;
            return this;
        }

        public Cue.Builder setSecondaryAlignment(@Nullable Layout.Alignment secondaryAlignment) {
            this.secondaryAlignment = secondaryAlignment;
            return this;
        }

        /**
         * Line and lineType are always set together; there is no setter for only one of them.
         */
        public Cue.Builder setLine(float line, int lineType) {
            this.line = line;
            this.lineType = lineType;
            return this;
        }

        public Cue.Builder setTextSizeType(int textSizeType) {
            this.textSizeType = textSizeType;
            return this;
        }

        public Cue.Builder setTextSize(float textSize) {
            this.textSize = textSize;
            return this;
        }

        /**
         * Writes lineAnchor, which fromBundle restores from FIELD_LINE_ANCHOR_TYPE.
         */
        public Cue.Builder setLineType(int lineAnchor) {
            this.lineAnchor = lineAnchor;
            return this;
        }

        /**
         * Writes sizeFraction; positionFraction is written by setPosition instead.
         */
        public Cue.Builder setPositionFraction(float sizeFraction) {
            this.sizeFraction = sizeFraction;
            return this;
        }

        public Cue.Builder setShear(float shear) {
            this.shear = shear;
            return this;
        }

        public Cue.Builder setPosition(float positionFraction) {
            this.positionFraction = positionFraction;
            return this;
        }

        /** Sets the color and marks it as set. */
        public Cue.Builder setWindowColor(int backgroundColor) {
            // The color is stored in verticalType.
            this.verticalType = backgroundColor;
            this.windowColorSet = true;
            return this;
        }

        /**
         * Resets only the flag; verticalType keeps whatever color was set.
         */
        public Cue.Builder clearWindowColorSet() {
            this.windowColorSet = false;
            return this;
        }

        public int getTextSizeType() {
            return textSizeType;
        }

        public int getLineAnchor() {
            return lineAnchor;
        }

        @Nullable
        public CharSequence getText() {
            return text;
        }

        /**
         * Writes sizeCount.
         */
        public Cue.Builder setVerticalType(int verticalType) {
            this.sizeCount = verticalType;
            return this;
        }

        /**
         * The first argument goes to verticalFraction and the second to windowColor.
         */
        public Cue.Builder setPositionWithAnchor(float positionFraction, int positionAnchor) {
            this.verticalFraction = positionFraction;
            this.windowColor = positionAnchor;
            return this;
        }

        public Cue.Builder setPositionAnchor(int positionAnchor) {
            this.positionAnchor = positionAnchor;
            return this;
        }

        /**
         * Passes the fields by name in the constructor's parameter order, where windowColor and
         * verticalFraction come before positionFraction; a new field must be placed at the same
         * position in both lists.
         */
        public Cue build() {
            return new Cue(
                    text,
                    alignment,
                    secondaryAlignment,
                    bitmap,
                    line,
                    lineType,
                    textSizeType,
                    textSize,
                    lineAnchor,
                    windowColor,
                    verticalFraction,
                    positionFraction,
                    shear,
                    windowColorSet,
                    verticalType,
                    positionAnchor,
                    sizeFraction,
                    sizeCount);
        }
    }

    private Cue(
            @Nullable CharSequence text,
            @Nullable Layout.Alignment alignment,
            @Nullable Layout.Alignment secondaryAlignment,
            @Nullable Bitmap bitmap,
            float line,
            int lineType,
            int textSizeType,
            float textSize,
            int lineAnchor,
            int windowColor,
            float verticalFraction,
            float positionFraction,
            float shear,
            boolean windowColorSet,
            int verticalType,
            int positionAnchor,
            float sizeFraction,
            int sizeCount) {
        // A cue holds either text or a bitmap.
        if (text == null) {
            ls.e(bitmap);
        } else {
            ls.a(bitmap == null);
        }
        // Spanned text is kept through SpannedString.valueOf with its spans, and any other
        // non-null CharSequence is reduced to its String form, so the field's runtime type is one
        // of those two or null.
        if (text instanceof Spanned) {
            this.text = SpannedString.valueOf(text);
        } else if (text != null) {
            this.text = text.toString();
        } else {
            this.text = null;
        }
        this.alignment = alignment;
        this.secondaryAlignment = secondaryAlignment;
        this.bitmap = bitmap;
        this.line = line;
        this.lineType = lineType;
        this.textSizeType = textSizeType;
        this.textSize = textSize;
        this.lineAnchor = lineAnchor;
        this.positionFraction = positionFraction;
        this.shear = shear;
        this.windowColorSet = windowColorSet;
        this.verticalType = verticalType;
        this.windowColor = windowColor;
        this.verticalFraction = verticalFraction;
        this.positionAnchor = positionAnchor;
        this.sizeFraction = sizeFraction;
        this.sizeCount = sizeCount;
    }

    /**
     * Returns a {@link Builder} initialized with the values of this instance.
     */
    public Cue.Builder toBuilder() {
        return new Cue.Builder(this);
    }

    /**
     * Writes every field except the bitmap, including ints and floats still at their sentinel
     * values, so every containsKey check in fromBundle passes for bundles built here.
     */
    private Bundle toBundleBase() {
        Bundle bundle = new Bundle();
        if (text != null) {
            bundle.putCharSequence(FIELD_TEXT, text);
            // Span bundles come from sd2.a; the key is left out when that list is empty, and
            // fromBundle then keeps the plain text.
            if (text instanceof Spanned) {
                ArrayList<Bundle> spans = sd2.a((Spanned) text);
                if (!spans.isEmpty()) {
                    bundle.putParcelableArrayList(FIELD_SPANS, spans);
                }
            }
        }
        // A null alignment is stored as null, and fromBundle skips it on the way back.
        bundle.putSerializable(FIELD_ALIGNMENT, alignment);
        bundle.putSerializable(FIELD_SECONDARY_ALIGNMENT, secondaryAlignment);
        bundle.putFloat(FIELD_LINE_HEIGHT, line);
        bundle.putInt(FIELD_LINE_HEIGHT_TYPE, lineType);
        bundle.putFloat(FIELD_TEXT_SIZE, textSize);
        bundle.putInt(FIELD_TEXT_SIZE_TYPE, textSizeType);
        bundle.putFloat(FIELD_SHEAR, shear);
        bundle.putInt(FIELD_LINE_ANCHOR_TYPE, lineAnchor);
        // verticalType goes under FIELD_POSITION_ANCHOR, which matches the setWindowColor call in
        // fromBundle.
        bundle.putInt(FIELD_POSITION_ANCHOR, verticalType);
        bundle.putInt(FIELD_WINDOW_COLOR, windowColor);
        bundle.putFloat(FIELD_POSITION, verticalFraction);
        bundle.putFloat(FIELD_POSITION_FRACTION, positionFraction);
        // sizeFraction under FIELD_VERTICAL_FRACTION, positionAnchor under FIELD_VERTICAL_TYPE and
        // sizeCount under FIELD_SIZE_COUNT mirror the reads in fromBundle.
        bundle.putFloat(FIELD_VERTICAL_FRACTION, sizeFraction);
        bundle.putBoolean(FIELD_WINDOW_COLOR_SET, windowColorSet);
        bundle.putInt(FIELD_VERTICAL_TYPE, positionAnchor);
        bundle.putInt(FIELD_SIZE_COUNT, sizeCount);
        return bundle;
    }

    /**
     * Adds the bitmap as PNG bytes under FIELD_BITMAP_BYTES rather than parcelling the Bitmap;
     * fromBundle decodes those bytes when FIELD_BITMAP is absent.
     */
    public Bundle toBundle() {
        Bundle bundle = toBundleBase();
        if (bitmap != null) {
            ByteArrayOutputStream bitmapStream = new ByteArrayOutputStream();
            // PNG is lossless and ignores the quality argument, so 0 does not degrade the image;
            // the boolean that compress returns is passed to ls.g.
            ls.g(bitmap.compress(Bitmap.CompressFormat.PNG, /* quality= */ 0, bitmapStream));
            bundle.putByteArray(FIELD_BITMAP_BYTES, bitmapStream.toByteArray());
        }
        return bundle;
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        Cue other = (Cue) o;
        // Text is compared by character content through TextUtils.equals, and alignments by
        // identity, which is enough for enum constants.
        if (!TextUtils.equals(this.text, other.text)
                || this.alignment != other.alignment
                || this.secondaryAlignment != other.secondaryAlignment) {
            return false;
        }
        // Bitmaps are compared by pixels with sameAs, not by reference, and two null bitmaps count
        // as equal.
        if (this.bitmap == null) {
            if (other.bitmap != null) {
                return false;
            }
        } else if (other.bitmap == null || !this.bitmap.sameAs(other.bitmap)) {
            return false;
        }
        // Floats are compared with ==, so two -Float.MAX_VALUE sentinels match.
        return this.line == other.line
                && this.lineType == other.lineType
                && this.textSizeType == other.textSizeType
                && this.textSize == other.textSize
                && this.lineAnchor == other.lineAnchor
                && this.positionFraction == other.positionFraction
                && this.shear == other.shear
                && this.windowColorSet == other.windowColorSet
                && this.verticalType == other.verticalType
                && this.windowColor == other.windowColor
                && this.verticalFraction == other.verticalFraction
                && this.positionAnchor == other.positionAnchor
                && this.sizeFraction == other.sizeFraction
                && this.sizeCount == other.sizeCount;
    }

    @Override
    public int hashCode() {
        // A bitmap contributes only width * 31 + height, so 100 by 50 gives 3150; bitmaps that
        // sameAs accepts share dimensions and therefore hash alike.
        return Objects.hash(
                this.text,
                this.alignment,
                this.secondaryAlignment,
                this.bitmap == null ? null : this.bitmap.getWidth() * 31 + this.bitmap.getHeight(),
                this.line,
                this.lineType,
                this.textSizeType,
                this.textSize,
                this.lineAnchor,
                this.positionFraction,
                this.shear,
                this.windowColorSet,
                this.verticalType,
                this.windowColor,
                this.verticalFraction,
                this.positionAnchor,
                this.sizeFraction,
                this.sizeCount);
    }
}
