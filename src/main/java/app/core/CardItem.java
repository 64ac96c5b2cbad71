/*
 * Holds one design's read fields, mostly behind plain getters. Many getters are aliases: the same
 * Style, Highlight or appearance object comes back under several names, so a change made through
 * one name shows through all of them. Built drawables live in four places: Drawables, Style
 * (background, small background, badge), Highlight and Images. All of them are transient, so Gson
 * neither reads nor writes them. Several getters fall back to another field: a missing rarity
 * colour gives the text colour, a missing gradient colour gives the background end colour, and a
 * missing small or large url gives the plain url.
 */
package app.core;

import android.graphics.drawable.Drawable;

/**
 * One card design (rare type) of a year's database, as read from rare_types.json and the
 * backend: its id, name, keys and images, whether it is offered in the pickers, and its style.
 * The style holds the colours read with the design and the drawables the app builds from them
 * once loaded (ResourceLoader2.applyCardBackgrounds); the screens reach the same style under
 * several names. The appearance is the look of its big and small cards.
 */
public class CardItem {

    /**
     * CardFactory.create compares this id with a group's tier name and skips designs whose id is
     * null.
     */
    private String id;
    private String name;
    /**
     * CardFactory.findCard matches this key without regard to case.
     */
    private String key;
    private String code;
    private String imageKey;
    private String imageId;
    private String imageVersion;
    private String image;
    private String versionName;
    private String cardType;
    /**
     * These numeric fields stay 0 when the read data leaves them out.
     */
    private int type;
    private int status;
    private int available;
    private int excluded;
    private boolean selectable;
    private boolean placeholder;
    private boolean imageMissing;
    /**
     * The single Style instance that every style alias getter below returns.
     */
    private Style style;
    /**
     * Returned by both getAppearance and getRareTypeAppearance.
     */
    private RareTypeAppearance appearance;
    /**
     * Returned by both getHighlight and getDetails.
     */
    private Highlight highlight;
    private Images images;
    /** The design's full name, style class and filter visibility, as read with it. */
    private String fullName;
    private String cssClass;
    private String get;
    private String visibilityInFilters;
    private String visibilityInCustomFilters;
    /**
     * Kept as the read string, not parsed into a boolean.
     */
    private String isGeneral;
    /** Which club / league logos the design shows. */
    private core.RareTypeLogos logos;
    /** The drawables the app builds for the design. */
    private transient Drawables drawables = new Drawables();
    /** The card's player as read with the design (its rating colours the rating text). */
    private PlayerData playerData;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getKey() {
        return key;
    }

    public String getCode() {
        return code;
    }

    public String getImageKey() {
        return imageKey;
    }

    public String getImageId() {
        return imageId;
    }

    public String getImageVersion() {
        return imageVersion;
    }

    public String getImage() {
        return image;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getCardType() {
        return cardType;
    }

    public int getType() {
        return type;
    }

    public int getStatus() {
        return status;
    }

    public int getAvailable() {
        return available;
    }

    public int getExcluded() {
        return excluded;
    }

    public boolean isSelectable() {
        return selectable;
    }

    public boolean isPlaceholder() {
        return placeholder;
    }

    public boolean isImageMissing() {
        return imageMissing;
    }

    public Highlight getHighlight() {
        return highlight;
    }

    public Images getImages() {
        return images;
    }

    /**
     * Null when the design was read without colours.
     */
    public Style getStyle() {
        return style;
    }

    /**
     * The look of the design's big and small cards as read with it, and the drawables built
     * for it.
     */
    public RareTypeAppearance getAppearance() {
        return appearance;
    }

    /**
     * The same object as getAppearance.
     */
    public RareTypeAppearance getRareTypeAppearance() {
        return appearance;
    }

    /**
     * This getter, the four after it, getData and getRareTypeInfo all hand out the same Style
     * instance, so calling refresh or setTextColor through any of them affects all of them.
     */
    public Style getColors() {
        return style;
    }

    public Style getCardStyle() {
        return style;
    }

    public Style getTextStyle() {
        return style;
    }

    public Style getBackgroundStyle() {
        return style;
    }

    public Style getColorInfo() {
        return style;
    }

    // The design data of the card, whose built drawables refresh() drops.
    public Style getData() {
        // Goes through getStyle, so it is null in the same case.
        return getStyle();
    }

    /**
     * The same Highlight as getHighlight.
     */
    public Highlight getDetails() {
        return highlight;
    }

    public Style getRareTypeInfo() {
        return style;
    }

    public String getTextColor() {
        // Null when there is no style, instead of throwing. It reads the raw text colour, without
        // the fallback that Style.getColor applies.
        return style == null ? null : style.getTextColor();
    }

    public String getBackgroundColor() {
        // Null when there is no style, instead of throwing.
        return style == null ? null : style.getBackgroundColor();
    }

    public String getFullName() {
        return fullName;
    }

    public String getCssClass() {
        return cssClass;
    }

    public String getGet() {
        return get;
    }

    public String getVisibilityInFilters() {
        return visibilityInFilters;
    }

    public String getVisibilityInCustomFilters() {
        return visibilityInCustomFilters;
    }

    public String getIsGeneral() {
        return isGeneral;
    }

    public core.RareTypeLogos getLogos() {
        return logos;
    }

    public PlayerData getPlayerData() {
        return playerData;
    }

    public void setPlayerData(PlayerData playerData) {
        this.playerData = playerData;
    }

    public Drawables getDrawables() {
        // Replaces a null holder, so the result is never null and callers can store drawables on
        // it directly.
        if (drawables == null) {
            drawables = new Drawables();
        }
        return drawables;
    }

    /**
     * The design's built background drawable, or null before it is built.
     */
    public Drawable getDrawable() {
        // Reads through getDrawables, so it never throws. This background is separate from the
        // Style background and from the Images background.
        return getDrawables().getBackground();
    }

    /**
     * The player a card stands for: its rating.
     */
    public static class PlayerData {
        /**
         * Kept untyped, so callers have to check its type before they treat it as a number.
         */
        private Object rating;

        public Object getRating() {
            return rating;
        }

        public void setRating(Object rating) {
            this.rating = rating;
        }
    }

    /**
     * The background and foreground drawables built for a design.
     */
    public static class Drawables {
        private Drawable background;
        private Drawable foreground;

        public Drawable getBackground() {
            return background;
        }

        public void setBackground(Drawable background) {
            this.background = background;
        }

        public Drawable getForeground() {
            return foreground;
        }

        public void setForeground(Drawable foreground) {
            this.foreground = foreground;
        }
    }

    /**
     * The colours of a design (as read, e.g. "#FFD700"), and the drawables built from them.
     */
    public static class Style {
        /**
         * Preferred over textColor by getColor.
         */
        private String color;
        private String backgroundColor;
        /**
         * Also serves as the fallback for getGradientColor.
         */
        private String backgroundEndColor;
        private String gradientColor;
        private String borderColor;
        private String textColor;
        private String stripeColor;
        private String accentColor;
        private String outlineColor;
        private String badgeColor;
        private String badgeBorderColor;
        /**
         * Sizes and the angle are kept as the read strings and need parsing before use.
         */
        private String borderWidth;
        private String cornerRadius;
        private String gradientAngle;
        private int imageMode;
        private String primaryColor;
        private String secondaryColor;
        private String tertiaryColor;
        private String textColorDark;
        private String textColorGold;
        private String chemPrimaryColor;
        private String chemExtraColor;
        private String gradientStartColor;
        private String gradientEndColor;
        private String highlightColor;
        private String strokeColor;
        private String startColor;
        private String middleColor;
        private String endColor;
        /**
         * Both count as absent when null or empty; see hasGradient and hasOverlay.
         */
        private String gradient;
        private String overlay;
        private int shadowStyle;
        private int fontStyle;
        private int firstStyleValue;
        private int secondStyleValue;
        private int orientation;
        private int strokeWidth;

        /**
         * Built after load and never serialized. refresh clears all three.
         */
        private transient Drawable background;
        private transient Drawable smallBackground;
        private transient Drawable badge;

        /**
         * The rarity colour, else the text colour.
         */
        public String getColor() {
            // For example, color null and textColor "#FFFFFF" give "#FFFFFF". When both are null
            // the result is null.
            return color != null ? color : textColor;
        }

        /**
         * An alias that keeps the same fallback.
         */
        public String getHexColor() {
            return getColor();
        }

        public String getBackgroundColor() {
            return backgroundColor;
        }

        public String getBackgroundEndColor() {
            return backgroundEndColor;
        }

        public String getGradientColor() {
            // When gradientColor is null, backgroundEndColor is used. That is null as well if
            // neither was read.
            return gradientColor != null ? gradientColor : backgroundEndColor;
        }

        public String getBorderColor() {
            return borderColor;
        }

        public String getTextColor() {
            return textColor;
        }

        /**
         * While color is null, this also changes what getColor returns.
         */
        public void setTextColor(String textColor) {
            this.textColor = textColor;
        }

        /**
         * The raw text colour, without getColor's fallback.
         */
        public String getRatingTextColor() {
            return textColor;
        }

        public String getStripeColor() {
            return stripeColor;
        }

        public String getAccentColor() {
            return accentColor;
        }

        public String getOutlineColor() {
            return outlineColor;
        }

        public String getBadgeColor() {
            return badgeColor;
        }

        public String getBadgeBorderColor() {
            return badgeBorderColor;
        }

        public String getBorderWidth() {
            return borderWidth;
        }

        public String getCornerRadius() {
            return cornerRadius;
        }

        public String getGradientAngle() {
            return gradientAngle;
        }

        public int getImageMode() {
            return imageMode;
        }

        public Drawable getBackground() {
            return background;
        }

        public void setBackground(Drawable background) {
            this.background = background;
        }

        /**
         * This getter and getRatingBackground return the same drawable as getBackground, so
         * setBackground changes all three.
         */
        public Drawable getBackgroundDrawable() {
            return background;
        }

        public Drawable getRatingBackground() {
            return background;
        }

        public Drawable getSmallBackground() {
            return smallBackground;
        }

        public void setSmallBackground(Drawable smallBackground) {
            this.smallBackground = smallBackground;
        }

        public Drawable getBadge() {
            return badge;
        }

        public void setBadge(Drawable badge) {
            this.badge = badge;
        }

        public String getPrimaryColor() {
            return primaryColor;
        }

        public String getSecondaryColor() {
            return secondaryColor;
        }

        public String getTertiaryColor() {
            return tertiaryColor;
        }

        public String getTextColorDark() {
            return textColorDark;
        }

        public String getTextColorGold() {
            return textColorGold;
        }

        public String getChemPrimaryColor() {
            return chemPrimaryColor;
        }

        public String getChemExtraColor() {
            return chemExtraColor;
        }

        public String getGradientStartColor() {
            return gradientStartColor;
        }

        public String getGradientEndColor() {
            return gradientEndColor;
        }

        public String getHighlightColor() {
            return highlightColor;
        }

        public String getStrokeColor() {
            return strokeColor;
        }

        public String getStartColor() {
            return startColor;
        }

        public String getMiddleColor() {
            return middleColor;
        }

        public String getEndColor() {
            return endColor;
        }

        public boolean hasGradient() {
            // An empty string counts as no gradient, so getGradient can return "" while this
            // returns false.
            return gradient != null && !gradient.isEmpty();
        }

        public String getGradient() {
            return gradient;
        }

        public boolean hasOverlay() {
            return overlay != null && !overlay.isEmpty();
        }

        public String getOverlay() {
            return overlay;
        }

        public int getShadowStyle() {
            return shadowStyle;
        }

        public int getFontStyle() {
            return fontStyle;
        }

        public int getFirstStyleValue() {
            return firstStyleValue;
        }

        public int getSecondStyleValue() {
            return secondStyleValue;
        }

        public int getOrientation() {
            return orientation;
        }

        public int getStrokeWidth() {
            return strokeWidth;
        }

        /**
         * Drops the drawables built from the colours, so the next bind builds them again.
         */
        public void refresh() {
            // Only the three Style drawables are cleared. Drawables, the Highlight drawable and
            // the Images backgrounds keep theirs.
            background = null;
            smallBackground = null;
            badge = null;
        }
    }

    /**
     * The glow colour of a design, and the gradient built from it.
     */
    public static class Highlight {
        private String color;
        /**
         * Transient, so it is built after load rather than read.
         */
        private transient Drawable drawable;

        public String getColor() {
            return color;
        }

        /**
         * The same colour as getColor.
         */
        public String getValue() {
            return color;
        }

        public Drawable getDrawable() {
            return drawable;
        }

        public void setDrawable(Drawable drawable) {
            this.drawable = drawable;
        }
    }

    /**
     * The addresses of a design's images.
     */
    public static class Images {
        private String url;
        private String smallUrl;
        private String largeUrl;
        /** The background drawn from the images, and its variant for the light theme. */
        private transient Drawable background;
        /**
         * Both backgrounds are transient and are set after load.
         */
        private transient Drawable lightBackground;

        public Drawable getBackground() {
            return background;
        }

        public void setBackground(Drawable background) {
            this.background = background;
        }

        public Drawable getLightBackground() {
            return lightBackground;
        }

        public void setLightBackground(Drawable lightBackground) {
            this.lightBackground = lightBackground;
        }

        public String getUrl() {
            return url;
        }

        public String getSmallUrl() {
            // For example, smallUrl null and url "x" give "x". When both are null the result is
            // null.
            return smallUrl != null ? smallUrl : url;
        }

        public String getLargeUrl() {
            // Falls back to url in the same way as getSmallUrl.
            return largeUrl != null ? largeUrl : url;
        }
    }
}
