package x;

import java.util.Map;
import lombok.Getter;
import lombok.Setter;

/**
 * The cards of a saved squad, keyed by slot "cardlid1" to "cardlid23".
 */
@Getter
@Setter
public class PlayerCardList {

    private Map<String, PlayerCard> cards;
}
