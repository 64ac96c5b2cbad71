package app.core;

import com.renvevan.R;

/**
 * The loading row that a paged list appends while its next page loads.
 */
public class LoadingFooterItem implements Countable {

    @Override
    public int getCount() {
        return R.layout.item_loading_footer;
    }
}
