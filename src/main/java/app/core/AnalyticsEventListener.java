/*
 * On a division click, reads the division id from the item's info and passes a
 * DivisionSelectedEvent for it to AppServices.register.
 */
package app.core;

public class AnalyticsEventListener implements ItemClickListener<Division> {
    @Override public void onItemClick(Division item) {
        final Division.Info divisionInfo = item.getInfo();
        final String divisionId = divisionInfo.getDivision();
        final DivisionSelectedEvent event = new DivisionSelectedEvent(divisionId);
        AppServices.register(event);
    }
}
