package app.core;

import lombok.Getter;
import shared.DeleteSquadListener;

/**
 * Rows of the saved squads list: a tap opens the squad, the delete icon asks to delete it.
 */
@Getter
public class SquadSelectListener implements ItemClickListener<Object>, DeleteSquadListener {

    private MySquadListPresenter presenter;


    public SquadSelectListener(MySquadListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onItemClick(Object item) {
        if (item instanceof SavedSquadSummary) {
            onSquadSelected((SavedSquadSummary) item);
        }
    }

    /**
     * Loads the squad by id for its own year and opens it in the builder.
     */
    public void onSquadSelected(SavedSquadSummary squad) {
        if (presenter != null && squad != null) {
            presenter.updateSquad(squad.getSquadId(), squad.getYear());
        }
    }

    @Override
    public void onDeleteSquad(String year, String squadId, int position, boolean removeOnCancel) {
        if (presenter != null) {
            presenter.saveSquad(year, squadId, position, removeOnCancel);
        }
    }
}
