package app.core;

import com.renvevan.R;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.Setter;

/**
 * A section title of the tracker tab, with an optional note on the right (e.g. matches left).
 */
@Getter
@Setter
@AllArgsConstructor
public class PlayerTrackerTitleItem implements Countable {

    private String title;
    private String extra;

    @Override
    public int getCount() {
        return R.layout.item_player_tracker_title;
    }
}
