package app.core;

/**
 * Holds one PlayerRole set only by the constructor, which may be null.
 */
public class ValueHolder7 {
    private PlayerRole value;

    public ValueHolder7(PlayerRole value) {
        this.value = value;
    }

    public PlayerRole getValue() {
        return value;
    }
}
