package common;

import com.renvevan.model.not_obfuscated.Manager;

import app.core.AppServices;
import app.core.CloseSearchEvent;
import app.core.DeleteManagerEvent;
import app.core.ItemClickListener;

/**
 * Taps on the select screen's list when it picks a manager: the picker closes and the squad takes
 * the tapped manager, as a pick in the builder's manager picker does. The year is the one the list
 * was searched in; the picked manager needs no more.
 */
public class ManagerItemProvider implements ItemClickListener<Object> {

    public ManagerItemProvider(String year) {
    }

    @Override
    public void onItemClick(Object item) {
        if (!(item instanceof Manager)) {
            return;
        }
        AppServices.register(new CloseSearchEvent());
        AppServices.register(new DeleteManagerEvent((Manager) item, false));
    }
}
