package app.core;

import com.renvevan.FbApplication;

/**
 * The actions of the compare list's cards: a card opens its player, and its remove button takes
 * it out of the comparison.
 */
public class CompareItemFactory implements ItemClickListener<Object> {

    @Override
    public void onItemClick(Object item) {
        if (item instanceof ComparePlayerItem && ((ComparePlayerItem) item).getSearchPlayer() != null) {
            onOpenPlayer(((ComparePlayerItem) item).getSearchPlayer().getId(), ((ComparePlayerItem) item).getSearchPlayer().getYear());
        }
    }

    public void onOpenPlayer(String playerId, String year) {
        FbApplication.getInstance().getDataStore().openPlayer(playerId, year);
    }

    public void onRemove(int position) {
        AppServices.register(new RemovePlayerEvent(position));
    }
}
