/*
 * Renders a card's loyalty side. Every base card field goes to CardRenderer as null, and render
 * writes the club, nation and league names and the loyalty flag onto the view before the base
 * rendering runs.
 */
package x;

import app.core.CardRenderer;
import app.core.Refreshable;
import com.renvevan.mvp.cardview.CardViewData;

/**
 * Draws the loyalty side of a card: the club, nation and league written out by name.
 */
public class LoyaltyCard extends CardRenderer {

    private final Refreshable view;
    private final String clubName;
    private final String nationName;
    private final String leagueName;

    public LoyaltyCard(Refreshable view, CardViewData cardViewData, String clubName, String nationName, String leagueName) {
        super(view, cardViewData, null, null, null, null, null, null);
        this.view = view;
        this.clubName = clubName;
        this.nationName = nationName;
        this.leagueName = leagueName;
    }

    @Override
    public void render() {
        if (view != null) {
            view.setClubName(clubName);
            view.setNationName(nationName);
            view.setLeagueName(leagueName);
            // The flag here is always true, while GenerationsCard passes its own value.
            view.setIsLoyalty(true);
        }
        super.render();
    }
}
