package app.core;

import java.util.List;

import lombok.Getter;

/**
 * The asset sbc_rating_combinations.json: the squads of eleven ratings that reach each squad
 * rating.
 */
@Getter
public class SbcRatingCombinations {
    private List<SbcRatingCombination> combinations;
}
