/*
 * Callbacks a details screen implements so that a presenter can report load, refresh and error
 * states, switch loading on or off, set or clear a ranks listener and show a board result.
 */
package app.core;

import androidx.annotation.Nullable;

public interface DetailsView {

    void onLoaded();

    void onRefresh();

    void onError();

    void setLoading(boolean loading);

    void setListener(@Nullable UserRanks listener);

    void showResult(BoardType result);

}
