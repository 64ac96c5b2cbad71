package core;

import java.util.List;

import app.core.Countable;

/**
 * A community hub's evolutions tab: it shows the rows built from the hub's evolutions. The hub
 * type (clubs, leagues, nations) names the hub in the empty message.
 */
public interface CommunityModel {

    String getHubType();

    void showItems(List<Countable> items);

    default String getType() {
        return getHubType();
    }
}
