package x;

import com.renvevan.model.MySquad;
import com.renvevan.mvp.best_chemistry.details.BestChemistryDetailsFragment;

import app.core.AppServices;
import app.core.FragmentRequest;
import app.core.ItemClickListener;

/**
 * Taps on the saved best-chemistry squads: each opens the details of that squad's analysis.
 */
public class BestChemistryListener implements ItemClickListener<BestChemistryItem> {

    @Override
    public void onItemClick(BestChemistryItem item) {
        if (item == null || item.getSquad() == null) {
            return;
        }
        MySquad squad = item.getSquad();
        BestChemistryDetailsFragment fragment = BestChemistryDetailsFragment.newInstance(BestChemistryDetailsFragment.TYPE_SAVED_SQUAD,
                squad.getId(), squad.getName(), squad.getChemistry(), squad.getFormation(), squad.getDate(), null);
        // The screen is made by the main window from the arguments newInstance builds.
        AppServices.register(new FragmentRequest(BestChemistryDetailsFragment.class, fragment.getArguments()));
    }
}
