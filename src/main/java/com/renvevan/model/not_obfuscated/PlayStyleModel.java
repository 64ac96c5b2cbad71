/*
 * Play style entry whose isPlus flag switches the identifier getters to a plus variant: getId,
 * getGet and getIcon append PLUS_POSTFIX, and getName appends a plus sign. getCategory,
 * getFontSymbolId and getNameWithoutPlusPostfix always return the stored values. The fields keep
 * the base values, so setPlus flips one instance between variants, while getPlusCopy builds a
 * separate plus instance. isSelected is separate state that starts false and is not carried over
 * by getPlusCopy.
 */
package com.renvevan.model.not_obfuscated;

/**
 * Model for a play style
 */
public class PlayStyleModel {
    // postfix parameter for identify plus playstyle
    public static final String PLUS_POSTFIX = "_plus";
    private boolean isSelected = false;

    // id for play style
    private String id;
    // name of play style
    private String name;
    // playstyle category
    private String category;
    private String get;
    // icon name of playstyle
    private String icon;
    // font symbol
    private String fontSymbolId;
    // parameter for identify where play style is plus
    private boolean isPlus;

    /**
     * The six-argument form always builds the base variant.
     */
    public PlayStyleModel(String id, String name, String category, String get, String icon, String fontSymbolId) {
        this.id = id;
        this.name = name;
        this.category = category;
        this.get = get;
        this.icon = icon;
        this.fontSymbolId = fontSymbolId;
        this.isPlus = false;
    }

    public PlayStyleModel(String id, String name, String category, String get, String icon, String fontSymbolId, boolean isPlus) {
        this.id = id;
        this.name = name;
        this.category = category;
        this.get = get;
        this.icon = icon;
        this.fontSymbolId = fontSymbolId;
        this.isPlus = isPlus;
    }

    public String getCategory() {
        return category;
    }

    public String getFontSymbolId() {
        return fontSymbolId;
    }

    public String getGet() {
        // For example, get "pass" returns "pass_plus" in plus mode; a null value returns
        // "null_plus" through string concatenation.
        if (isPlus) {
            return get + PLUS_POSTFIX;
        } else {
            return get;
        }
    }

    public String getIcon() {
        if (isPlus) {
            return icon + PLUS_POSTFIX;
        } else {
            return icon;
        }
    }

    public String getId() {
        if (isPlus) {
            return id + PLUS_POSTFIX;
        } else {
            return id;
        }
    }

    public String getName() {
        if (isPlus) {
            // The display name takes a bare plus sign rather than PLUS_POSTFIX, so "Block" becomes
            // "Block+".
            return name + "+";
        } else {
            return name;
        }
    }

    public String getNameWithoutPlusPostfix() {
        return name;
    }

    public PlayStyleModel getPlusCopy() {
        // Passes the stored base fields, not the getter results, so the copy gets a single suffix
        // even when called on a plus instance.
        return new PlayStyleModel(id, name, category, get, icon, fontSymbolId, true);
    }

    public boolean isPlus() {
        return isPlus;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setPlus(boolean plus) {
        isPlus = plus;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
