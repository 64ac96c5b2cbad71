package core;

import java.util.List;

import app.core.Countable;

/**
 * A page of players linked to one player by one link type (perfect, strong or weak).
 */
public interface PlayerLinksView {

    int getFragmentType();

    String getNationId();

    boolean isScreenResumed();

    void showLinks(List<Countable> items);
}
