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

    private String id;
    private String name;
    private String key;
    private String code;
    private String imageKey;
    private String imageId;
    private String imageVersion;
    private String image;
    private String versionName;
    private String cardType;
    private int type;
    private int status;
    private int available;
    private int excluded;
    private boolean selectable;
    private boolean placeholder;
    private boolean imageMissing;
    private Style style;
    private RareTypeAppearance appearance;
    private Highlight highlight;
    private Images images;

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

    public RareTypeAppearance getRareTypeAppearance() {
        return appearance;
    }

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
        return getStyle();
    }

    public Highlight getDetails() {
        return highlight;
    }

    public Style getRareTypeInfo() {
        return style;
    }

    public String getTextColor() {
        return style == null ? null : style.getTextColor();
    }

    public String getBackgroundColor() {
        return style == null ? null : style.getBackgroundColor();
    }

    /**
     * The colours of a design (as read, e.g. "#FFD700"), and the drawables built from them.
     */
    public static class Style {
        private String color;
        private String backgroundColor;
        private String backgroundEndColor;
        private String gradientColor;
        private String borderColor;
        private String textColor;
        private String stripeColor;
        private String accentColor;
        private String outlineColor;
        private String badgeColor;
        private String badgeBorderColor;
        private String borderWidth;
        private String cornerRadius;
        private String gradientAngle;
        private int imageMode;

        private transient Drawable background;
        private transient Drawable smallBackground;
        private transient Drawable badge;

        /**
         * The rarity colour, else the text colour.
         */
        public String getColor() {
            return color != null ? color : textColor;
        }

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
            return gradientColor != null ? gradientColor : backgroundEndColor;
        }

        public String getBorderColor() {
            return borderColor;
        }

        public String getTextColor() {
            return textColor;
        }

        public void setTextColor(String textColor) {
            this.textColor = textColor;
        }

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

        /**
         * Drops the drawables built from the colours, so the next bind builds them again.
         */
        public void refresh() {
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
        private transient Drawable drawable;

        public String getColor() {
            return color;
        }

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

        public String getUrl() {
            return url;
        }

        public String getSmallUrl() {
            return smallUrl != null ? smallUrl : url;
        }

        public String getLargeUrl() {
            return largeUrl != null ? largeUrl : url;
        }
    }
}
