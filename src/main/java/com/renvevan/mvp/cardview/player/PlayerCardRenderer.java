package com.renvevan.mvp.cardview.player;

import android.graphics.Bitmap;

import com.renvevan.FbApplication;
import com.renvevan.model.ChemStyleModel;
import com.renvevan.mvp.cardview.CardViewData;
import com.renvevan.mvp.cardview.CommonPitchCardView;

import app.core.PlayerStats2;
import x.DefaultCardRenderer;

/**
 * Draws a player's full card on a pitch card view: the design and its colours, the card's type
 * label, the photo, the club logo, the nation and league art of their ids, rating, position and
 * name, and the face stats (with the chemistry style's stats while a style is chosen).
 */
public class PlayerCardRenderer extends DefaultCardRenderer {

    private final CommonPitchCardView view;
    private final String label;
    private final String leagueId;

    public PlayerCardRenderer(CommonPitchCardView view, CardViewData cardViewData, String label, String photoUrl, Bitmap clubLogo,
                              String rating, String position, String name, String nationId, String leagueId, PlayerStats2 stats,
                              PlayerStats2 chemStats, ChemStyleModel chemStyle, boolean showExtraElements, String workrate,
                              String bottomName, String contracts) {
        super(view, cardViewData, photoUrl, clubLogo, FbApplication.getInstance().getNationBitmap(nationId), rating, position, name,
                null, null, stats, chemStats, chemStyle, showExtraElements, workrate, bottomName, contracts, null, null, null, null);
        this.view = view;
        this.label = label;
        this.leagueId = leagueId;
    }

    @Override
    public void render() {
        if (view != null) {
            view.setType(label);
            Bitmap league = FbApplication.getDataController().getLeagueBitmap(leagueId);
            if (league != null) {
                view.setLeagueImage(league);
            }
        }
        super.render();
    }
}
