package app.core;

/**
 * The imported club's players pages, under the names the players fragment calls: every filter,
 * sort and order dialog, the paging search and the spotlight of a tapped player.
 */
public class ClubImportPlayersPresenter extends BaseClubImportPlayersPresenter {

    public void openEvoFilter() {
        openEvoDialog();
    }

    public void openLeagueFilter() {
        openDfFilter();
    }

    public void openNationFilter() {
        openLgFilter();
    }

    public void openClubFilter() {
        openClnFilter();
    }

    public void openMyClubCardTypeFilter() {
        openCardTypeFilter();
    }

    /** Opens the spotlight of the tapped club player for the given game year. */
    public void updateTimestamp(String year, String clubPlayerId) {
        openLink(year, clubPlayerId);
    }
}
