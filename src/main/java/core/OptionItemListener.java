package core;

import app.core.ItemClickListener;

/**
 * Taps on the Division Rivals reward options: the options only show their rewards, so a tap does
 * nothing.
 */
public class OptionItemListener implements ItemClickListener<Object> {

    @Override
    public void onItemClick(Object item) {
    }
}
