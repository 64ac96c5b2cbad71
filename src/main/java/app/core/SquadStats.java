/*
 * Contract for an object that is fed player, team and substitute lists and slot ratings, reports
 * descriptive fields and readiness, and can refresh.
 */
package app.core;

import java.util.List;

public interface SquadStats {
    void setPlayers(List<Countable> providedPlayers);
    void setTeamLists(List<Countable>[] teamArrays);
    void setSubstituteLists(List<Countable>[] subArrays);
    void setSlot(int slot, int rating);
    String getNation();
    String getLeague();
    Integer getVersion();
    Integer getRank();
    boolean isReady();
    String getYear();
    String getTitle();
    void refresh();
}
