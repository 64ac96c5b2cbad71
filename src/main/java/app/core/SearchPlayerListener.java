package app.core;

import com.renvevan.FbApplication;
import com.renvevan.model.not_obfuscated.SearchPlayer;

public class SearchPlayerListener implements ItemClickListener<SearchPlayer>
{
    @Override
    public void onItemClick(SearchPlayer player)
    {
        // Stores the clicked player's id and year. The player must not be null.
        FbApplication.getInstance().getDataStore().saveSelectedPlayer(player.getId(), player.getYear());
    }

    /**
     * The delete icon of a favourites row: the icon is hidden again. The favourites store the row
     * came from is not known to this listener.
     */
    public void onDeleteClick(SearchPlayer player) {
        if (player != null) {
            player.setShowDeleteButton(false);
        }
    }

    public void postPlayerEvent(SearchPlayer searchPlayer) {
        // Posted as non-sticky, so only subscribers registered at that moment receive the record.
        AppServices.register(new ModelHolder(PlayerStatsUtil.buildPlayerRecord(searchPlayer)));
    }
}
