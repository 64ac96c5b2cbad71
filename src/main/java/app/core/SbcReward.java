package app.core;

/**
 * A reward of an SBC set or challenge. The reward JSON is parsed by type (PLAYER, PLAYERPICK,
 * COIN, PACK, OTHER, EVOLUTION, KIT) into the matching reward class, which implements this type.
 * Reward classes that show a quantity, name, image and tradeable flag override the getters.
 */
public interface SbcReward {

    default String getQuantity() {
        return null;
    }

    default String getName() {
        return null;
    }

    default String getUntradeable() {
        return null;
    }

    default String getImageUrl() {
        return null;
    }
}
