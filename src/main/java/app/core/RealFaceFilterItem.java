package app.core;

import com.renvevan.R;



/**
 * The real face row of the filters list.
 */
public class RealFaceFilterItem implements Countable {

    @Override
    public int getCount() {
        return R.layout.item_filter_real_face;
    }
}
