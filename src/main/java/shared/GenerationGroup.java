package shared;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * The cards of a player in one year, as the player generations dialog lists them.
 */
@Getter
@Setter
public class GenerationGroup {

    private String year;
    private List<PlayerItem> players;
}
