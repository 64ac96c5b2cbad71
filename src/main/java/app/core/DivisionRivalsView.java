package app.core;

import java.util.List;

/**
 * The Division Rivals screen as SquadFilterPresenter drives it.
 */
public interface DivisionRivalsView {

    SquadFilterPresenter getPresenter();

    /** The points of the ranks of the shown division; currentRank is 1-based. */
    void showRanks(List<RankItem> ranks, int currentRank);

    /** The division whose data is being loaded. */
    void showProgress(int division);

    void showDivisions(List<Division> divisions);

    /** type is "current" or "previous"; date is the last update, endsDate when the week ends. */
    void showWeekInfo(String type, String date, String endsDate);

    void showOptions(List<RivalOption> options);

    void showNoData();
}
