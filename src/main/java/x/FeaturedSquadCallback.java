package x;

/**
 * The featured squad picked in the featured squads popup.
 */
public interface FeaturedSquadCallback {

    void onSquadSelected(String squadId, String name);
}
