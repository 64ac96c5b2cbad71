package app.core;

import com.renvevan.mvp.cardview.CardViewData;

/**
 * Base of the binders that push a card's chemistry side to a card view, one bind method each.
 */
public abstract class BaseCardBinder {

    protected final Refreshable refreshable;

    public BaseCardBinder(Refreshable refreshable, CardViewData cardViewData, String cardId) {
        this.refreshable = refreshable;
    }

    protected abstract void bindBottomName();

    protected abstract void bindChemIconName();

    protected abstract void bindChemStats();

    protected abstract void bindRpp();

    protected abstract void bindRppDiff();
}
