/*
 * Click handler that marks the clicked player as selected in the app's data store, by its id.
 */
package app.core;

import com.renvevan.FbApplication;
import com.renvevan.model.not_obfuscated.SearchPlayer;

public class PlayerSelectClickHandler implements ItemClickListener<SearchPlayer> {
    @Override
    public void onItemClick(SearchPlayer item) {
        FbApplication.getInstance().getDataStore().selectPlayer(item.getId());
    }
}
