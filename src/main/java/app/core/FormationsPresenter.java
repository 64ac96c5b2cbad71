package app.core;

import com.renvevan.FbApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the formations of a year (the back-three, back-four and back-five lists) for the
 * formation picker, three to a row.
 */
public class FormationsPresenter extends BasePresenter {

    private FormationsView view;

    public void attach(FormationsView view) {
        this.view = view;
    }

    public void detach() {
        view = null;
    }

    /**
     * A null year takes the year of the screen shown.
     */
    public void loadFormations(String year) {
        if (view == null) return;
        List<String> names = FbApplication.getDataController().getFormations(year);
        List<Countable> rows = new ArrayList<>();
        for (int i = 0; i < names.size(); i += 3) {
            rows.add(new FormationRow(toModel(names, i), toModel(names, i + 1), toModel(names, i + 2)));
        }
        view.showFormations(rows);
    }

    private FormationModel toModel(List<String> names, int index) {
        return index < names.size() ? new FormationModel(names.get(index), names.get(index)) : null;
    }
}
