/*
 * Abstract base for card binders: it holds the view to refresh and the card's id, and each
 * subclass fills one part of the card per abstract bind method, from the club and nation images
 * through stats and chemistry to the rpp values and their difference.
 */
package app.core;

import com.renvevan.mvp.cardview.CardViewData;

/**
 * Base of the card binders that push the card's values to a card view, one bind method each.
 */
public abstract class BaseBinder {

    protected final Refreshable view;
    /**
     * Not final, unlike the view, so a subclass can reassign it after construction.
     */
    protected String cardId;

    /**
     * Only the view and the card id are kept from these arguments.
     */
    public BaseBinder(Refreshable view, CardViewData cardViewData, String cardId) {
        this.view = view;
        this.cardId = cardId;
    }

    protected abstract void bindClubImage();

    protected abstract void bindNationImage();

    protected abstract void bindRating();

    protected abstract void bindPosition();

    protected abstract void bindName();

    protected abstract void bindSkills();

    protected abstract void bindWeakFoot();

    protected abstract void bindWorkrate();

    protected abstract void bindStats();

    protected abstract void bindChemStyle();

    protected abstract void bindReactsOnClicks();

    protected abstract void bindClubName();

    protected abstract void bindNationName();

    protected abstract void bindLeagueName();

    protected abstract void bindChemStats();

    protected abstract void bindChemIconName();

    protected abstract void bindRpp();

    protected abstract void bindRppDiff();
}
