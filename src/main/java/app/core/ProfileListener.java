/*
 * Posts a NationDialogSaveEvent carrying the clicked country filter whenever an item is clicked.
 */
package app.core;


public class ProfileListener implements ItemClickListener<CountryFilterModel> {

    @Override
    public void onItemClick(CountryFilterModel model) {
        AppServices.register(new NationDialogSaveEvent(model));
    }
}
