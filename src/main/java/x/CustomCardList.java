package x;

import java.util.Map;
import lombok.Getter;
import lombok.Setter;

/**
 * A saved squad's formation and the user's settings for the card in each slot, keyed "cardlid1"
 * to "cardlid23".
 */
@Getter
@Setter
public class CustomCardList {

    private String formationId;
    private Map<String, CustomCard> cards;
}
