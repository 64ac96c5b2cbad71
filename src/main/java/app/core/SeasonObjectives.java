package app.core;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * A season of objectives: the season and its levels.
 */
@Getter
@Setter
public class SeasonObjectives {

    private Season season;
    private List<SbcChallenge> levels;

    @Getter
    @Setter
    public static class Season {
        private String id;
        private String name;
        private String timeLeft;
    }
}
