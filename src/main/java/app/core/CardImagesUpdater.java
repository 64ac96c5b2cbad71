/*
 * Supplies fixed nation and league images and a name to a card view: the constructor stores them,
 * and each overridden update hook copies its stored value into cardView unchanged.
 */
package app.core;

import android.graphics.Bitmap;

import com.renvevan.mvp.cardview.CardViewData;

/**
 * Updates card images
 */
public class CardImagesUpdater extends CardDataUpdater {

    protected Bitmap nationImage;
    protected Bitmap leagueImage;
    protected String name;

    /**
     * Passes the first three arguments to CardDataUpdater and keeps the other three as given, null
     * included.
     */
    public CardImagesUpdater(Refreshable refreshable, CardViewData cardViewData, String playerId, Bitmap nationImage, Bitmap leagueImage, String name) {
        super(refreshable, cardViewData, playerId);
        this.nationImage = nationImage;
        this.leagueImage = leagueImage;
        this.name = name;
    }

    @Override
    protected void updateLeagueImage() {
        cardView.setLeagueImage(leagueImage);
    }

    @Override
    protected void updateName() {
        cardView.setName(name);
    }

    @Override
    protected void updateNationImage() {
        cardView.setNationImage(nationImage);
    }
}
