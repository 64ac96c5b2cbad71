/*
 * Holds every value of one player card and pushes each onto the Refreshable view through the bind
 * hooks that BaseBinder declares. All values arrive once, through the constructor. Each override
 * forwards one stored field to the matching view setter, with no conversion or checks. These
 * methods are called from outside this class, so the fields are a snapshot, and showing different
 * data means building a new binder.
 */
package app.core;

import android.graphics.Bitmap;

import com.renvevan.mvp.cardview.CardViewData;

public class PlayerCardBinder extends BaseBinder {
    /**
     * The protected fields are visible to subclasses and the package, while the private chem and
     * rpp fields further down are reached only through their own bind hooks.
     */
    protected String weakFoot;
    protected String skills;
    protected String workrate;
    protected String position;
    protected String rating;
    protected ChemStyle chemStyle;
    protected Bitmap clubImage;
    protected Bitmap nationImage;
    protected String name;
    protected Stats stats;
    protected String clubName;
    protected String nationName;
    protected String leagueName;
    protected boolean reactsOnClicks;
    private String chemIconName;
    private Stats chemStats;
    /**
     * rpp is boxed and can be null, while rppDiff is a primitive and always holds a number.
     */
    private Integer rpp;
    private int rppDiff;

    public PlayerCardBinder(Refreshable view, CardViewData cardViewData, String id, Bitmap clubImage, Bitmap nationImage, String rating, String position, String name, String skills,
                            String weakFoot, String workrate, Stats stats, ChemStyle chemStyle, boolean reactsOnClicks, String clubName, String nationName, String leagueName,
                            Stats chemStats, String chemIconName, Integer rpp, int rppDiff) {
        // The base constructor gets the view, card data and id before any field here is set, so
        // nothing in it can see these values yet.
        super(view, cardViewData, id);
        this.clubImage = clubImage;
        this.nationImage = nationImage;
        this.rating = rating;
        this.position = position;
        this.name = name;
        this.skills = skills;
        this.weakFoot = weakFoot;
        this.workrate = workrate;
        this.stats = stats;
        this.chemStyle = chemStyle;
        this.reactsOnClicks = reactsOnClicks;
        this.clubName = clubName;
        this.nationName = nationName;
        this.leagueName = leagueName;
        // cardId is inherited from BaseBinder and is set here to the same id that was passed to
        // the super constructor.
        this.cardId = id;
        this.chemStats = chemStats;
        this.chemIconName = chemIconName;
        this.rpp = rpp;
        this.rppDiff = rppDiff;
    }


    @Override
    protected void bindClubImage() {
        view.setClubImage(clubImage);
    }

    @Override
    protected void bindNationImage() {
        view.setNationImage(nationImage);
    }

    @Override
    protected void bindRating() {
        view.setRating(rating);
    }

    @Override
    protected void bindPosition() {
        view.setPosition(position);
    }

    @Override
    protected void bindName() {
        view.setName(name);
    }

    @Override
    protected void bindSkills() {
        view.setSkills(skills);
    }

    @Override
    protected void bindWeakFoot() {
        view.setWeakFoot(weakFoot);
    }

    @Override
    protected void bindWorkrate() {
        view.setWorkrate(workrate);
    }

    @Override
    protected void bindStats() {
        view.setStats(stats);
    }

    @Override
    protected void bindChemStyle() {
        view.setChemStyle(chemStyle);
    }

    @Override
    protected void bindReactsOnClicks() {
        // Passes the click flag fixed at construction, so whether the card responds to taps cannot
        // change for this binder.
        view.setReactsOnClicks(reactsOnClicks);
    }

    @Override
    protected void bindClubName() {
        view.setClubName(clubName);
    }

    @Override
    protected void bindNationName() {
        view.setNationName(nationName);
    }

    @Override
    protected void bindLeagueName() {
        view.setLeagueName(leagueName);
    }

    @Override
    protected void bindChemStats() {
        view.setChemStats(chemStats);
    }

    @Override
    protected void bindChemIconName() {
        view.setChemIconName(chemIconName);
    }

    @Override
    protected void bindRpp() {
        // Passes rpp unchanged, null included, so setRpp on the view decides how a missing value
        // is shown.
        view.setRpp(rpp);
    }

    @Override
    protected void bindRppDiff() {
        // Sends the stored difference as given, zero and negative values included.
        view.setRppDiff(rppDiff);
    }
}
