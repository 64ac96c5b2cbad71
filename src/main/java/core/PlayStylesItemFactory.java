package core;

import app.core.PlayStyleFilter;
import app.core.PremiumUtils;

/**
 * Handler for the rows of the play styles filter: a tapped play style is chosen (or no longer
 * chosen) and its filter posted.
 */
public class PlayStylesItemFactory implements FilterItemListener {

    @Override
    public void onItemClick(Object item) {
        if (!(item instanceof PlayStyleItem)) return;
        PlayStyleItem row = (PlayStyleItem) item;
        if (row.getPlayStyle() == null) return;
        row.setSelected(!row.isSelected());
        PlayStyleFilter filter = new PlayStyleFilter(row.getPlayStyle());
        if (row.isSelected()) {
            PremiumUtils.addFilter(filter);
        } else {
            PremiumUtils.removeFilter(filter);
        }
    }
}
