package app.core;

/**
 * Taps on the saved cards of the card creator's history: a card is opened again in the creator,
 * the delete icon removes it; both through the history's presenter.
 */
public class CardCreatorClickListener implements ItemClickListener<Object> {

    private final CardCreatorHistoryPresenter presenter;

    public CardCreatorClickListener(CardCreatorHistoryPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onItemClick(Object item) {
        if (item instanceof CardCreatorItem) {
            onItemSelected((CardCreatorItem) item);
        }
    }

    public void onItemSelected(CardCreatorItem item) {
        presenter.onItemSelected(item);
    }

    public void onItemDeleted(CardCreatorItem item) {
        presenter.onItemDeleted(item);
    }
}
