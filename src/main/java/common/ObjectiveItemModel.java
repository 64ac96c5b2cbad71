package common;

import com.renvevan.R;

import app.core.Objective;
import lombok.AllArgsConstructor;
import lombok.Getter;
import x.ItemModel;

/**
 * One objective row of a season objective; highlighted rows colour the parts to do.
 */
@Getter
@AllArgsConstructor
public class ObjectiveItemModel implements ItemModel {

    private Objective objective;
    private boolean highlighted;

    @Override
    public int getCount() {
        return R.layout.item_objectives_inner;
    }
}
