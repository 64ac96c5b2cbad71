package x;

import lombok.Getter;
import lombok.Setter;

/**
 * A saved squad: its formation with the user's card settings, and its cards.
 */
@Getter
@Setter
public class SquadInfo {

    private CustomCardList formationInfo;
    private PlayerCardList cards;
}
