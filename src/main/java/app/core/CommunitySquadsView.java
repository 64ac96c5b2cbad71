package app.core;

import java.util.List;

/**
 * The squads tab of a community hub, as CommunitySquadsPresenter fills it page by page.
 */
public interface CommunitySquadsView {

    /** How many squads the first page holds. */
    void setPageSize(int size);

    void onSquadsLoaded(List<Countable> items);

    String getTitle();
}
