package app.core;

import android.graphics.drawable.Drawable;

import lombok.Data;

/**
 * Lombok generates accessors for every field, but skips getForce because it is written out below.
 */
@Data
public class RareTypeAppearance {
    @JsonKey("force")
    private int force;
    @JsonKey("searchTextColor")
    private String searchTextColor;
    @JsonKey("bigCardColorStats")
    private String bigCardColorStats;
    @JsonKey("bigCardTopColor")
    private String bigCardTopColor;
    @JsonKey("bigCardNameColor")
    private String bigCardNameColor;
    @JsonKey("tinyCardTopColor")
    private String tinyCardTopColor;
    @JsonKey("tinyCardNameColor")
    private String tinyCardNameColor;
    @JsonKey("linesColor")
    private String linesColor;
    @JsonKey("barColor")
    private String verticalBarColor;
    @JsonKey("barActive")
    private int barActive;
    @JsonKey("psPlusBgColor")
    private String psPlusBgColor;
    @JsonKey("psPlusBorderColor")
    private String psPlusBorderColor;
    @JsonKey("xShift")
    private int xShift;
    @JsonKey("yShift")
    private int yShift;

    /**
     * Transient fields carry no JsonKey and hold runtime drawables rather than parsed values.
     */
    private transient Drawable searchTextBgDrawable;
    private transient Drawable searchTextBgDrawableLight = null;
    private transient Drawable playerBgDrawable;
    private transient Drawable playerBgDrawableLight = null;
    private transient Drawable additionalInfoBgDrawable;
    /** The card design's text colour, taken from its style on first use. */
    private transient String textColor;

    private String mainBgColor;

    /** The rating text's background, built from the card style's colours on first use. */
    public Drawable getBackground() {
        return searchTextBgDrawable;
    }

    public void setBackground(Drawable background) {
        searchTextBgDrawable = background;
    }

    /** The rating text's background outside the default theme; null when none was built. */
    public Drawable getAlternateBackground() {
        return searchTextBgDrawableLight;
    }

    // Always reported as forced, whatever value was parsed.
    public int getForce() {
        return 1;
    }

    /**
     * barActive is an int flag: only exactly 1 counts as active, so 0, 2 or -1 read as inactive.
     */
    public boolean isBarActive() {
        return barActive == 1;
    }
}
