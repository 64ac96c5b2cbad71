/*
 * Each clicked query goes through ChemistryHelper.replaceLocalizedPositions with a backslash
 * string and a comma, and the result is registered as a PositionFilterEvent.
 */
package app.core;

public class BackslashNormalizingListener implements ItemClickListener<String> {

    @Override
    public void onItemClick(
        String query) {
        AppServices.register(new PositionFilterEvent(
            ChemistryHelper.replaceLocalizedPositions(
                query, "\\\\", ",") 
        ));
    }


}
