package shared;

import com.renvevan.model.not_obfuscated.SquadType;

import app.core.SquadInfo;
import lombok.Getter;
import lombok.Setter;

/**
 * One of the user's saved squads as the generations squads list shows it: its kind, formation,
 * chemistry and rating.
 */
@Getter
@Setter
public class GenerationsSquad extends SquadInfo {

    private SquadType type;
    private String formation;
    private int chemistry;
    private int rating;
}
