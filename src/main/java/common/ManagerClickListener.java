package common;

import com.renvevan.model.not_obfuscated.Manager;

import app.core.AppServices;
import app.core.ItemClickListener;

/**
 * A tap on a manager of the picker's grid reports the manager on the bus.
 */
public class ManagerClickListener implements ItemClickListener<Object> {

    @Override
    public void onItemClick(Object item) {
        if (item instanceof Manager) {
            AppServices.register(new ManagerSelectedEvent((Manager) item));
        }
    }
}
