package x;

import app.core.AppServices;
import app.core.ItemClickListener;

/**
 * Taps on the chemistry options of a best-chemistry analysis: the option picked is sent to the
 * details screen that shows it.
 */
public class ChemistryOptionListener implements ItemClickListener<OptionItem> {

    @Override
    public void onItemClick(OptionItem item) {
        onOptionClick(item);
    }

    public void onOptionClick(OptionItem item) {
        if (item != null) {
            AppServices.register(item);
        }
    }
}
