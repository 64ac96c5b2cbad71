/*
 * Holds a player's rating entries, name and id for the meta rating dialog, and turns the entries
 * into MetaRating objects when asked.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

import core.MetaRating;

/**
 * Asks DialogEventHandler to open the meta rating dialog with a player's rating links.
 */
public class MetaRatingEvent {

    private final List<PathStat> ratings;
    private final String playerName;
    private final String playerId;

    public MetaRatingEvent(List<PathStat> ratings, String playerName, String playerId) {
        this.ratings = ratings;
        this.playerName = playerName;
        this.playerId = playerId;
    }

    /**
     * Builds a new list on every call, one MetaRating per PathStat in order; a null list gives
     * null and an empty one gives an empty list.
     */
    public List<MetaRating> getPlayer() {
        if (ratings == null) {
            return null;
        }
        List<MetaRating> list = new ArrayList<>();
        for (PathStat rating : ratings) {
            list.add(new MetaRating(rating));
        }
        return list;
    }

    /**
     * Returns the player name.
     */
    public String getRatings() {
        return playerName;
    }

    /**
     * Returns the player id.
     */
    public String getListener() {
        return playerId;
    }
}
