/*
 * Supplies one chemistry-stats card's values to a Refreshable. The constructor stores the stats,
 * icon name, bottom name, rpp and rpp difference. Each bind override hands exactly one of them to
 * the matching setter on refreshable, which BaseCardBinder provides.
 */
package app.core;

import com.renvevan.mvp.cardview.CardViewData;

public class ChemStatsCardBinder extends BaseCardBinder {
    private Stats chemStats;
    private String chemIconName;
    private String bottomName;
    /**
     * rpp is a boxed Integer and may be null, and it is handed to setRpp unchanged; rppDiff is a
     * primitive int.
     */
    private Integer rpp;
    private int rppDiff;

    public ChemStatsCardBinder(Refreshable refreshable, CardViewData cardViewData, Stats chemStats, String chemIconName, String bottomName, Integer rpp, int rppDiff) {
        // The third superclass argument is null, so this binder relies only on the values stored
        // here.
        super(refreshable, cardViewData, null);
        this.chemStats = chemStats;
        this.chemIconName = chemIconName;
        this.bottomName = bottomName;
        this.rpp = rpp;
        this.rppDiff = rppDiff;

    }

    @Override
    protected void bindBottomName() {
        refreshable.setBottomName(bottomName);
    }

    @Override
    protected void bindChemIconName() {
        refreshable.setChemIconName(chemIconName);
    }

    @Override
    protected void bindChemStats() {
        refreshable.setChemStats(chemStats);
    }

    @Override
    protected void bindRpp() {
        refreshable.setRpp(rpp);
    }

    @Override
    protected void bindRppDiff() {
        refreshable.setRppDiff(rppDiff);
    }
}
