package core;

import com.renvevan.FbApplication;
import com.renvevan.model.not_obfuscated.Formation;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.core.BaseScreen;
import app.core.ChemistryHelper;
import app.core.FormationChangedEvent;

/**
 * The formations of one category (back four, three or five) of the screen's year, each with its
 * picture. A formation picked on another page clears this page's selection.
 */
public class FormationCategoryPresenter extends BaseScreen {

    private FormationCategoryView view;

    /**
     * categoryKey is "KEY_FORMATION_4", "KEY_FORMATION_3" or "KEY_FORMATION_5": the formations
     * whose names start with that number of defenders.
     */
    public void attachView(FormationCategoryView view, String categoryKey) {
        this.view = view;
        registerEventBus();
        String defenders = categoryKey == null ? "" : categoryKey.substring(categoryKey.lastIndexOf('_') + 1);
        List<Formation> formations = new ArrayList<>();
        for (String name : FbApplication.getDataController().getDefenseFormations(FbApplication.getInstance().getCurrentScreenYear())) {
            if (name.startsWith(defenders)) {
                formations.add(new Formation(name, FbApplication.getDataController().getBitmapSized(name, -1, -1)));
            }
        }
        view.setFormations(formations);
    }

    @Override
    public void detachView() {
        super.detachView();
        view = null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FormationChangedEvent event) {
        if (view == null || view.getFormations() == null || event.getFormation() == null) {
            return;
        }
        for (Formation formation : view.getFormations()) {
            if (event.getFormation().equals(ChemistryHelper.normalizeName(formation.getName()))) {
                return;
            }
        }
        view.hideSelection();
    }
}
