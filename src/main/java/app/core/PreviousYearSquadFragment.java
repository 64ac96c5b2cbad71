/*
 * Screen logic that holds a PreviousYearSquadView. setTarget stores the view and passes a
 * SquadTypeHolder for PREVIOUS_YEAR_BUILDER to AppServices.registerDelayed with 300L.
 * unregisterScreen only clears the stored view.
 */
package app.core;

import com.renvevan.model.not_obfuscated.SquadType;

public class PreviousYearSquadFragment extends BaseScreen {
    private PreviousYearSquadView target;

    @Override
    public void unregisterScreen() {
        target = null;
    }

    public void setTarget(PreviousYearSquadView target) {
        this.target = target;
        AppServices.registerDelayed(new SquadTypeHolder(SquadType.PREVIOUS_YEAR_BUILDER), 300L);
    }
}
