/*
 * The constructor hands the shared card parts (club and nation images, rating, position, name) to
 * CardRenderer and keeps the rest, and render pushes those kept values into the Refreshable view
 * before calling the base render.
 */
package x;

import android.graphics.Bitmap;
import app.core.CardRenderer;
import app.core.Stats;
import app.core.Refreshable;
import com.renvevan.model.ChemStyleModel;
import com.renvevan.mvp.cardview.CardViewData;

/**
 * Draws the face of a full card: photo, rating, position, name, skills and weak foot, the stats
 * (with the chem style when one is chosen) and, with the extra elements, workrate and the rating
 * per position.
 */
public class DefaultCardRenderer extends CardRenderer {

    private final Refreshable view;
    private final String photoUrl;
    private final String skills;
    private final String weakFoot;
    private final Stats stats;
    /**
     * Shown in place of stats only while chemStyle is non-null too; a chemStats without a chosen
     * chemStyle is ignored.
     */
    private final Stats chemStats;
    private final ChemStyleModel chemStyle;
    /**
     * Gates workrate, bottom name, contracts, info stats, chem icon and both rpp values; when
     * false the view is never given any of them.
     */
    private final boolean showExtraElements;
    private final String workrate;
    private final String bottomName;
    private final String contracts;
    private final Stats infoStats;
    private final String chemIconName;
    private final Integer rpp;
    private final Integer rppDiff;

    public DefaultCardRenderer(Refreshable view, CardViewData cardViewData, String photoUrl, Bitmap clubImage, Bitmap nationImage,
                               String rating, String position, String name, String skills, String weakFoot, Stats stats,
                               Stats chemStats, ChemStyleModel chemStyle, boolean showExtraElements, String workrate,
                               String bottomName, String contracts, Stats infoStats, String chemIconName, Integer rpp,
                               Integer rppDiff) {
        super(view, cardViewData, clubImage, nationImage, rating, position, name, null);
        // The view is passed to the base and also kept here, since render calls the Refreshable
        // setters on it directly.
        this.view = view;
        this.photoUrl = photoUrl;
        this.skills = skills;
        this.weakFoot = weakFoot;
        this.stats = stats;
        this.chemStats = chemStats;
        this.chemStyle = chemStyle;
        this.showExtraElements = showExtraElements;
        this.workrate = workrate;
        this.bottomName = bottomName;
        this.contracts = contracts;
        this.infoStats = infoStats;
        this.chemIconName = chemIconName;
        this.rpp = rpp;
        this.rppDiff = rppDiff;
    }

    @Override
    public void render() {
        // With no view none of the setters run, but the base render below still does.
        if (view != null) {
            view.setPhotoUrl(photoUrl);
            view.setSkills(skills);
            view.setWeakFoot(weakFoot);
            // The chem-style stats replace the card's own while a chem style is chosen.
            view.setStats(chemStyle != null && chemStats != null ? chemStats : stats);
            if (showExtraElements) {
                view.setWorkrate(workrate);
                view.setBottomName(bottomName);
                view.setContracts(contracts);
                view.setChemStats(infoStats);
                view.setChemIconName(chemIconName);
                view.setRpp(rpp);
                // A missing diff is sent as 0, whereas a null rpp is passed on unchanged.
                view.setRppDiff(rppDiff == null ? 0 : rppDiff);
            }
        }
        // Called last, after every setter above, and also when view is null.
        super.render();
    }
}
