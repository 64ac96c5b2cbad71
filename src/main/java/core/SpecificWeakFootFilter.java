package core;

/**
 * Exactly this many weak foot stars, as the skill moves and weak foot row picks it.
 */
public class SpecificWeakFootFilter extends SpecificWeakFootSelectedEvent {

    public SpecificWeakFootFilter(int count) {
        super(count);
    }
}
