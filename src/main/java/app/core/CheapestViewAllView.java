package app.core;

import java.util.List;

import core.CheapestPlayerRow;

/**
 * Receives the list of CheapestPlayerRow values once they are ready.
 */
public interface CheapestViewAllView {
    void onItemsReady(List<CheapestPlayerRow> items);
}
