/*
 * Holds what is needed to draw one card: a bitmap, a rating, a position and scale, name and club
 * text, and an optional TextStyleConfig. The eight-argument constructor leaves the four offsets
 * shiftX, shiftY, extraX and extraY at 0; the twelve-argument one sets them. The fields are
 * protected and have no setters, so only this package or subclasses can change them after
 * construction.
 */
package com.renvevan.mvp.cardview;

import android.graphics.Bitmap;

import app.core.TextStyleConfig;

public class CardViewData {

    protected Bitmap bitmap;
    protected int rating;
    protected int xPos;
    protected int yPos;
    protected int scale;

    protected String name;
    protected String clubName;
    protected TextStyleConfig handler;

    /**
     * These four stay 0 unless the twelve-argument constructor is used.
     */
    protected int shiftX = 0;
    protected int shiftY = 0;
    protected int extraX = 0;
    protected int extraY = 0;

    public CardViewData(Bitmap bitmap, int rating, int xPos, int yPos, int scale,
                        String name, String clubName, TextStyleConfig handler) {
        this.bitmap = bitmap;
        this.rating = rating;
        this.xPos = xPos;
        this.yPos = yPos;
        this.scale = scale;
        this.name = name;
        this.clubName = clubName;
        this.handler = handler;
    }

    public CardViewData(Bitmap bitmap, int rating, int xPos, int yPos, int scale,
                        String name, String clubName, TextStyleConfig handler,
                        int shiftX, int shiftY, int extraX, int extraY) {
        this.bitmap = bitmap;
        this.rating = rating;
        this.xPos = xPos;
        this.yPos = yPos;
        this.scale = scale;
        this.name = name;
        this.clubName = clubName;
        this.handler = handler;
        this.shiftX = shiftX;
        this.shiftY = shiftY;
        this.extraX = extraX;
        this.extraY = extraY;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public String getClubName() {
        return clubName;
    }

    public int getYPos() {
        return yPos;
    }

    public int getXPos() {
        return xPos;
    }

    public int getScale() {
        return scale;
    }

    public int getShiftX() {
        return shiftX;
    }

    public int getShiftY() {
        return shiftY;
    }

    public int getRating() {
        return rating;
    }

    public String getName() {
        return name;
    }

    public int getExtraX() {
        return extraX;
    }

    public int getExtraY() {
        return extraY;
    }

    /**
     * The style config has no getter; callers can only ask whether one was supplied.
     */
    public boolean hasNoHandler() {
        return handler == null;
    }
}
