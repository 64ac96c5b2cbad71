package common;

import app.core.CardListener;

/**
 * The generated card's own actions: picking it searches for another player, cancelling undoes the
 * last change, a refresh draws it again.
 */
public class CardGeneratorCardListener implements CardListener {

    private final CardGeneratorPresenter presenter;

    public CardGeneratorCardListener(CardGeneratorPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSelect() {
        presenter.focusSearchField();
    }

    @Override
    public void onCancel() {
        if (presenter.canUndo()) {
            presenter.undo();
        }
    }

    @Override
    public void onRefresh() {
        presenter.refreshCard();
    }
}
