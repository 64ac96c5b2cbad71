package app.core;

import androidx.annotation.Nullable;

import java.util.List;

/**
 * The token store screen as ListPresenter drives it: the currencies with the selected one, the
 * spend section (what the selected currency buys) and the earn data (how to earn it). The section
 * and data arguments may be null.
 */
public interface TokenStoreView {
    void showFilter(@Nullable EarnData data);

    void showSquad(@Nullable SpendSection squad);

    void setPlayers(List<TokenCurrency> players, int position);

    void showEmpty();

    void setLoading(boolean isLoading);
}
