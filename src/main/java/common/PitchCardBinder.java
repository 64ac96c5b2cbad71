/*
 * Binds a pitch card view. The card's type label is set first, then the inherited renderer draws
 * the card. Club and nation images that came only as addresses are loaded afterwards and drawn
 * into the same view. The view is kept both here and by the renderer, and every late image load
 * writes to it.
 */
package common;

import android.graphics.Bitmap;

import com.renvevan.model.ChemStyleModel;
import com.renvevan.mvp.cardview.CardViewData;
import com.renvevan.mvp.cardview.CommonPitchCardView;
import com.renvevan.utils.Utils;

import app.core.Stats;
import x.DefaultCardRenderer;

/**
 * Draws a player's card on a pitch card view (DefaultCardRenderer) with the card's type label; club
 * and nation art not given as bitmaps are loaded from their addresses and drawn when they come.
 */
public class PitchCardBinder extends DefaultCardRenderer {

    private final CommonPitchCardView view;
    private final String label;
    private final Bitmap clubImage;
    private final Bitmap nationImage;
    private final String clubImageUrl;
    private final String nationImageUrl;

    public PitchCardBinder(CommonPitchCardView view, CardViewData cardViewData, String label, Bitmap clubImage, Bitmap nationImage,
                           String rating, String position, String name, String clubImageUrl, String nationImageUrl, Stats stats,
                           Stats chemStats, ChemStyleModel chemStyle, boolean showExtraElements, String workrate,
                           String bottomName, String contracts, Stats infoStats, String chemIconName, Integer rpp, int rppDiff) {
        // The renderer gets null in place of the label and both image addresses; this class keeps
        // them itself and applies them in bind.
        super(view, cardViewData, null, clubImage, nationImage, rating, position, name, null, null, stats, chemStats, chemStyle,
                showExtraElements, workrate, bottomName, contracts, infoStats, chemIconName, rpp, rppDiff);
        this.view = view;
        this.label = label;
        this.clubImage = clubImage;
        this.nationImage = nationImage;
        this.clubImageUrl = clubImageUrl;
        this.nationImageUrl = nationImageUrl;
    }

    public void bind() {
        if (view == null) {
            return;
        }
        view.setType(label);
        render();
        // Each image is fetched only when no bitmap was given and an address was; a bitmap that
        // was given wins over its address.
        if (clubImage == null && clubImageUrl != null) {
            // A failed load (null bitmap) leaves the card as first drawn; a loaded bitmap is set
            // and update redraws the card with it.
            Utils.loadBitmap(clubImageUrl, (Utils.OnBitmapLoadedListener) bitmap -> {
                if (bitmap != null) {
                    view.setClubImage(bitmap);
                    view.update();
                }
            });
        }
        if (nationImage == null && nationImageUrl != null) {
            Utils.loadBitmap(nationImageUrl, (Utils.OnBitmapLoadedListener) bitmap -> {
                if (bitmap != null) {
                    view.setNationImage(bitmap);
                    view.update();
                }
            });
        }
    }
}
