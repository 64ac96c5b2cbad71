package x;

/**
 * Whether the accelerate type can be shown for a player.
 */
public final class AccelerateUtils {

    private AccelerateUtils() {
    }

    /**
     * True when there is no player id: the accelerate type is worked out from a player's stats,
     * so without a player there is none to show.
     */
    public static boolean isAccelerateDisabled(String playerId) {
        return playerId == null || playerId.trim().isEmpty();
    }
}
