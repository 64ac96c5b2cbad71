package app.core;

import androidx.annotation.Nullable;

import java.util.List;

/**
 * The filter and squad arguments may be null.
 */
public interface SquadView2 {
    void showFilter(@Nullable SquadFilterData filter);

    void showSquad(@Nullable SpendSection squad);

    void setPlayers(List<SquadPlayerItem> players, int position);

    void showEmpty();

    void setLoading(boolean isLoading);
}
