package common;

import java.util.List;

/**
 * The manager picker, as its presenter drives it.
 */
public interface ManagerView {

    void showLoading(boolean show);

    void addFilter(FilterItem filterItem);

    void setPlayers(List<PlayerItem> items);

    void close();
}
