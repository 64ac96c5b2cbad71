package x;

import app.core.CardRenderer;
import app.core.Stats;
import app.core.Refreshable;
import com.renvevan.mvp.cardview.CardViewData;

/**
 * Draws the chemistry side of a card: the stats with the chem style, the style's icon and the
 * rating per position with its change.
 */
public class ChemCard extends CardRenderer {

    private final Refreshable view;
    private final Stats chemStats;
    private final String chemStyleName;
    private final Integer rpp;
    private final int rppDiff;

    public ChemCard(Refreshable view, CardViewData cardViewData, Stats chemStats, String chemStyleName, String name,
                    Integer rpp, int rppDiff) {
        super(view, cardViewData, null, null, null, null, name, null);
        this.view = view;
        this.chemStats = chemStats;
        this.chemStyleName = chemStyleName;
        this.rpp = rpp;
        this.rppDiff = rppDiff;
    }

    @Override
    public void render() {
        if (view != null) {
            view.setChemStats(chemStats);
            view.setChemIconName(chemStyleName);
            view.setRpp(rpp);
            view.setRppDiff(rppDiff);
        }
        super.render();
    }
}
