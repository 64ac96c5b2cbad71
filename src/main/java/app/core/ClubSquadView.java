package app.core;

import com.renvevan.model.not_obfuscated.Squad;

import java.util.List;

/**
 * The imported club's page: the squad on the pitch with its import time, and the rows below it.
 */
public interface ClubSquadView {

    void bindSquad(Squad squad, String importTime);

    void showItems(List<Countable> items);
}
