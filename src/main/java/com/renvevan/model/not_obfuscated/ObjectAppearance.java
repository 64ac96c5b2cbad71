package com.renvevan.model.not_obfuscated;

import com.google.gson.annotations.SerializedName;

import app.core.ViewUtils3;

import lombok.Generated;

public class ObjectAppearance {
    @SerializedName("x")
    private float x;
    @SerializedName("y")
    private float y;
    @SerializedName("width")
    private float width;
    @SerializedName("height")
    private float height;
    @SerializedName("font_name")
    private String fontName;
    @SerializedName("font_style")
    private String fontStyle;
    @SerializedName("second_font_name")
    private String secondFontName;
    @SerializedName("second_font_style")
    private String secondFontStyle;
    @SerializedName("not_all_caps")
    private boolean notAllCaps;
    @SerializedName("text_has_shadow")
    private boolean textHasShadow;

    @Generated
    public ObjectAppearance() {
    }

    public ObjectAppearance(float x, float y, float width, float height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public ObjectAppearance(float x, float y, float width, float height, String fontName, String fontStyle) {
        this(x, y, width, height);
        this.fontName = fontName;
        this.fontStyle = fontStyle;
    }

    public ObjectAppearance(float x, float y, float width, float height, String fontName, String fontStyle, String secondFontName, String secondFontStyle) {
        this(x, y, width, height, fontName, fontStyle);
        this.secondFontName = secondFontName;
        this.secondFontStyle = secondFontStyle;
    }

    public ObjectAppearance getAppearanceCopy() {
        ObjectAppearance copy = new ObjectAppearance(x, y, width, height, fontName, fontStyle, secondFontName, secondFontStyle);
        copy.notAllCaps = notAllCaps;
        copy.textHasShadow = textHasShadow;
        return copy;
    }

    public String getFontResourceName() {
        return ViewUtils3.getFontResourceName(fontName, fontStyle);
    }

    @Generated
    public float getX() {
        return x;
    }

    @Generated
    public void setX(float x) {
        this.x = x;
    }

    @Generated
    public float getY() {
        return y;
    }

    @Generated
    public void setY(float y) {
        this.y = y;
    }

    @Generated
    public float getWidth() {
        return width;
    }

    @Generated
    public void setWidth(float width) {
        this.width = width;
    }

    @Generated
    public float getHeight() {
        return height;
    }

    @Generated
    public void setHeight(float height) {
        this.height = height;
    }

    @Generated
    public String getFontName() {
        return fontName;
    }

    @Generated
    public void setFontName(String fontName) {
        this.fontName = fontName;
    }

    @Generated
    public String getFontStyle() {
        return fontStyle;
    }

    @Generated
    public void setFontStyle(String fontStyle) {
        this.fontStyle = fontStyle;
    }

    @Generated
    public String getSecondFontName() {
        return secondFontName;
    }

    @Generated
    public String getSecondFontStyle() {
        return secondFontStyle;
    }

    @Generated
    public boolean isNotAllCaps() {
        return notAllCaps;
    }

    @Generated
    public boolean isTextHasShadow() {
        return textHasShadow;
    }
}
