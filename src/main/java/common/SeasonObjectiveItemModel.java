package common;

import com.renvevan.R;

import app.core.SeasonObjective;
import lombok.AllArgsConstructor;
import lombok.Getter;
import x.ItemModel;

/**
 * One season objective row of the season objectives page.
 */
@Getter
@AllArgsConstructor
public class SeasonObjectiveItemModel implements ItemModel {

    private SeasonObjective objective;

    @Override
    public int getCount() {
        return R.layout.item_objectives_season_objective;
    }
}
