/*
 * Renders the face of a generations card. The constructor hands the shared card fields (club and
 * nation images, rating, position, name) to CardRenderer and keeps the photo, loyalty flag and
 * chem values. render then puts those values onto the Refreshable view before super.render() runs,
 * so they are already set when the base drawing starts.
 */
package x;

import android.graphics.Bitmap;
import app.core.CardRenderer;
import app.core.Stats;
import app.core.Refreshable;
import com.renvevan.mvp.cardview.CardViewData;

/**
 * Draws the face of a generations card: the photo, rating, position and name, the loyalty mark
 * and, when given, the stats with the chem style.
 */
public class GenerationsCard extends CardRenderer {

    private final Refreshable view;
    private final String photoUrl;
    private final boolean loyalty;
    private final Stats chemStats;
    private final String chemStyleName;
    private final Integer rpp;
    private final int rppDiff;

    public GenerationsCard(Refreshable view, CardViewData cardViewData, String photoUrl, Bitmap clubImage, Bitmap nationImage,
                           String rating, String position, String name, boolean loyalty, Stats chemStats,
                           String chemStyleName, Integer rpp, int rppDiff) {
        super(view, cardViewData, clubImage, nationImage, rating, position, name, null);
        this.view = view;
        this.photoUrl = photoUrl;
        this.loyalty = loyalty;
        this.chemStats = chemStats;
        this.chemStyleName = chemStyleName;
        this.rpp = rpp;
        this.rppDiff = rppDiff;
    }

    @Override
    public void render() {
        if (view != null) {
            view.setPhotoUrl(photoUrl);
            view.setIsLoyalty(loyalty);
            // The chem style name, rpp and rpp diff are only set together with the stats. With
            // null chemStats none of the four is set, and a null rpp is passed on as it is.
            if (chemStats != null) {
                view.setChemStats(chemStats);
                view.setChemIconName(chemStyleName);
                view.setRpp(rpp);
                view.setRppDiff(rppDiff);
            }
        }
        super.render();
    }
}
