/*
 * List item that exposes a NamedEntry and returns the player-screen evolutions layout id from
 * getCount.
 */
package app.core;

import com.renvevan.R;

public class PlayerScreenEvolutionsItem implements Countable{
    private NamedEntry data;
    @Override
    public int getCount() {
        return R.layout.item_player_screen_evolutions;
    }

    public NamedEntry getData() {
        return data;
    }
}
