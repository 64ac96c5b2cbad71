package com.renvevan.mvp.cardview.player;

import android.graphics.Bitmap;

import com.renvevan.FbApplication;
import com.renvevan.model.ChemStyleModel;
import com.renvevan.mvp.cardview.CardStyleParams;
import com.renvevan.mvp.cardview.CardViewData;
import com.renvevan.mvp.cardview.CommonPitchCardView;

import app.core.Stats;
import app.core.ResourceLoader2;
import app.core.ViewUtils3;
import x.CardStats;
import x.DefaultCardRenderer;
import x.PitchCard;

/**
 * Draws a player's full card on a pitch card view: the design and its colours, the card's type
 * label, the photo, the club logo, the nation and league art of their ids, rating, position and
 * name, and the face stats (with the chemistry style's stats while a style is chosen).
 */
public class PlayerCardRenderer extends DefaultCardRenderer {

    private final CommonPitchCardView view;
    private final String label;
    private final String leagueId;

    /** The older pitch card and what it is drawn with; null for the common pitch card. */
    private PitchCard card;
    private CardStyleParams style;
    private String photoUrl;
    private Bitmap clubLogo;
    private String rating;
    private String position;
    private String name;
    private String nationId;
    private Stats stats;
    private ChemStyleModel chemStyle;
    private boolean showExtraElements;
    private String workrate;
    private String bottomName;
    private String contracts;

    public PlayerCardRenderer(CommonPitchCardView view, CardViewData cardViewData, String label, String photoUrl, Bitmap clubLogo,
                              String rating, String position, String name, String nationId, String leagueId, Stats stats,
                              Stats chemStats, ChemStyleModel chemStyle, boolean showExtraElements, String workrate,
                              String bottomName, String contracts) {
        super(view, cardViewData, photoUrl, clubLogo, FbApplication.getInstance().getNationBitmap(nationId), rating, position, name,
                null, null, stats, chemStats, chemStyle, showExtraElements, workrate, bottomName, contracts, null, null, null, null);
        this.view = view;
        this.label = label;
        this.leagueId = leagueId;
    }

    /**
     * The same card on the older pitch card, whose design comes as CardStyleParams.
     */
    public PlayerCardRenderer(PitchCard card, CardStyleParams style, String label, String photoUrl, Bitmap clubLogo,
                              String rating, String position, String name, String nationId, String leagueId, Stats stats,
                              Stats chemStats, ChemStyleModel chemStyle, boolean showExtraElements, String workrate,
                              String bottomName, String contracts) {
        this((CommonPitchCardView) null, (CardViewData) null, label, photoUrl, clubLogo, rating, position, name, nationId, leagueId,
                stats, chemStats, chemStyle, showExtraElements, workrate, bottomName, contracts);
        this.card = card;
        this.style = style;
        this.photoUrl = photoUrl;
        this.clubLogo = clubLogo;
        this.rating = rating;
        this.position = position;
        this.name = name;
        this.nationId = nationId;
        // The chem-style stats replace the card's own while a chem style is chosen.
        this.stats = chemStyle != null && chemStats != null ? chemStats : stats;
        this.chemStyle = chemStyle;
        this.showExtraElements = showExtraElements;
        this.workrate = workrate;
        this.bottomName = bottomName;
        this.contracts = contracts;
    }

    @Override
    public void render() {
        if (card != null) {
            renderPitchCard();
            return;
        }
        if (view != null) {
            view.setType(label);
            Bitmap league = FbApplication.getDataController().getLeagueBitmap(leagueId);
            if (league != null) {
                view.setLeagueImage(league);
            }
        }
        super.render();
    }

    /**
     * Without a design bitmap the default card shows until the card image is loaded over it.
     */
    private void renderPitchCard() {
        if (style.background == null) {
            style.background = ResourceLoader2.getInstance(FbApplication.getInstance()).getDefaultCardBitmap();
        }
        card.setAppearance(style);
        card.setType(label);
        card.setPhotoUrl(photoUrl);
        if (clubLogo != null) {
            card.setClubImage(clubLogo);
        }
        Bitmap nation = FbApplication.getInstance().getNationBitmap(nationId);
        if (nation != null) {
            card.setNationImage(nation);
        }
        Bitmap league = FbApplication.getDataController().getLeagueBitmap(leagueId);
        if (league != null) {
            card.setLeagueImage(league);
        }
        card.setRating(rating);
        card.setPosition(position);
        card.setName(name);
        card.setStats(stats == null ? null : new CardStats(stats));
        card.setChemStyle(chemStyle);
        if (showExtraElements) {
            card.setWorkrate(workrate);
            card.setBottomName(bottomName);
            card.setContracts(contracts);
        }
        card.setEmpty(false);
        if (style.cardImageUrl != null) {
            ViewUtils3.loadKeyedBitmap(style.cardImageUrl, 0, 0, 2,
                    new ViewUtils3.KeyedBitmapCallback() {
                        @Override
                        public void onKeyedLoaded(Bitmap bitmap, String key) {
                            if (bitmap == null) {
                                return;
                            }
                            style.background = bitmap;
                            card.setAppearance(style);
                            card.setEmpty(false);
                        }
                    });
        }
    }
}
