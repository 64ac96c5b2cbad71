package app.core;

import com.renvevan.R;

import lombok.Getter;
import lombok.Setter;

/**
 * A card version (rare type) the tracker hub lists; picking it filters the tracked players.
 */
@Getter
@Setter
public class TrackerRaretypeItem implements Countable {

    private CardInfo card;

    public TrackerRaretypeItem(CardInfo card) {
        this.card = card;
    }

    @Override
    public int getCount() {
        return R.layout.item_tracker_rare_type;
    }
}
