package core;

import com.renvevan.R;
import com.renvevan.model.not_obfuscated.PlayStyleModel;

import app.core.Countable;
import lombok.Getter;
import lombok.Setter;

/**
 * A play style row of the play styles filter, with whether it is chosen.
 */
@Getter
@Setter
public class PlayStyleItem implements Countable {
    private PlayStyleModel playStyle;
    private boolean selected;

    @Override
    public int getCount() {
        return R.layout.item_filter_chooser_play_style;
    }
}
