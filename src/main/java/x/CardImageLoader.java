/*
 * Holds the parts of a manager's card until load pushes them into a view in one pass and asks it
 * to redraw. Nothing is fetched here: the bitmaps and strings come in through the constructor.
 */
package x;

import android.graphics.Bitmap;
import app.core.Refreshable;
import com.renvevan.mvp.cardview.CardViewData;

/**
 * Draws a manager's card from bitmaps already loaded: the label, the country and league art and
 * the manager's name.
 */
public class CardImageLoader {

    private final Refreshable view;
    private final CardViewData cardViewData;
    private final String label;
    private final Bitmap countryImage;
    private final Bitmap leagueImage;
    private final String name;

    public CardImageLoader(Refreshable view, CardViewData cardViewData, String label, Bitmap countryImage, Bitmap leagueImage,
                           String name) {
        this.view = view;
        this.cardViewData = cardViewData;
        this.label = label;
        this.countryImage = countryImage;
        this.leagueImage = leagueImage;
        this.name = name;
    }

    /**
     * With no view this does nothing. A null country or league bitmap is skipped, so the view
     * keeps whatever image it had. update comes last so the redraw sees every setter.
     */
    public void load() {
        if (view == null) {
            return;
        }
        view.setAppearance(cardViewData);
        view.setType(label);
        if (countryImage != null) {
            view.setNationImage(countryImage);
        }
        if (leagueImage != null) {
            view.setLeagueImage(leagueImage);
        }
        view.setName(name);
        view.update();
    }
}
