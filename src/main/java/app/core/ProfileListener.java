package app.core;

import app.core.q64;

/**
 * Forwards the chosen country model unchanged as a save event.
 */
public class ProfileListener implements ItemClickListener<CountryFilterModel> {

    @Override
    public void onItemClick(CountryFilterModel model) {
        q64.e(new NationDialogSaveEvent(model));
    }
}
