package app.core;

import com.renvevan.R;

import lombok.Getter;
import lombok.Setter;

/**
 * The last row of the evolution builder's card strip: the slot to add a player, showing how
 * many upgrades the evolution gives.
 */
@Getter
public class ListFooter implements Countable {

    @Setter
    private int upgradesNumber;

    @Override
    public int getCount() {
        return R.layout.item_add_evolution_builder_player;
    }

    public ListFooter(int upgradesNumber) {
        this.upgradesNumber = upgradesNumber;
    }
}
