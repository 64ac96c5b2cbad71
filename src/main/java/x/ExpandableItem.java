package x;

import app.core.ListItem;
import com.renvevan.R;
import lombok.Getter;
import lombok.Setter;

/**
 * An ad row of the generations lists; expanded while it shows an ad.
 */
@Getter
@Setter
public class ExpandableItem implements ListItem {

    private boolean expanded;

    @Override
    public int getCount() {
        return R.layout.item_generations_all_versions_ads;
    }
}
