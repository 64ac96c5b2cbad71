package app.core;

import com.renvevan.R;

/**
 * Attribute arrays for the custom views' obtainStyledAttributes calls. Each view reads its
 * TypedArray by position, so the order of every array below is the order its view reads:
 * reordering an array changes which attribute a view gets. The attributes themselves are
 * declared in res/values/attrs.xml; every one is optional, and a view falls back to its own
 * default for any attribute its layout leaves out.
 */
public final class AttrIds {

    private AttrIds() {
    }

    /** GaugeView: 0 remainder colour, 1 progress resource, 2 progress colour, 3 stroke width. */
    public static final int[] GaugeView = {
            R.attr.gvRemainderColor,
            R.attr.gvProgress,
            R.attr.gvProgressColor,
            R.attr.gvStrokeWidth,
    };

    /** OutlineTextView: 0 outline colour, 1 outline width. */
    public static final int[] outlineTextViewAttrs = {
            R.attr.otvOutlineColor,
            R.attr.otvOutlineWidth,
    };

    /** ChemistryDiamondsView: 0 active colour, 1 inactive colour, 2 hide background. */
    public static final int[] attrGroup41 = {
            R.attr.cdvActiveColor,
            R.attr.cdvInactiveColor,
            R.attr.cdvHideBackground,
    };

    /** ProfileLevelView: 0 level. */
    public static final int[] profileLevelView = {
            R.attr.plvLevel,
    };

    /** SortingTextView: 0 label text. */
    public static final int[] SORTING_TEXT_VIEW = {
            R.attr.stvText,
    };

    /** SnapshotViewV2: 0 view type. */
    public static final int[] snapshotViewAttrs = {
            R.attr.svViewType,
    };

    /**
     * GenerationsPitchCardView: 0 empty image, 1 scale to parent, 2 measured height,
     * 3 measured width.
     */
    public static final int[] GENERATIONS_PITCH_CARD_VIEW = {
            R.attr.gpcvEmptyImage,
            R.attr.gpcvScaleToParent,
            R.attr.gpcvMeasuredHeight,
            R.attr.gpcvMeasuredWidth,
    };

    /**
     * CoinsBarView: 0 background colour, 1 accent colour, 2 high value colour, 3 low value colour,
     * 4 stroke colour.
     */
    public static final int[] attrGroup48 = {
            R.attr.cbvBackgroundColor,
            R.attr.cbvAccentColor,
            R.attr.cbvHighValueColor,
            R.attr.cbvLowValueColor,
            R.attr.cbvStrokeColor,
    };

    /**
     * CommonPitchCardView: 0 icon, 1 scale to parent, 2 scaled height, 3 scaled width,
     * 4 empty bitmap.
     */
    public static final int[] pitchCardView = {
            R.attr.pcvIcon,
            R.attr.pcvScaleToParent,
            R.attr.pcvScaledHeight,
            R.attr.pcvScaledWidth,
            R.attr.pcvEmptyBitmap,
    };

    /** RppView: 0 background, 1 circle resource, 2 name text size, 3 rating text size. */
    public static final int[] rppViewAttrs = {
            R.attr.rppBackground,
            R.attr.rppCircle,
            R.attr.rppNameTextSize,
            R.attr.rppRatingTextSize,
    };

    /** FixedHeightScrollView: 0 maximum height. */
    public static final int[] attrGroup78 = {
            R.attr.fhMaxHeight,
    };

    /** FixedHeightRecyclerView: 0 maximum height. */
    public static final int[] attrGroup77 = {
            R.attr.fhMaxHeight,
    };

    /** FixedHeightNestedScrollView: 0 maximum height. */
    public static final int[] attrGroup76 = {
            R.attr.fhMaxHeight,
    };

    /** TextProgressBar: 0 text colour, 1 text size. */
    public static final int[] TextProgressBar = {
            R.attr.tpbTextColor,
            R.attr.tpbTextSize,
    };

    /** AutoSizeGridLayout: 0 column count, 1 horizontal spacing, 2 vertical spacing. */
    public static final int[] attrGroup26 = {
            R.attr.asglColumnCount,
            R.attr.asglHorizontalSpacing,
            R.attr.asglVerticalSpacing,
    };
}
