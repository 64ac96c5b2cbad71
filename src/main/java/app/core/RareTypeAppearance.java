package app.core;

import com.google.gson.annotations.SerializedName;

import android.graphics.drawable.Drawable;

import lombok.Data;

/**
 * Lombok generates accessors for every field, but skips getForce because it is written out below.
 */
@Data
public class RareTypeAppearance {
    @SerializedName("force")
    private int force;
    @SerializedName("searchTextColor")
    private String searchTextColor;
    @SerializedName("bigCardColorStats")
    private String bigCardColorStats;
    @SerializedName("bigCardTopColor")
    private String bigCardTopColor;
    @SerializedName("bigCardNameColor")
    private String bigCardNameColor;
    @SerializedName("tinyCardTopColor")
    private String tinyCardTopColor;
    @SerializedName("tinyCardNameColor")
    private String tinyCardNameColor;
    @SerializedName("linesColor")
    private String linesColor;
    @SerializedName("barColor")
    private String verticalBarColor;
    @SerializedName("barActive")
    private int barActive;
    @SerializedName("psPlusBgColor")
    private String psPlusBgColor;
    @SerializedName("psPlusBorderColor")
    private String psPlusBorderColor;
    @SerializedName("xShift")
    private int xShift;
    @SerializedName("yShift")
    private int yShift;

    /**
     * Transient fields carry no SerializedName and hold runtime drawables rather than parsed values.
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
