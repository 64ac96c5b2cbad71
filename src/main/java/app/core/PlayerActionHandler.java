/*
 * Default action handler in which every method does nothing and canNavigate always answers false.
 */
package app.core;

import com.renvevan.model.not_obfuscated.PlayStyleModel;
import com.renvevan.mvp.player.info_item.info.PlayerInfoInfoItemViewHolder;

public class PlayerActionHandler {


    public boolean canNavigate() {
        return false;
    }

    public void onOriginClicked(String p0) {
    }

    public void onPlayStyleSelected(PlayStyleModel p0) {
    }

    /**
     * Nothing is stored, so detach has nothing to clear.
     */
    public void detach(PlayerInfoInfoItemViewHolder p0) {
    }
}
