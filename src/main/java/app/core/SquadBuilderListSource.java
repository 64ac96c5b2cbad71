package app.core;

import lombok.Getter;

/**
 * Rows of the community squads list: a tap loads the squad and opens it.
 */
@Getter
public class SquadBuilderListSource implements ItemClickListener<Object> {

    private final SquadBuilderFragment presenter;

    public SquadBuilderListSource(SquadBuilderFragment presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onItemClick(Object item) {
        if (presenter != null && item instanceof SavedSquadSummary) {
            SavedSquadSummary squad = (SavedSquadSummary) item;
            presenter.saveSquad(squad.getSquadId(), RenvevanUrls.getVersion());
        }
    }
}
