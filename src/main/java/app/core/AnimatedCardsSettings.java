package app.core;

import java.util.List;
import lombok.Getter;
import lombok.Setter;

/**
 * The animated card settings of one game year, kept as JSON in the preferences.
 */
@Getter
@Setter
public class AnimatedCardsSettings {

    /** Whole animation length in milliseconds. */
    private String duration;
    /** Time between two frames in milliseconds. */
    private String frameDelay;
    /** Ids of the cards that are animated. */
    private List<String> animatedCardIds;
}
