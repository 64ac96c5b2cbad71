package app.core;

import com.google.gson.annotations.SerializedName;

import com.renvevan.model.not_obfuscated.Card;
import java.util.List;
import lombok.Getter;

/**
 * A formation's card slots on the pitch, as read from formation_cards.json.
 */
@Getter
public class FormationCard {

    @SerializedName("formation")
    private String formation;

    @SerializedName("positions")
    private List<Card> positions;
}
